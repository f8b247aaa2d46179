/*
 * Starts a request that was registered earlier. It looks up the request code stored in the
 * registry under its key, records the key in launchedKeys and hands the code, contract and Intent
 * to the registry's onLaunch. The registry owns both collections, and launch only reads keyToRc
 * and adds to or removes from launchedKeys.
 */
package b;

import android.content.Intent;

import androidx.activity.ActivityResultRegistry;
import androidx.fragment.app.StartActivityForResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncher extends C.c {
    /**
     * This is the shared registry, whose keyToRc and launchedKeys are read and changed by launch.
     */
    public final ActivityResultRegistry registry;
    public final String key;
    public final StartActivityForResult contract;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, StartActivityForResult contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /**
     * Throws IllegalStateException when the key has no request code, which means it is
     * unregistered.
     */
    public final void launch(Object input) {
        // keyToRc maps each key to its request code. A missing entry leads to the exception
        // branch, and the destroy test shows this happens once the key is unregistered.
        LinkedHashMap keyToCode = registry.keyToRc;
        Object code = keyToCode.get(this.key);
        if (code != null) {
            // The stored value is unboxed through Number, so any numeric box gives the int code.
            int requestCode = ((Number) code).intValue();
            ArrayList launchedKeys = registry.launchedKeys;
            // The key is recorded as launched before the call and removed again if anything inside
            // throws, so a failed launch leaves no stale entry.
            launchedKeys.add(this.key);
            try {
                // Input that is not an Intent fails the cast, which is inside the try, so the
                // recording is also undone.
                registry.onLaunch(requestCode, this.contract, (Intent) input);
                return;
            } catch (Exception e) {
                launchedKeys.remove(this.key);
                // The original exception is rethrown unchanged once the key has been removed.
                throw e;
            }
        } else {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
    }
}
