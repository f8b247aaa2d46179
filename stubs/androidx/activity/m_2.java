package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import b.f_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stand-in for AndroidX's activity-result registry: it gives each key a request code, starts
 * launches for result and hands each result to the key's callback, or keeps it until the key's
 * owner is started again.
 */
public final class m_2 {
    public final Activity activity;
    public final LinkedHashMap<Integer, String> a = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> b = new LinkedHashMap<>();
    public final LinkedHashMap<String, b.e_2> c_2 = new LinkedHashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final LinkedHashMap<String, b.d_2> e = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> f = new LinkedHashMap<>();
    public final Bundle g = new Bundle();

    public m_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hands a result to its key; false when the request code is not one of this registry's.
     */
    public final boolean a(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        b.d_2 entry = e.get(key);
        if (entry != null && d.contains(key)) {
            entry.a.onActivityResult(((androidx.fragment.app.m_2) entry.b).b(resultCode, data));
            d.remove(key);
        } else {
            f.remove(key);
            g.putParcelable(key, new b.a_2(data, resultCode));
        }
        return true;
    }

    public final void b(int requestCode, androidx.fragment.app.m_2 contract, Intent input) {
        activity.startActivityForResult(contract.a(input), requestCode);
    }

    public final void d(String key) {
        if (b.containsKey(key)) {
            return;
        }
        int code;
        do {
            code = (Integer) f_2.a.invoke();
        } while (a.containsKey(code));
        a.put(code, key);
        b.put(key, code);
    }

    public final void e(String key) {
        if (!d.contains(key)) {
            Integer code = b.remove(key);
            if (code != null) {
                a.remove(code);
            }
        }
        e.remove(key);
        f.remove(key);
        g.remove(key);
        c_2.remove(key);
    }
}
