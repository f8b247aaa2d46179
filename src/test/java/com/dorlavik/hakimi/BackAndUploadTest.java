/*
 * Drives MainActivity under Robolectric to check back presses, the web page's file chooser and the
 * result-registry value classes. Each test gets a fresh activity that has already been set up. A
 * chooser request goes through the WebView's chrome client and a simulated activity result, and
 * ends at a page callback that appends every answer to a list. A proxy WebView provider is
 * installed before each test and cleared after it, so the activity has chooser-result parsing to
 * call. The final test round-trips ActivityResult and IntentSenderRequest through a Parcel.
 */
package com.dorlavik.hakimi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Back presses through the back dispatcher, and file upload through the result registry.
 */
@RunWith(RobolectricTestRunner.class)
public class BackAndUploadTest {
    /**
     * This is the URI the simulated picker returns, and the tests compare it with what the page
     * receives.
     */
    private static final Uri PHOTO = Uri.parse("content://media/photo/1");
    /**
     * Field initializers run for each test instance, so every test has its own activity that has
     * gone through create, start and resume.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    /**
     * Every array handed to the page callback is appended in order, including the null used for a
     * cancelled or replaced request.
     */
    private final List<Uri[]> answers = new ArrayList<>();
    private final ValueCallback<Uri[]> pageCallback = answers::add;

    /**
     * The host's part that Robolectric's WebView lacks: the provider's parsing of a chooser result.
     */
    @Before
    public void provideFileChooserResultParsing() {
        // The statics answer any call with a one-element array holding the result Intent's data
        // when the code is RESULT_OK and an Intent is present, and with null otherwise. For
        // example, RESULT_CANCELED gives null.
        Object statics = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{WebViewFactoryProvider.Statics.class},
                (proxy, method, args) -> (int) args[0] == Activity.RESULT_OK && args[1] != null
                        ? new Uri[]{((Intent) args[1]).getData()} : null);
        // The provider answers only getStatics with the proxy above. Every other method returns
        // null.
        Object provider = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{WebViewFactoryProvider.class},
                (proxy, method, args) -> method.getName().equals("getStatics") ? statics : null);
        // The proxy is placed into WebViewFactory's static sProviderInstance field by reflection.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", provider);
    }

    @After
    public void dropProvider() {
        // Resetting the static field stops this proxy from reaching later tests that run in the
        // same process.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", null);
    }

    /**
     * Calls the chrome client the activity installed on its WebView, as the page does for a file
     * input. The result says whether the client took the request and will answer pageCallback
     * later.
     */
    private boolean showFileChooser() {
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                // Of these parameters only createIntent matters to the launch, and the tests find
                // its intent wrapped as the chooser's EXTRA_INTENT.
                return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
        };
        return shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, pageCallback, params);
    }

    private void pressBack() {
        activity.onBackPressed();
    }

    @Test
    public void backGoesBackInHistoryAndHidesTheErrorView() {
        shadowOf(activity.webView).setCanGoBack(true);
        activity.errorView.setVisibility(View.VISIBLE);
        // Both presses call goBack, since two presses give two goBack calls, and the first one
        // also hides the error view.
        pressBack();
        assertEquals(View.GONE, activity.errorView.getVisibility());
        pressBack();
        assertEquals(2, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutHistoryASecondPressWithinTwoSecondsFinishesAndALaterOneWarnsAgain() {
        Host.pass(5000);
        activity.errorView.setVisibility(View.VISIBLE);
        // With no web history, the first press only shows a warning toast.
        pressBack();
        assertEquals(activity.getString(0x7f0d0028), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        Host.pass(2000);
        // Two seconds after the warning counts as too late, so this press warns again and the
        // toast count reaches two.
        pressBack();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        Host.pass(1500);
        // 1500 ms after the second warning is inside the window, so this press finishes the
        // activity without calling goBack.
        pressBack();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity.webView).getGoBackInvocations());
    }

    @Test
    public void fileChooserLaunchesTitledChooserAndHandsTheChosenUriToThePage() {
        assertTrue(showFileChooser());
        ShadowActivity.IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, launched.intent.getAction());
        assertEquals(activity.getString(0x7f0d0024), launched.intent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_GET_CONTENT, launched.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // Request codes come from the generator and are at least 65536.
        assertTrue(launched.requestCode >= 65536);
        // The simulated chooser result reaches the page as an array holding PHOTO, parsed by the
        // proxy statics.
        shadowOf(activity).receiveResult(launched.intent, Activity.RESULT_OK, new Intent().setData(PHOTO));
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{PHOTO}, answers.get(0));
        // After answering, the activity clears its stored callback, so the next request starts
        // with none pending.
        assertNull(activity.fileChooserCallback);
    }

    @Test
    public void cancelAnswersNullAndASecondRequestAnswersThePendingOneFirst() {
        showFileChooser();
        Intent first = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A second request while the first is still open answers the first one at once with null.
        showFileChooser();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        // The late cancellation of the first launch gives a second null answer and clears the
        // stored callback.
        shadowOf(activity).receiveResult(first, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
        assertNull(activity.fileChooserCallback);
    }

    @Test
    public void withNoChooserAppTheRequestIsRefusedAndCleared() {
        // checkActivities(true) makes starting an activity that has no handler throw, as on a
        // device with no chooser app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(showFileChooser());
        assertNull(activity.fileChooserCallback);
        // launchedKeys is empty again, which shows the launcher removed its key when onLaunch
        // threw.
        assertTrue(activity.activityResultRegistry.launchedKeys.isEmpty());
    }

    @Test
    public void aResultWhileStoppedIsKeptUntilTheNextStart() {
        showFileChooser();
        Intent launched = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Pausing and stopping removes the key's callback, so a result now has to wait for the
        // next start.
        controller.pause().stop();
        // The result arrives while the activity is stopped and is held by the registry instead of
        // reaching the page.
        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK, new Intent().setData(PHOTO));
        assertTrue(answers.isEmpty());
        // Starting again delivers the held result exactly once.
        controller.start();
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{PHOTO}, answers.get(0));
    }

    @Test
    public void afterDestroyTheLauncherIsUnregistered() {
        // Destroy unregisters the key, so the launcher finds no request code and launch throws
        // IllegalStateException.
        controller.pause().stop().destroy();
        assertThrows(IllegalStateException.class, () -> activity.fileChooserLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT)));
    }

    /**
     * Writes the value, rewinds to position 0 and reads a copy through the creator. Without the
     * rewind, reading would begin after the written data.
     */
    private static <T extends Parcelable> T readBack(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void resultsAndSenderRequestsReadBackFromAParcel() {
        b.ActivityResult result = readBack(new b.ActivityResult(new Intent("pick").setData(PHOTO), Activity.RESULT_OK), b.ActivityResult.CREATOR);
        assertEquals(Activity.RESULT_OK, result.resultCode);
        assertEquals(PHOTO, result.data.getData());
        // A null Intent writes flag 0, and the copy's data comes back null.
        assertNull(readBack(new b.ActivityResult(null, 3), b.ActivityResult.CREATOR).data);
        // A null sender and two distinct ints check that each field comes back in its own place.
        b.IntentSenderRequest request = readBack(new b.IntentSenderRequest(null, new Intent("fill"), 4, 2), b.IntentSenderRequest.CREATOR);
        assertNull(request.intentSender);
        assertEquals("fill", request.fillInIntent.getAction());
        assertEquals(4, request.flagsMask);
        assertEquals(2, request.flagsValues);
    }
}
