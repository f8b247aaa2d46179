/*
 * Hosts a single WebView that shows one fixed shop site, behind a splash overlay, inside a
 * pull-to-refresh wrapper, with an error view and retry button. onCreate builds the window and
 * views, configures the WebView, and then either restores saved history or loads a page and arms a
 * 12-second delayed action. hideSplash keeps the splash up until at least 1200 ms after
 * construction. It then clears every pending handler task and fades the overlay out. showError and
 * reloadPage switch the error view on and off, and the lifecycle overrides pass pause, resume,
 * save and destroy on to the WebView.
 */
package com.dorlavik.hakimi;

import A.SplashScreenImpl;
import A.SplashScreenImpl31;

import D.InsetsControllerImpl20;
import D.InsetsControllerImpl23;
import D.InsetsControllerImpl26;
import D.InsetsControllerImpl30;
import D.InsetsControllerImpl35;
import D.RootInsetsListener;
import D.ViewCompat;
import D.WindowCompat;

import P.AppCompatStateProvider;

import app.webview.DelayedUiAction;
import app.webview.DownloadStartListener;
import app.webview.MainActivityCallbacks;
import app.webview.MainWebChromeClient;
import app.webview.MainWebViewClient;
import app.webview.RetryClickListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.ActivityResultRegistry;
import androidx.activity.LambdaOnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.StartActivityForResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.ActivityResultLauncher;
import b.LifecycleContainer;
import b.ResultLifecycleObserver;

