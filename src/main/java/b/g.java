package b;

import android.content.Intent;

import androidx.activity.m_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class g extends C.c {
    public final m_2 u;
    public final String v;
    public final androidx.fragment.app.m_2 w;

    public g(m_2 registry, String key, androidx.fragment.app.m_2 contract) {
        this.u = registry;
        this.v = key;
        this.w = contract;
    }

    /**
     * Throws IllegalStateException when the key has no request code, which means it is
     * unregistered.
     */
    public final void P(Object obj) {
        m_2 registry = this.u;
        LinkedHashMap keyToCode = registry.b;
        Object code = keyToCode.get(this.v);
        if (code != null) {
            int intValue = ((Number) code).intValue();
            ArrayList launchedKeys = registry.d;
            // The key is recorded as launched before the call and removed again if anything inside
            // throws, so a failed launch leaves no stale entry.
            launchedKeys.add(this.v);
            try {
                // Input that is not an Intent fails the cast, which is inside the try, so the
                // recording is also undone.
                registry.b(intValue, this.w, (Intent) obj);
                return;
            } catch (Exception e2) {
                launchedKeys.remove(this.v);
                throw e2;
            }
        } else {
            throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.w + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
        }
    }
}
