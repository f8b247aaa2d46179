/*
 * Checks how MainActivityCallbacks.commitContent passes keyboard content to a View's
 * receive-content listener. One helper builds input-method content whose read grant is faked by a
 * proxy URI token. Another installs a listener that records the payload and either consumes it or
 * hands it back. The tests cover the payload's clip, source, link and extras, the boolean result,
 * and the refusal that follows a failed grant.
 */
package com.dorlavik.hakimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import app.webview.MainActivityCallbacks;

import com.android.internal.inputmethod.IInputContentUriToken;

import contentcompat.InputContentHolder;

import inputcontent.InputContentSource;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Keyboard content offered to a view through MainActivityCallbacks.commitContent.
 */
@RunWith(RobolectricTestRunner.class)
public class CommitContentTest {
    private static final Uri CONTENT = Uri.parse("content://keyboard/sticker/1");
    private static final Uri LINK = Uri.parse("https://keyboard.example/sticker/1");
    private final View view = new View(RuntimeEnvironment.getApplication());
    /**
     * This is the last payload the listener saw, and it stays null when the listener never runs.
     */
    private ContentInfo received;

    /**
     * When all is true the listener returns null, which consumes the whole payload. Otherwise it
     * returns the payload unchanged as unused.
     */
    private void viewKeeps(boolean all) {
        view.setOnReceiveContentListener(new String[]{"image/*"}, (target, payload) -> {
            received = payload;
            return all ? null : payload;
        });
    }

    /**
     * Content from the input method, whose read grant the system gives or refuses.
     */
    private static InputContentHolder content(boolean granted) {
        InputContentInfo info = new InputContentInfo(CONTENT, new ClipDescription("sticker", new String[]{"image/png"}), LINK);
        // Every call on the token throws SecurityException when granted is false, and returns null
        // otherwise.
        info.setUriToken((IInputContentUriToken) Proxy.newProxyInstance(CommitContentTest.class.getClassLoader(),
                new Class[]{IInputContentUriToken.class}, (proxy, method, args) -> {
                    if (!granted) {
                        throw new SecurityException("no grant");
                    }
                    return null;
                }));
        return new InputContentHolder(new InputContentSource(info));
    }

    @Test
    public void theViewReceivesTheContentFromTheInputMethod() {
        viewKeeps(true);
        Bundle opts = new Bundle();
        opts.putString("from", "keyboard");
        // commitContent returns true when the listener consumes the payload.
        assertTrue(new MainActivityCallbacks(view).commitContent(content(true), 0, opts));
        assertEquals(CONTENT, received.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, received.getSource());
        assertEquals(LINK, received.getLinkUri());
        // The caller's opts reach the listener inside the payload's extras.
        assertEquals("keyboard", received.getExtras().getString("from"));
        viewKeeps(false);
        // When the listener hands the payload back unused, commitContent returns false.
        assertFalse(new MainActivityCallbacks(view).commitContent(content(true), 0, opts));
    }

    @Test
    public void readPermissionIsAskedFirstAndTheContentInfoTravelsInACopyOfTheExtras() {
        viewKeeps(true);
        // Flag 1 asks for read permission first, so a refused grant returns false before the view
        // is offered anything.
        assertFalse(new MainActivityCallbacks(view).commitContent(content(false), 1, null));
        assertNull(received);
        InputContentHolder granted = content(true);
        Bundle opts = new Bundle();
        assertTrue(new MainActivityCallbacks(view).commitContent(granted, 1, opts));
        // The caller's Bundle stays empty, which shows the InputContentInfo is added to a copy of
        // the extras.
        assertTrue(opts.isEmpty());
        // The delivered extras carry the same InputContentInfo instance under the compat key.
        assertSame(((InputContentSource) granted.contentSource).info,
                received.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // With null opts, extras are still created to carry the InputContentInfo.
        assertTrue(new MainActivityCallbacks(view).commitContent(granted, 1, null));
        assertSame(((InputContentSource) granted.contentSource).info,
                received.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }
}
