package androidx.fragment.app;

import android.content.Intent;

/**
 * Stand-in for the start-activity-for-result contract: the input is the intent to start, and the
 * result is the activity's result code with its data.
 */
public final class StartActivityForResult extends C.c {
    public StartActivityForResult(int kind) {
    }

    public final Intent createIntent(Intent input) {
        return input;
    }

    public final b.ActivityResult parseResult(int resultCode, Intent data) {
        return new b.ActivityResult(data, resultCode);
    }
}
