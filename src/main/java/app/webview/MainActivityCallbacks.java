/*
 * Routes several activity-level callbacks through a single held object. File-chooser results go to
 * the pending WebView callback stored on the activity, which the chrome client sets before it
 * launches the chooser and which this class clears once a result arrives. Back presses walk
 * WebView history, or need a second press to exit. Content inserted by a keyboard is wrapped and
 * handed to the view's receive-content path. Swipe-to-refresh reloads the page, and it is blocked
 * while the WebView is scrolled down.
 */
package app.webview;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlavik.hakimi.MainActivity;
import com.dorlavik.hakimi.R;

import contentcompat.InputContentHolder;

import functions.ActivityCallbackMarker;

import inputcontent.InputContentSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listeners.ActivityResultListener;

import results.ResultCallback;

import viewcompat.ContentCommitter;
import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoBuilderLegacy;
import viewcompat.ContentInfoData;

/**
 * One instance serves several callback interfaces, and each method casts the held object. It must
 * be a MainActivity for results and back presses and a View for commitContent, or a
 * ClassCastException follows.
 */
public final class MainActivityCallbacks implements ActivityResultListener, Function1, ActivityCallbackMarker, ResultCallback,
        SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnChildScrollUpCallback {
    public final KeyEvent.Callback activity;

    public MainActivityCallbacks(KeyEvent.Callback activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object resultObject) {
        b.ActivityResult result = (b.ActivityResult) resultObject;
        Intrinsics.checkNotNullParameter(result, "result");
        MainActivity mainActivity = (MainActivity) this.activity;
        // parseResult turns the result code and data intent into the URI array the WebView
        // expects, or null when the chooser was cancelled.
        ValueCallback callback = mainActivity.fileChooserCallback;
        if (callback != null) {
            callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data));
        }
        // The field is cleared even when it was already null, so each stored callback receives at
        // most one value and a later chooser starts fresh.
        mainActivity.fileChooserCallback = null;
    }

    @Override
    public Object invoke(Object callbackObject) {
        // Runs on every back press. A visible error page with history is hidden and the WebView
        // goes back; otherwise the WebView walks its history; at the root, the first press records
        // the time and shows a toast, and a second press within 2000 ms finishes the activity.
        OnBackPressedCallback backCallback = (OnBackPressedCallback) callbackObject;
        Intrinsics.checkNotNullParameter(backCallback, "$this$addCallback");
        MainActivity mainActivity = (MainActivity) this.activity;
        View errorView = mainActivity.errorView;
        if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorView");
            throw null;
        }
        // Without history the error view stays up and the double-press rule below applies.
        if (errorView.getVisibility() == View.VISIBLE) {
            WebView webView = mainActivity.webView;
            if (webView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            if (webView.canGoBack()) {
                View errorView2 = mainActivity.errorView;
                if (errorView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("errorView");
                    throw null;
                }
                // The error overlay is hidden before goBack so the previous page shows instead of
                // the error view.
                errorView2.setVisibility(View.GONE);
                WebView webView2 = mainActivity.webView;
                if (webView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                webView2.goBack();
                return Unit.INSTANCE;
            }
        }
        WebView webView = mainActivity.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        if (webView.canGoBack()) {
            WebView webView2 = mainActivity.webView;
            if (webView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            webView2.goBack();
        } else if (SystemClock.elapsedRealtime() - mainActivity.lastBackPressTime < 2000L) {
            // A second back press within two seconds closes the activity
            mainActivity.finish();
        } else {
            // Recording this press opens a new two-second window. The comparison is strict, so
            // with presses at 10000 and 11500 ms the activity exits, but at 10000 and 12000 ms the
            // second press only restarts the window.
            mainActivity.lastBackPressTime = SystemClock.elapsedRealtime();
            Toast.makeText(mainActivity, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns true only when the view consumes all of the content. A failed permission request
     * returns false before anything is delivered.
     */
    public boolean commitContent(InputContentHolder inputContent, int flags, Bundle opts) {
        int sdk = Build.VERSION.SDK_INT;
        boolean committed = false;
        // Read permission must be requested before the content is handed over
        if (sdk >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentSource) inputContent.contentSource).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return committed;
            }
            // The flag asks for a read grant on the content URI. The content info object goes into
            // the extras so the receiver can reach it.
            Parcelable parcelable = (Parcelable) ((InputContentSource) inputContent.contentSource).getInputContentInfo();
            // The caller's bundle is copied rather than written into, so its extras stay
            // unchanged; a null bundle is replaced by a new empty one.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentSource source = (InputContentSource) inputContent.contentSource;
        // The clip holds a single item with the content URI, labelled by the content's
        // description.
        ClipData data = new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri()));
        ContentInfoBuilder builder;
        if (sdk >= Build.VERSION_CODES.S) {
            // Both branches must set the same clip and source.
            builder = new InputContentHolder(data, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            ContentInfoBuilderLegacy legacyBuilder = new ContentInfoBuilderLegacy();
            builder = legacyBuilder;
            legacyBuilder.clip = data;
            legacyBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        // Link URI and extras go on whichever builder was chosen; on the permission path the
        // extras also carry the content info object.
        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(opts);
        ContentInfoData info = builder.build();
        // A null remainder means the view consumed all of the content
        if (ContentCommitter.performReceiveContent((View) this.activity, info) == null) {
            committed = true;
        }
        return committed;
    }

    /**
     * A pull-to-refresh reloads the page through the activity.
     */
    @Override
    public void onRefresh() {
        ((MainActivity) this.activity).reloadPage();
    }

    /**
     * The pull only counts while the WebView is at its top.
     */
    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        // Returning true tells SwipeRefreshLayout that the child can still scroll up, which blocks
        // the refresh gesture. For example, scrollY 120 gives true and no refresh, while scrollY 0
        // gives false and the pull starts a refresh.
        WebView webView = ((MainActivity) this.activity).webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        return webView.getScrollY() > 0;
    }
}
