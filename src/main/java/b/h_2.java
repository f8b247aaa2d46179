package b;

import androidx.activity.m_2;

/**
 * Holds only the registry and the key.
 */
public final class h_2 extends C.c {
    public final m_2 u;
    public final String v;

    public h_2(m_2 registry, String key, C.c contract) {
        this.u = registry;
        this.v = key;
    }
}
