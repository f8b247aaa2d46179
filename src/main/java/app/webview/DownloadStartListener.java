/*
 * Handles every WebView download by parsing its URL and passing it to the activity's
 * openInExternalApp. The user agent, content disposition, MIME type and length are ignored, so
 * nothing is downloaded inside the WebView.
 */
package app.webview;

import android.net.Uri;
import android.webkit.DownloadListener;

import com.dorlavik.hakimi.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadStartListener implements DownloadListener {
    public final MainActivity activity;

    public DownloadStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        this.activity.openInExternalApp(uri);
    }
}
