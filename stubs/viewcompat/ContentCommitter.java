package viewcompat;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

/**
 * Stand-in for AndroidX's content hand-over: from API 31 the view receives the payload and what
 * it does not keep comes back (null when it keeps all); below API 31 no view receives it.
 */
public final class ContentCommitter {
    public static ContentInfoData performReceiveContent(View view, ContentInfoData payload) {
        if (Build.VERSION.SDK_INT < 31) {
            // Handed back untouched, unlike AndroidX, which still offers it to a listener set
            // through ViewCompat.
            return payload;
        }
        ContentInfo remaining = view.performReceiveContent((ContentInfo) payload.content);
        return remaining == null ? null : new ContentInfoData(remaining);
    }
}
