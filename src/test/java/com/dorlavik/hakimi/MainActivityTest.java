/*
 * Each test drives a freshly started MainActivity without a network, calling its WebViewClient
 * (from Host.client) and the WebView's chrome client (from the Robolectric shadow) by hand, then
 * checks the views it exposes. Timed steps move time on with Host.passUntil and assert just before
 * and just after each deadline. The shadow's reload count and last loaded URL show what the
 * activity asked the WebView to do.
 */
package com.dorlavik.hakimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebResourceError;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launch and the page loading on screen: splash, progress, error and retry, pull-to-refresh
 * and the window's bars.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance per test method, so no test sees another's views or shadow
     * counters.
     */
    private final MainActivity activity = Host.start();

    /**
     * At 1100 ms, after onPageFinished, the splash is still fully opaque, and at 1600 ms it is
     * gone, which fits a 1200 ms minimum plus a 400 ms fade.
     */
    @Test
    public void launchLoadsStartPageAndSplashEndsAfterPageFinishedAndMinimumTime() {
        assertEquals(Host.START_PAGE, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
        Host.client(activity).onPageFinished(activity.webView, Host.START_PAGE);
        Host.passUntil(activity, 1100);
        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
        assertEquals(1f, activity.splashView.getAlpha(), 0f);
        Host.passUntil(activity, 1200 + 400);
        assertEquals(View.GONE, activity.splashView.getVisibility());
    }

    /**
     * Without onPageFinished the same holds at 11900 and 12400 ms: a 12000 ms fallback plus the
     * 400 ms fade.
     */
    @Test
    public void splashEndsOnTimeoutWhenThePageNeverFinishes() {
        Host.passUntil(activity, 11900);
        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
        assertEquals(1f, activity.splashView.getAlpha(), 0f);
        Host.passUntil(activity, 12000 + 400);
        assertEquals(View.GONE, activity.splashView.getVisibility());
    }

    @Test
    public void progressShowsOnStartFollowsProgressAndHidesAtFullOrFinish() {
        Host.client(activity).onPageStarted(activity.webView, Host.START_PAGE, null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(40, activity.progressBar.getProgress());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // The second start and finish pair shows that onPageFinished alone hides the bar when
        // progress never reaches 100.
        Host.client(activity).onPageStarted(activity.webView, Host.START_PAGE, null);
        Host.client(activity).onPageFinished(activity.webView, Host.START_PAGE);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void mainFrameErrorShowsErrorStopsSpinnerAndHidesSplashWhileSubresourceErrorDoesNothing() {
        WebViewClient client = Host.client(activity);
        // The same error is sent first for an image that is not in the main frame, which must
        // change nothing, and then for the start page in the main frame.
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "offline";
            }
        };
        client.onReceivedError(activity.webView, Host.request("https://shop.example/a.png", false), error);
        assertEquals(View.GONE, activity.errorView.getVisibility());
        // Refreshing is set first so the next assertions prove that a main-frame error also stops
        // the pull spinner.
        activity.swipeRefresh.setRefreshing(true);
        client.onReceivedError(activity.webView, Host.request(Host.START_PAGE, true), error);
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertFalse(activity.swipeRefresh.isRefreshing());
        // A later onPageFinished must leave the error view showing.
        client.onPageFinished(activity.webView, Host.START_PAGE);
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        Host.passUntil(activity, 1200 + 400);
        assertEquals(View.GONE, activity.splashView.getVisibility());
    }

    @Test
    public void retryReloadsTheCurrentPageOrLoadsTheStartPageFromBlank() {
        activity.errorView.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.retryButton).performClick();
        assertEquals(View.GONE, activity.errorView.getVisibility());
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        // From about:blank, retry must not reload (the count stays at 1) but must load the start
        // page instead.
        activity.webView.loadUrl("about:blank");
        activity.findViewById(R.id.retryButton).performClick();
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        assertEquals(Host.START_PAGE, shadowOf(activity.webView).getLastLoadedUrl());
    }

    /**
     * One drag from y=10 to y=400 with one timestamp: 390 pixels, past the stub layout's 64 dp
     * threshold at any density below 6.
     */
    private void pullDown() {
        long now = SystemClock.uptimeMillis();
        activity.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        activity.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        activity.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void pullDownAtTheTopRefreshesInRedAndPageFinishedStopsTheSpinner() {
        // Away from the top the pull must neither refresh nor reload; at the top it does both.
        activity.webView.scrollTo(0, 300);
        pullDown();
        assertFalse(activity.swipeRefresh.isRefreshing());
        assertEquals(0, shadowOf(activity.webView).getReloadInvocations());
        activity.webView.scrollTo(0, 0);
        pullDown();
        assertTrue(activity.swipeRefresh.isRefreshing());
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        // Child 1 is the spinner, which the stub layout adds after its inflated child; its tint is
        // the first colour given to setColorSchemeResources.
        ProgressBar spinner = (ProgressBar) activity.swipeRefresh.getChildAt(1);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(activity.getColor(R.color.primary_red), spinner.getIndeterminateTintList().getDefaultColor());
        Host.client(activity).onPageFinished(activity.webView, Host.START_PAGE);
        assertFalse(activity.swipeRefresh.isRefreshing());
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void windowDrawsBehindBarsPadsByInsetsAndKeepsLightBarsWhileTheSplashShows() {
        assertFalse(activity.getWindow().decorFitsSystemWindows());
        View root = activity.findViewById(R.id.rootLayout);
        // Insets.of takes left, top, right, bottom, so the root should be padded 50 on top and 30
        // below.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 50, 0, 30)).build());
        assertEquals(50, root.getPaddingTop());
        assertEquals(30, root.getPaddingBottom());
        // 8 and 16 are APPEARANCE_LIGHT_STATUS_BARS and APPEARANCE_LIGHT_NAVIGATION_BARS; both
        // must be set while the splash shows and both cleared by hideSplash(true).
        int lightBars = 8 | 16;
        assertEquals(lightBars, activity.getWindow().getInsetsController().getSystemBarsAppearance() & lightBars);
        activity.hideSplash(true);
        assertEquals(0, activity.getWindow().getInsetsController().getSystemBarsAppearance() & lightBars);
        // The accent check shows that the theme in use after launch gives primary_red.
        TypedValue accent = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        assertEquals(activity.getColor(R.color.primary_red), accent.data);
    }
}
