package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.StartActivityForResult;

import b.RequestCodeGenerator;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stand-in for AndroidX's activity-result registry: it gives each key a request code, starts
 * launches for result and hands each result to the key's callback, or keeps it until the key's
 * owner is started again.
 */
public final class ActivityResultRegistry {
    public final Activity activity;
    public final LinkedHashMap<Integer, String> rcToKey = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> keyToRc = new LinkedHashMap<>();
    public final LinkedHashMap<String, b.LifecycleContainer> keyToLifecycleContainers = new LinkedHashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final LinkedHashMap<String, b.CallbackAndContract> keyToCallback = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> parsedPendingResults = new LinkedHashMap<>();
    public final Bundle pendingResults = new Bundle();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hands a result to its key; false when the request code is not one of this registry's.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        b.CallbackAndContract entry = keyToCallback.get(key);
        if (entry != null && launchedKeys.contains(key)) {
            entry.callback.onActivityResult(((StartActivityForResult) entry.contract).parseResult(resultCode, data));
            launchedKeys.remove(key);
        } else {
            parsedPendingResults.remove(key);
            pendingResults.putParcelable(key, new b.ActivityResult(data, resultCode));
        }
        return true;
    }

    public final void onLaunch(int requestCode, StartActivityForResult contract, Intent input) {
        // AndroidX first checks the contract for a synchronous result and handles permission and
        // intent-sender requests; this stub always starts the activity.
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }

    public final void registerKey(String key) {
        if (keyToRc.containsKey(key)) {
            return;
        }
        int code;
        do {
            code = (Integer) RequestCodeGenerator.INSTANCE.invoke();
        } while (rcToKey.containsKey(code));
        rcToKey.put(code, key);
        keyToRc.put(key, code);
    }

    public final void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            Integer code = keyToRc.remove(key);
            if (code != null) {
                rcToKey.remove(code);
            }
        }
        keyToCallback.remove(key);
        parsedPendingResults.remove(key);
        pendingResults.remove(key);
        // AndroidX also clears the container's observers from its lifecycle before dropping it.
        keyToLifecycleContainers.remove(key);
    }
}
