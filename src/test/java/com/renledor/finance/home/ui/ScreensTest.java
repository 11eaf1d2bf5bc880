/*
 * Separate checks on small screens, each built with Robolectric and judged by the intents it
 * starts and the dialogs it shows. The contact screen dials the number its button shows. The
 * download screen asks before opening the package link and starts nothing when cancelled. The web
 * page screen shows the "web_title" extra and loads "web_url". The sign-in screen sets the flag
 * that DeviceUtils reads and then finishes.
 */
package com.renledor.finance.home.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renledor.finance.R;
import com.renledor.finance.a0000.ui.WebView_baseA;
import com.renledor.finance.mxxxx.ui.MXXXXLoginA;
import com.renledor.finance.mxxxx.util.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void contactDialsTheShownNumber() {
        LianXiA a = Robolectric.buildActivity(LianXiA.class).setup().get();
        TextView button = a.findViewById(R.id.button);
        button.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is built from the button's own text, so the test follows whatever number
        // the layout shows.
        assertEquals(Uri.parse("tel:" + button.getText()), dial.getData());
    }

    @Test
    public void downloadAsksThenOpensTheApkOrCancels() {
        XiaZaiA a = Robolectric.buildActivity(XiaZaiA.class).setup().get();
        a.findViewById(R.id.info_layout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("下载", shadowOf(ask).getTitle().toString());
        // The first tap only shows the dialog; nothing has started yet.
        assertNull(shadowOf(a).getNextStartedActivity());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the dialog's handler run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://res.download.example:8088/uploads/20151211/client_Android.apk", view.getDataString());

        // A second tap raises a new dialog; its negative button must dismiss it and start nothing.
        a.findViewById(R.id.info_layout).performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        Intent intent = new Intent().putExtra("web_title", "行情").putExtra("web_url", "http://www.home-portal.example/a.html");
        WebView_baseA a = Robolectric.buildActivity(WebView_baseA.class, intent).setup().get();
        assertEquals("行情", ((TextView) a.findViewById(R.id.webview_title)).getText().toString());
        WebView web = a.findViewById(R.id.webView_content);
        assertEquals("http://www.home-portal.example/a.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void signInIsRecordedAndCloses() {
        MXXXXLoginA a = Robolectric.buildActivity(MXXXXLoginA.class).setup().get();
        // Preferences start empty in each test, so the flag reads false before the tap.
        assertFalse(DeviceUtils.isLoggedIn(a));
        ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(DeviceUtils.isLoggedIn(a));
        assertTrue(a.isFinishing());
    }
}
