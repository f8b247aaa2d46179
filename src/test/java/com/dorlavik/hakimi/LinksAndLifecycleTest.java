/*
 * Exercises MainActivity's link routing, download handling, deep links and lifecycle under
 * Robolectric. Links are given to the activity's WebViewClient as main-frame requests, and the
 * next started activity shows where each one went; true means the WebView did not load the link
 * itself. Deep links arrive as VIEW intents at launch and through newIntent. The lifecycle test
 * takes one activity through pause, resume, state saving and destroy, and restores its state into
 * a new activity.
 */
package com.dorlavik.hakimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Links handed to other apps, downloads, deep links and the activity's lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksAndLifecycleTest {
    private static Intent view(String url) {
        // setClass sends the intent straight to MainActivity, with the URL as its data.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static boolean open(MainActivity activity, String url) {
        // The request is always for the main frame, and the result says whether the client kept
        // the WebView from loading the URL.
        return Host.client(activity).shouldOverrideUrlLoading(activity.webView, Host.request(url, true));
    }

    private static Intent started(MainActivity activity) {
        // getNextStartedActivity also removes the intent it returns, so each check sees only what
        // was started since the previous one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listedHostsGoToOtherAppsAndOtherWebLinksStay() {
        MainActivity activity = Host.start();
        // Each listed host, including a subdomain such as m.t.me and a path-bound entry such as
        // google.com/maps, opens in another app with FLAG_ACTIVITY_NEW_TASK set.
        for (String url : new String[]{"https://www.instagram.com/shop", "https://m.t.me/x", "https://google.com/maps/place/1", "https://wa.me"}) {
            assertTrue(url, open(activity, url));
            Intent intent = started(activity);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(url), intent.getData());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // google.com outside /maps and notwa.me, which only ends in wa.me, stay in the WebView and
        // start nothing.
        for (String url : new String[]{"https://shop.example/item/2", "https://google.com/search", "https://notwa.me/"}) {
            assertFalse(url, open(activity, url));
            assertNull(started(activity));
        }
        // Non-web schemes such as tel are also handed to another app.
        assertTrue(open(activity, "tel:+15550100"));
        assertEquals(Uri.parse("tel:+15550100"), started(activity).getData());
    }

    @Test
    public void intentLinksStartTheirTargetByActionOrFallBackOrToastWhenMalformed() {
        MainActivity activity = Host.start();
        String link = "intent://scan/#Intent;scheme=zxing;package=com.example.scan;component=com.example.scan/.Scan;"
                + "S.browser_fallback_url=https%3A%2F%2Fshop.example%2Ffallback;end";
        // The intent URI names a scheme, a package, a component and an encoded fallback URL.
        assertTrue(open(activity, link));
        Intent intent = started(activity);
        assertEquals(Uri.parse("zxing://scan/"), intent.getData());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        // The started intent keeps the data and gains CATEGORY_BROWSABLE, while the link's
        // component and selector are dropped.
        assertNull(intent.getComponent());
        assertNull(intent.getSelector());
        // With checkActivities on, starting the target fails, so the decoded fallback URL is
        // loaded in the WebView instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(open(activity, link));
        assertEquals("https://shop.example/fallback", shadowOf(activity.webView).getLastLoadedUrl());
        // A listed host with no app to open it shows the app_not_installed toast and still returns
        // true.
        assertTrue(open(activity, "https://wa.me/1"));
        assertEquals(activity.getString(R.string.app_not_installed), ShadowToast.getTextOfLatestToast());
        // An int extra whose value is not a number leaves the intent URI unparseable, which shows
        // a different toast.
        assertTrue(open(activity, "intent://x#Intent;i.count=many;end"));
        assertEquals(activity.getString(0x7f0d0027), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadsOpenInAnotherApp() {
        MainActivity activity = Host.start();
        // The download URL is opened with ACTION_VIEW in another app instead of being fetched by
        // the WebView.
        shadowOf(activity.webView).getDownloadListener()
                .onDownloadStart("https://shop.example/invoice.pdf", "agent", "attachment", "application/pdf", 10);
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://shop.example/invoice.pdf"), intent.getData());
    }

    @Test
    public void deepLinkLoadsAcceptedLinksOnLaunchAndNewIntent() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, view("https://shop.example/item/7")).setup();
        MainActivity activity = controller.get();
        assertEquals("https://shop.example/item/7", shadowOf(activity.webView).getLastLoadedUrl());
        controller.newIntent(view("https://shop.example/item/8"));
        assertEquals("https://shop.example/item/8", shadowOf(activity.webView).getLastLoadedUrl());
        // A link on another host is ignored, so the last loaded URL stays at item 8.
        controller.newIntent(view("https://other.example/item/9"));
        assertEquals("https://shop.example/item/8", shadowOf(activity.webView).getLastLoadedUrl());
        // extractHttpsUrl returns null for http, for other hosts and for a subdomain of the
        // accepted host.
        for (String url : new String[]{"http://shop.example/item/7", "https://other.example/", "https://m.shop.example/"}) {
            assertNull(url, MainActivity.extractHttpsUrl(view(url)));
        }
        // An intent that carries no data also gives null.
        assertNull(MainActivity.extractHttpsUrl(new Intent(Intent.ACTION_MAIN)));
    }

    @Test
    public void lifecycleSetsUpPausesSavesRestoresAndDestroysTheWebView() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        WebSettings settings = activity.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        // The user agent keeps its default text and ends with the app's suffix.
        assertTrue(settings.getUserAgentString().endsWith(" ExampleStoreClient/1.0.3"));
        assertTrue(CookieManager.getInstance().acceptCookie());
        // Pause and resume are both passed on to the WebView.
        controller.pause();
        assertTrue(shadowOf(activity.webView).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(activity.webView).wasOnResumeCalled());

        // With a history entry present, saving state writes the shadow WebView's history into the
        // bundle.
        shadowOf(activity.webView).pushEntryToHistory(Host.START_PAGE);
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        assertTrue(state.containsKey("ShadowWebView.History"));
        // Restoring into a new activity leaves the error view hidden, marks the splash as
        // dismissed and leaves no pending handler work.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        assertEquals(View.GONE, restored.errorView.getVisibility());
        assertTrue(restored.splashDismissed);
        assertFalse(restored.handler.hasMessagesOrCallbacks());

        // Destroy also destroys the WebView and removes every message and callback from the
        // handler.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(activity.webView).wasDestroyCalled());
        assertFalse(activity.handler.hasMessagesOrCallbacks());
    }
}
