/*
 * Drives page-load UI and link routing for the WebView. A page start clears errorShown and shows
 * the progress bar. A page finish hides the progress bar and the refresh spinner, hides the error
 * view unless errorShown is set, flushes cookies and hides the splash. Main-frame load errors call
 * the activity's showError. Links stay in the WebView only when they are http or https and their
 * host matches no entry in the activity's external host list; all other links are handed out.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlavik.hakimi.MainActivity;
import com.dorlavik.hakimi.R;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public final class MainWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public MainWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        MainActivity mainActivity = this.activity;
        View progressView = mainActivity.progressBar;
        if (progressView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            throw null;
        }
        progressView.setVisibility(View.GONE);
        SwipeRefreshLayout swipeRefreshLayout = mainActivity.swipeRefresh;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipe");
            throw null;
        }
        swipeRefreshLayout.setRefreshing(false);
        // errorShown is reset in onPageStarted, so it refers only to the current load; while it is
        // set, the error view stays up even though the page finished.
        if (!mainActivity.errorShown) {
            View errorView = mainActivity.errorView;
            if (errorView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("errorView");
                throw null;
            }
            errorView.setVisibility(View.GONE);
        }
        // flush writes the in-memory cookie store to persistent storage so that cookies set by
        // this page are kept.
        CookieManager.getInstance().flush();
        mainActivity.hideSplash(false);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        MainActivity mainActivity = this.activity;
        mainActivity.errorShown = false;
        View progressView = mainActivity.progressBar;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            throw null;
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        // Failures of subresources such as images or scripts are ignored; only a failure of the
        // page itself brings up the error view.
        if (request.isForMainFrame()) {
            MainActivity.showError(this.activity);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Uri url = request.getUrl();
        Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
        MainActivity mainActivity = this.activity;
        String scheme = url.getScheme();
        if (scheme == null) {
            return false;
        }
        Locale locale = Locale.ROOT;
        // The scheme is lower-cased with Locale.ROOT so that locale rules such as the Turkish
        // dotless i cannot change the comparison.
        String lowerScheme = scheme.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerScheme, "toLowerCase(...)");
        if (!lowerScheme.equals("http") && !lowerScheme.equals("https")) {
            if (lowerScheme.equals("intent")) {
                try {
                    // URI_INTENT_SCHEME parses intent: URIs. Adding BROWSABLE and clearing
                    // component and selector make the target resolve by action, data and
                    // categories, not by any class named in the link.
                    Intent intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        mainActivity.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        // No app handles the intent. The browser_fallback_url extra, if present,
                        // is loaded in the WebView; otherwise the link is consumed and nothing is
                        // shown.
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            WebView webView = mainActivity.webView;
                            if (webView != null) {
                                webView.loadUrl(fallbackUrl);
                                return true;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;

                        }
                        return true;
                    }
                } catch (Exception e) {
                    // Covers a malformed intent URI and other failures during parsing or launch;
                    // the link is consumed and a toast is shown.
                    Toast.makeText(mainActivity, R.string.link_open_failed, Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
            // Every other non-web scheme, for example mailto or tel, is passed to the activity's
            // openInExternalApp.
            mainActivity.openInExternalApp(url);
            return true;
        }
        String host = url.getHost();
        if (host == null) {
            host = "";
        }
        String path = url.getPath();
        if (path == null) {
            path = "";
        }
        String hostAndPath = host + path;
        String lowerCase = hostAndPath.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (StringsKt.startsWith(lowerCase, "www.", false)) {
            lowerCase = lowerCase.substring(4);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "substring(...)");
        }
        // Links to the listed hosts or their subdomains leave the WebView
        Iterator it = MainActivity.externalHosts.iterator();
        while (it.hasNext()) {
            String entry = (String) it.next();
            // Matches an exact host or a host followed by a path. With entry example.com, both
            // example.com and example.com/a match, but example.community does not.
            if (lowerCase.equals(entry) || StringsKt.startsWith(lowerCase, entry.concat("/"), false)) {
                mainActivity.openInExternalApp(url);
                return true;
            }
            // This test covers subdomains. With entry example.com, "m.example.com/" and
            // "m.example.com/x/" contain ".example.com/" before the first slash ends the host.
            String withSlash = lowerCase + '/';
            int i = withSlash.indexOf("." + entry + '/');
            // The dot must come before the first slash, so a host like other.org/x.example.com/
            // does not match; its match begins after the slash at index 9.
            if (i >= 0 && i < withSlash.indexOf('/')) {
                mainActivity.openInExternalApp(url);
                return true;
            }
        }
        // No external rule matched, so false lets the WebView load the http or https link itself.
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        // This older error callback is acted on only below Android M, where the request-based
        // overload is not available; from M on, errors are handled by the other onReceivedError.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            MainActivity.showError(this.activity);
        }
    }
}
