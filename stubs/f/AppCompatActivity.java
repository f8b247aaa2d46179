package f;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ActivityResultRegistry;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragmentHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for AppCompat's activity and the component activity under it: it owns the lifecycle,
 * the saved-state holder, the activity-result registry and the back dispatcher that the
 * activity's code joins.
 */
public abstract class AppCompatActivity extends Activity implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final SavedStateRegistryController savedStateRegistryController = new SavedStateRegistryController();
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
    public final Function0 onBackPressedDispatcher = () -> backDispatcher;
    private final ArrayList<ContextAvailableListener> contextListeners = new ArrayList<>();

    @Override
    public final LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    public final void addOnContextAvailableListener(ContextAvailableListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AndroidX restores the saved-state registry from savedInstanceState before these
        // listeners run; this stub restores nothing.
        for (ContextAvailableListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        ReportFragmentHelper.injectIfNeededIn(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // AndroidX nests the providers' bundles inside one bundle under a single key of outState;
        // here each lies at the top level under its own key.
        for (Map.Entry<String, Supplier<Bundle>> provider : savedStateRegistryController.savedStateRegistry.providers.entrySet()) {
            outState.putBundle(provider.getKey(), provider.getValue().get());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /**
     * The saved-state holder.
     */
    public static final class SavedStateRegistryController {
        public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    }

    /**
     * Providers whose bundles are saved with the activity, each under its key.
     */
    public static final class SavedStateRegistry {
        final LinkedHashMap<String, Supplier<Bundle>> providers = new LinkedHashMap<>();

        public final void registerSavedStateProvider(String key, Supplier<Bundle> provider) {
            providers.put(key, provider);
        }
    }
}
