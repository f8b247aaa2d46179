package androidx.fragment.app;

import android.content.Intent;

/**
 * Stand-in for the start-activity-for-result contract: the input is the intent to start, and the
 * result is the activity's result code with its data.
 */
public final class m_2 extends C.c {
    public m_2(int kind) {
    }

    public final Intent a(Intent input) {
        return input;
    }

    public final b.a_2 b(int resultCode, Intent data) {
        return new b.a_2(data, resultCode);
    }
}