import f.AppCompatActivity;
import f.ContextAvailableListener;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
    /**
     * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or removed;
     * all entries but "google.com/maps" are bare host names.
     */
    public static final List externalHosts = Arrays.asList(new String[]{"wa.me", "whatsapp.com", "t.me", "telegram.me", "instagram.com", "ble.ir", "eitaa.com", "rubika.ir", "splus.ir", "google.com/maps", "maps.google.com", "neshan.org", "balad.ir"});
    /**
     * These view fields stay null until onCreate assigns them; any earlier read goes through the
     * Intrinsics checks below and throws.
     */
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public View splashView;
    public View errorView;
    /**
     * Set once the splash starts fading out; after that, every hideSplash call does nothing.
     */
    public boolean splashDismissed;
    public boolean errorShown;
    public long lastBackPressTime;
    public ValueCallback fileChooserCallback;
    public WebView webView;
    /**
     * Bound to the main looper, so posted actions run on the UI thread; hideSplash and onDestroy
     * drop every pending message on it, not just their own.
     */
    public final Handler handler;
    /**
     * Taken at construction, not in onCreate; hideSplash measures the 1200 ms minimum splash time
     * from it, and elapsedRealtime keeps counting through deep sleep.
     */
    public final long createdAt;
    /**
     * Built in the constructor from the StartActivityForResult(2) contract, with a
     * MainActivityCallbacks instance as the result callback.
     */
    public final ActivityResultLauncher fileChooserLauncher;

    public MainActivity() {
        // Lets the AppCompat layer save its own state under the "androidx:appcompat" key; the
        // listener added next runs once a context becomes available.
        savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("androidx:appcompat", new AppCompatStateProvider(this));
        addOnContextAvailableListener(new ContextAvailableListener(this));
        this.handler = new Handler(Looper.getMainLooper());
        this.createdAt = SystemClock.elapsedRealtime();
        // registers the activity-result launcher; this must happen before the lifecycle reaches STARTED
        StartActivityForResult contract = new StartActivityForResult(2);
        MainActivityCallbacks resultCallback = new MainActivityCallbacks(this);
        ActivityResultRegistry registry = this.activityResultRegistry;
        // getAndIncrement returns the current count and then advances it, so a counter at 0 yields
        // "activity_rq#0" and the next registration gets "activity_rq#1", which keeps keys
        // distinct.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // In the constructor the lifecycle is still INITIALIZED, so this check passes here;
        // running the same steps at STARTED or later would throw.
        if (lifecycle.state.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        LinkedHashMap lifecycleContainers = registry.keyToLifecycleContainers;
        // An existing container for this key is reused; otherwise a new one wraps this activity's
        // lifecycle.
        LifecycleContainer lifecycleContainer = (LifecycleContainer) lifecycleContainers.get(key);
        if (lifecycleContainer == null) {
            lifecycleContainer = new LifecycleContainer(lifecycle);
        }
        ResultLifecycleObserver observer = new ResultLifecycleObserver(registry, key, resultCallback, contract);
        // The observer is attached to the lifecycle and also recorded in the container's own list,
        // and the container is stored back under the key even when it was already there.
        lifecycleContainer.lifecycle.addObserver(observer);
        lifecycleContainer.observers.add(observer);
        lifecycleContainers.put(key, lifecycleContainer);
        // The launcher holds the same registry, key and contract that were used for the observer
        // above.
        this.fileChooserLauncher = new ActivityResultLauncher(registry, key, contract);
    }

    /**
     * Marks the error state, shows the error view, stops the refresh spinner and dismisses the
     * splash through hideSplash(false); an error at 300 ms therefore still leaves the splash up
     * until 1200 ms.
     */
    public static final void showError(MainActivity mainActivity) {
        mainActivity.errorShown = true;
        View view = mainActivity.errorView;
        SwipeRefreshLayout swipeRefreshLayout = null;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never used; the same pattern guards the other view fields throughout.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorView");
            view = null;
        }
        view.setVisibility(View.VISIBLE);
        SwipeRefreshLayout swipeRefreshLayout2 = mainActivity.swipeRefresh;
        if (swipeRefreshLayout2 == null) {
            // The exception message names the property "swipe", not the Java field name.
            Intrinsics.throwUninitializedPropertyAccessException("swipe");
        } else {
            swipeRefreshLayout = swipeRefreshLayout2;
        }
        swipeRefreshLayout.setRefreshing(false);
        mainActivity.hideSplash(false);
    }

    public static String extractHttpsUrl(Intent intent) {
        Uri data;
        if (intent == null || (data = intent.getData()) == null || !Intrinsics.areEqual(data.getScheme(), "https") || !Intrinsics.areEqual(data.getHost(), "shop.example")) {
            return null;
        }
        return data.toString();
    }

    /**
     * With immediately false, the splash stays until 1200 ms after construction. Called at 500 ms,
     * delay is 1200 - 500 = 700, so DelayedUiAction code 1 is posted for 700 ms and the method
     * returns. Called at 1500 ms, delay is -300 and dismissal goes ahead. Passing true sets delay
     * to 0, so the splash is dismissed at once.
     */
    public final void hideSplash(boolean immediately) {
        C.c insetsController;
        if (!this.splashDismissed) {
            long delay = 0;
            if (!immediately) {
                delay = 1200 - (SystemClock.elapsedRealtime() - this.createdAt);
            }
            if (delay > 0) {
                this.handler.postDelayed(new DelayedUiAction(this, 1), delay);
                return;
            }
            // The flag is set first so that later calls do nothing; clearing the handler also
            // drops the 12-second action posted by onCreate and any code 1 action still queued.
            this.splashDismissed = true;
            this.handler.removeCallbacksAndMessages(null);
            Window window = getWindow();
            // getDecorView creates the window's decor if it does not exist yet, so the controller
            // below works on an installed decor.
            getWindow().getDecorView();
            // The same API-level chain as in onCreate. Here both light-bar setters get false,
            // where onCreate passed true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                insetsController = new InsetsControllerImpl35(window);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController = new InsetsControllerImpl30(window);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                insetsController = new InsetsControllerImpl26(window);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                insetsController = new InsetsControllerImpl23(window);
            } else {
                insetsController = new InsetsControllerImpl20(window);
            }
            insetsController.setAppearanceLightStatusBars(false);
            insetsController.setAppearanceLightNavigationBars(false);
            View view = this.splashView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("splash");
                view = null;
            }
            // Fades the splash to transparent over 350 ms and runs DelayedUiAction code 2 when the
            // animation ends; this method changes only alpha, never visibility.
            view.animate().alpha(0.0f).setDuration(350).withEndAction(new DelayedUiAction(this, 2)).start();
        }
    }

    /**
     * Sets up the window and views, then either restores WebView history from the bundle or loads
     * a page; only the fresh-load path arms the 12-second timeout.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new SplashScreenImpl31(this) : new SplashScreenImpl(0, this)).install();
        // The splash install on the previous line has to come before super.onCreate, as the
        // splash-screen library requires.
        super.onCreate(bundle);
        Window window = getWindow();
        // Draws content behind the system bars. API 35 and 30 use their own helpers; older
        // releases OR extra layout flags into the current system-UI visibility, so flags already
        // set survive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.edgeToEdgeApi35(window);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.edgeToEdgeApi30(window);
        } else {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1792);
        }
        setContentView(R.layout.activity_main);
        this.webView = (WebView) findViewById(R.id.webView);
        SwipeRefreshLayout swipeRefreshLayout = null;
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.splashView = findViewById(R.id.splashView);
        this.errorView = findViewById(R.id.errorView);
        View rootView = findViewById(R.id.rootLayout);
        RootInsetsListener insetsListener = new RootInsetsListener();
        // Because content now extends under the bars, window insets that reach the root layout are
        // handled by RootInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        getWindow().getDecorView();
        // The controller is chosen by API level; true asks for a light bar appearance while the
        // splash is visible, and hideSplash later switches both bars to false.
        C.c insetsController = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new InsetsControllerImpl35(window) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new InsetsControllerImpl30(window) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new InsetsControllerImpl26(window) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new InsetsControllerImpl23(window) : new InsetsControllerImpl20(window);
        insetsController.setAppearanceLightStatusBars(true);
        insetsController.setAppearanceLightNavigationBars(true);
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are a per-WebView setting, so they can only be enabled once the
        // WebView has been found.
        cookieManager.setAcceptCookie(true);
        WebView webView3 = this.webView;
        if (webView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView3 = null;
        }
        cookieManager.setAcceptThirdPartyCookies(webView3, true);
        WebView webView4 = this.webView;
        if (webView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView4 = null;
        }
        WebSettings settings = webView4.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(false);
        // In compatibility mode the WebView decides which insecure subresources on https pages may
        // load, instead of blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Keeps the stock user agent and appends a fixed client token after a space, so the server
        // sees both.
        settings.setUserAgentString(settings.getUserAgentString() + " ExampleStoreClient/1.0.3");
        WebView webView5 = this.webView;
        if (webView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView5 = null;
        }
        webView5.setWebViewClient(new MainWebViewClient(this));
        WebView webView6 = this.webView;
        if (webView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView6 = null;
        }
        webView6.setWebChromeClient(new MainWebChromeClient(this));
        WebView webView7 = this.webView;
        if (webView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView7 = null;
        }
        webView7.setDownloadListener(new DownloadStartListener(this));
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefresh;
        if (swipeRefreshLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipe");
            swipeRefreshLayout2 = null;
        }
        swipeRefreshLayout2.setColorSchemeResources(R.color.primary_red);
        SwipeRefreshLayout swipeRefreshLayout3 = this.swipeRefresh;
        if (swipeRefreshLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipe");
            swipeRefreshLayout3 = null;
        }
        // The same MainActivityCallbacks class serves as the scroll-up check, refresh listener,
        // back handler and result callback, with a fresh instance for each role.
        swipeRefreshLayout3.setOnChildScrollUpCallback(new MainActivityCallbacks(this));
        SwipeRefreshLayout swipeRefreshLayout4 = this.swipeRefresh;
        if (swipeRefreshLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipe");
        } else {
            swipeRefreshLayout = swipeRefreshLayout4;
        }
        swipeRefreshLayout.setOnRefreshListener(new MainActivityCallbacks(this));
        ((Button) findViewById(R.id.retryButton)).setOnClickListener(new RetryClickListener(this));
        OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher) onBackPressedDispatcher.invoke();
        MainActivityCallbacks backCallback = new MainActivityCallbacks(this);
        Intrinsics.checkNotNullParameter(backDispatcher, "<this>");
        // Registered with this activity as owner, so the dispatcher uses the callback only while
        // the activity is at least STARTED and drops it on destroy; the true argument makes the
        // callback enabled from the start.
        backDispatcher.addCallback(this, new LambdaOnBackPressedCallback(true, backCallback));
        // On recreation the bundle holds the state written by onSaveInstanceState. A non-null
        // restoreState result means history came back, so the splash is dismissed at once and no
        // page load or timeout is scheduled.
        if (bundle != null) {
            WebView webView8 = this.webView;
            if (webView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                webView8 = null;
            }
            if (webView8.restoreState(bundle) != null) {
                hideSplash(true);
                return;
            }
        }
        WebView webView9 = this.webView;
        if (webView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView9 = null;
        }
        // An https link to the shop host from the launching intent wins; any other intent falls
        // back to the fixed prescription start page.
        String extractHttpsUrl = extractHttpsUrl(getIntent());
        if (extractHttpsUrl == null) {
            extractHttpsUrl = "https://shop.example/prescription/";
        }
        webView9.loadUrl(extractHttpsUrl);
        // Timeout action code 0 fires after 12 s unless hideSplash has run first, because
        // dismissal clears all handler messages.
        this.handler.postDelayed(new DelayedUiAction(this, 0), 12000);
    }

    /**
     * Pending handler actions are dropped first, so none of them runs against the WebView after
     * destroy() releases it.
     */
    @Override
    public final void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        WebView webView2 = this.webView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView2 = null;
        }
        webView2.destroy();
        super.onDestroy();
    }

    /**
     * Runs when the activity receives a new intent while it is already running; only matching shop
     * links replace the current page, and other intents are ignored.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        String extractHttpsUrl = extractHttpsUrl(intent);
        if (extractHttpsUrl != null) {
            WebView webView2 = this.webView;
            if (webView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                webView2 = null;
            }
            webView2.loadUrl(extractHttpsUrl);
        }
    }

    /**
     * Pauses WebView processing and writes cookies to persistent storage before the base pause, so
     * a cookie set just before pausing survives if the process is then killed.
     */
    @Override
    public final void onPause() {
        WebView webView2 = this.webView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView2 = null;
        }
        webView2.onPause();
        CookieManager.getInstance().flush();
        super.onPause();
    }

    /**
     * Mirrors onPause in reverse order: the WebView resumes only after the base class has resumed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        WebView webView2 = this.webView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView2 = null;
        }
        webView2.onResume();
    }

    /**
     * Stores WebView history into the same bundle that onCreate later passes to restoreState.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        WebView webView2 = this.webView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView2 = null;
        }
        webView2.saveState(bundle);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the target app in its own task instead of on this activity's
     * stack.
     */
    public final void openInExternalApp(Uri uri) {
        try {
            // With no app to handle the link, a toast is shown instead of the exception
            // propagating.
            startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.app_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the error view, then reloads the current page if there is one; a null, empty or
     * "about:blank" URL falls back to loading the start page.
     */
    public final void reloadPage() {
        View view = this.errorView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorView");
            view = null;
        }
        // The error view is hidden before reloading.
        view.setVisibility(View.GONE);
        WebView webView2 = this.webView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView2 = null;
        }
        String url = webView2.getUrl();
        if (url != null && url.length() != 0) {
            WebView webView3 = this.webView;
            if (webView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                webView3 = null;
            }
            if (!Intrinsics.areEqual(webView3.getUrl(), "about:blank")) {
                WebView webView4 = this.webView;
                if (webView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    webView4 = null;
                }
                webView4.reload();
                return;
            }
        }
        WebView webView5 = this.webView;
        if (webView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView5 = null;
        }
        webView5.loadUrl("https://shop.example/prescription/");
    }
}
