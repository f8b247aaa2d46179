/*
 * Connects WebView page progress to the activity's progress bar and runs HTML file inputs through
 * the activity's result launcher. The WebView callback is stored in the activity's
 * fileChooserCallback, and the activity result listener reads that field to deliver the chosen
 * files.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dorlavik.hakimi.MainActivity;
import com.dorlavik.hakimi.R;

import kotlin.jvm.internal.Intrinsics;

import b.ActivityResultLauncher;

public final class MainWebChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public MainWebChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
        MainActivity mainActivity = this.activity;
        ProgressBar progressBar = mainActivity.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            throw null;
        }
        // Progress runs from 0 to 100. At 100 the bar is hidden, and the web view client's
        // onPageStarted makes it visible again for the next load.
        progressBar.setProgress(newProgress);
        if (newProgress >= 100) {
            View progressView = mainActivity.progressBar;
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progress");
                throw null;
            }
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(params, "params");
        MainActivity mainActivity = this.activity;
        // A callback still pending from an earlier chooser is answered with null so that it is not
        // left waiting before it is replaced.
        ValueCallback<Uri[]> valueCallback = mainActivity.fileChooserCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
        mainActivity.fileChooserCallback = callback;
        try {
            ActivityResultLauncher launcher = mainActivity.fileChooserLauncher;
            Intent intent = Intent.createChooser(params.createIntent(), mainActivity.getString(R.string.file_chooser_title));
            Intrinsics.checkNotNullExpressionValue(intent, "createChooser(...)");
            launcher.launch(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // No app can handle the chooser intent, so the stored callback is dropped and false
            // reports to the WebView that no chooser was shown.
            mainActivity.fileChooserCallback = null;
            return false;
        }
    }
}
