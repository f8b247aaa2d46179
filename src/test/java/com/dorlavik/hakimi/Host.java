/*
 * Provides shared test helpers. They build a set-up MainActivity, reach its WebViewClient, advance
 * the main looper's clock and fake WebResourceRequests.
 */
package com.dorlavik.hakimi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * The host's part in the tests: starts MainActivity as Android does, lets time pass, and plays
 * the page's requests.
 */
final class Host {
    static final String START_PAGE = "https://shop.example/prescription/";

    static MainActivity start() {
        // Each call builds and sets up a new activity, so callers never share one.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static WebViewClient client(MainActivity activity) {
        return shadowOf(activity.webView).getWebViewClient();
    }

    /**
     * Lets time pass until the given number of milliseconds after the activity's creation.
     */
    static void passUntil(MainActivity activity, long millis) {
        // For example, with createdAt 1000, millis 3000 and the clock at 2500, this idles for 1500
        // ms.
        pass(activity.createdAt + millis - SystemClock.elapsedRealtime());
    }

    static void pass(long millis) {
        // idleFor advances Robolectric's clock and runs the main-looper tasks that become due, so
        // SystemClock.elapsedRealtime moves with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static WebResourceRequest request(String url, boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(Host.class.getClassLoader(), new Class[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? mainFrame : Uri.parse(url));
    }
}
