package b;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.m_2;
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
public final class c implements LifecycleEventObserver {
    public final m_2 a;
    public final String b;
    public final MainActivityCallbacks c_2;
    public final androidx.fragment.app.m_2 d;

    public c(m_2 registry, String key, MainActivityCallbacks callback, androidx.fragment.app.m_2 contract) {
        this.a = registry;
        this.b = key;
        this.c_2 = callback;
        this.d = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event lifecycleEvent) {
        m_2 registry = this.a;
        Intrinsics.checkNotNullParameter(registry, "this$0");
        String key = this.b;
        MainActivityCallbacks callback = this.c_2;
        androidx.fragment.app.m_2 contract = this.d;
        Map map = registry.e;
        if (Lifecycle.Event.ON_START == lifecycleEvent) {
            // The entry is re-added on every start, so results arriving while started reach the
            // callback directly.
            map.put(key, new d_2(callback, contract));
            LinkedHashMap linkedHashMap = registry.f;
            // A value parked under the key while stopped is removed before delivery, so it is
            // handed over only once.
            if (linkedHashMap.containsKey(key)) {
                Object obj = linkedHashMap.get(key);
                linkedHashMap.remove(key);
                callback.onActivityResult(obj);
            }
            // A result held in the bundle is removed and delivered on start, rebuilt as a new a_2
            // with the same code and data.
            Bundle bundle = registry.g;
            a_2 activityResult = (a_2) m.c.t(key, bundle);
            if (activityResult != null) {
                bundle.remove(key);
                int resultCode = activityResult.a;
                Intent data = activityResult.b;
                callback.onActivityResult(new a_2(data, resultCode));
            }
        } else if (Lifecycle.Event.ON_STOP == lifecycleEvent) {
            // While stopped, the key has no entry in e, so later values are not delivered
            // directly.
            map.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY == lifecycleEvent) {
            registry.e(key);
        }
    }
}
