/*
 * Builds the same intent Android would send, launches MainActivity with it through Robolectric,
 * and prints the loaded URL and whether the splash, progress bar and error view show right after
 * setup.
 */
package com.dorlavik.hakimi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric hosts MainActivity as Android would launch it, from the launcher or, with
 * -Dlink=URL, from a tapped link, and this prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        String link = System.getProperty("link");
        // Without -Dlink the intent is a launcher start; with it, a browsable VIEW of the parsed
        // URL.
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Naming the class makes the intent explicit, so Robolectric builds MainActivity for
        // either action.
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("loading: " + shadowOf(activity.webView).getLastLoadedUrl());
        System.out.println("splash visible: " + (activity.splashView.getVisibility() == View.VISIBLE));
        System.out.println("progress bar visible: " + (activity.progressBar.getVisibility() == View.VISIBLE));
        System.out.println("error view visible: " + (activity.errorView.getVisibility() == View.VISIBLE));
    }
}
