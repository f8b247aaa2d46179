/*
 * Follows its owner's lifecycle for one request key. It moves the key's callback into and out of
 * the registry's keyToCallback map, delivers results that arrived while it was stopped, and
 * unregisters the key on destroy. Held results can wait in two places, parsedPendingResults for
 * parsed values and the pendingResults Bundle for raw ActivityResult objects, and ON_START drains
 * both. The registry owns all of these maps, and this observer changes only the entries under its
 * own key.
 */
package b;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ActivityResultRegistry;
import androidx.fragment.app.StartActivityForResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.webview.MainActivityCallbacks;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ties one registered key to its callback. The key is active from ON_START to ON_STOP and
 * unregistered on ON_DESTROY.
 */
public final class ResultLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final MainActivityCallbacks callback;
    public final StartActivityForResult contract;

    public ResultLifecycleObserver(ActivityResultRegistry registry, String key, MainActivityCallbacks callback, StartActivityForResult contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event lifecycleEvent) {
        // A null registry throws here before any map is touched.
        Intrinsics.checkNotNullParameter(registry, "this$0");
        Map keyToCallback = registry.keyToCallback;
        // Events other than ON_START, ON_STOP and ON_DESTROY fall through with no effect.
        if (Lifecycle.Event.ON_START == lifecycleEvent) {
            // The entry is re-added on every start, so results arriving while started reach the
            // callback directly.
            keyToCallback.put(key, new CallbackAndContract(callback, contract));
            LinkedHashMap parsedPendingResults = registry.parsedPendingResults;
            // A value parked under the key while stopped is removed before delivery, so it is
            // handed over only once.
            if (parsedPendingResults.containsKey(key)) {
                Object parsedResult = parsedPendingResults.get(key);
                parsedPendingResults.remove(key);
                // A parsed value is passed to the callback as it is. When both places hold
                // something, the parsed value is delivered before the bundled result.
                callback.onActivityResult(parsedResult);
            }
            // A result held in the bundle is removed and delivered on start, rebuilt as a new
            // result with the same code and data.
            Bundle bundle = registry.pendingResults;
            // A null here means the bundle holds nothing under the key, and nothing more is
            // delivered.
            ActivityResult activityResult = (ActivityResult) m.BundleCompat.getParcelable(key, bundle);
            if (activityResult != null) {
                bundle.remove(key);
                int resultCode = activityResult.resultCode;
                Intent data = activityResult.data;
                callback.onActivityResult(new ActivityResult(data, resultCode));
            }
        } else if (Lifecycle.Event.ON_STOP == lifecycleEvent) {
            // While stopped, the key has no entry in keyToCallback, so later values are not
            // delivered directly.
            keyToCallback.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY == lifecycleEvent) {
            // Destroy removes the key from the registry, after which launch throws, as
            // afterDestroyTheLauncherIsUnregistered checks.
            registry.unregister(key);
        }
    }
}
