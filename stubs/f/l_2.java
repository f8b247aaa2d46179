package f;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.C_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.z_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for AndroidX's component activity: it owns the lifecycle, the saved-state holder, the
 * activity-result registry and the back dispatcher that the activity's code joins.
 */
public abstract class l_2 extends Activity implements LifecycleOwner {
    public final LifecycleRegistry a = new LifecycleRegistry(this);
    public final n_2 d = new n_2();
    public final AtomicInteger h = new AtomicInteger();
    public final androidx.activity.ActivityResultRegistry i = new androidx.activity.ActivityResultRegistry(this);
    private final C_2 backDispatcher = new C_2(() -> super.onBackPressed());
    public final Function0 r = () -> backDispatcher;
    private final ArrayList<k_2> contextListeners = new ArrayList<>();

    @Override
    public final LifecycleRegistry getLifecycle() {
        return a;
    }

    public final void f(k_2 listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (k_2 listener : contextListeners) {
            listener.a(this);
        }
        super.onCreate(savedInstanceState);
        z_2.b(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Map.Entry<String, Supplier<Bundle>> provider : d.b.providers.entrySet()) {
            outState.putBundle(provider.getKey(), provider.getValue().get());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!i.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        backDispatcher.b();
    }

    /**
     * The saved-state holder.
     */
    public static final class n_2 {
        public final o_2 b = new o_2();
    }

    /**
     * Providers whose bundles are saved with the activity, each under its key.
     */
    public static final class o_2 {
        final LinkedHashMap<String, Supplier<Bundle>> providers = new LinkedHashMap<>();

        public final void e(String key, Supplier<Bundle> provider) {
            providers.put(key, provider);
        }
    }
}
