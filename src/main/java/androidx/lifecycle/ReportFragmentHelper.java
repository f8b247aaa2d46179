/*
 * Sends lifecycle events to an activity's registry and attaches a reporting fragment to an
 * activity. dispatch passes a single event on, and injectIfNeededIn registers activity callbacks
 * on Android Q and above before it adds the fragment. The two methods share no state; the fragment
 * manager's tag lookup is the only record that injection has happened.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers that feed lifecycle events to an activity's lifecycle and attach the fragment that
 * reports them.
 */
public abstract class ReportFragmentHelper {
    /**
     * Both arguments must be non-null. checkNotNullParameter throws before any lookup is made.
     */
    public static void dispatch(Activity activity, Lifecycle.Event lifecycleEvent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(lifecycleEvent, "event");
        // Does nothing unless the activity is a LifecycleOwner and its lifecycle is a
        // LifecycleRegistry.
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(lifecycleEvent);
            }
        }
    }

    public static void injectIfNeededIn(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only API 29 and above get a LifecycleCallbacks instance registered. The fragment below
        // is added on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ReportFragment.LifecycleCallbacks lifecycleCallbacks = new ReportFragment.LifecycleCallbacks();
            activity.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag check keeps repeated calls from adding a second fragment.
        // executePendingTransactions attaches it before returning.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            // The fragment is built with argument 0 and added under the same fixed tag that the
            // lookup above searches for.
            fragmentManager.beginTransaction().add(new ReportFragment(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
