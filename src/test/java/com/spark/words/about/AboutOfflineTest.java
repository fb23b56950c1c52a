/*
 * Drives the About and offline screens through the running app under Robolectric. The first test
 * opens About from the home screen, checks that the web view was loaded with Api.getHeader as its
 * Authorization header, shows the expected text and has both scroll bars disabled, and then
 * returns to the same home activity. It then removes the web base-URL property and checks that the
 * page address falls back to https. The second test routes to "offline" by name and checks that
 * its view binding has a root.
 */
package com.spark.words.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.lanlaza.TRouter;
import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.api.Api;
import com.spark.words.ui.about.AboutActivity;
import com.spark.words.ui.offline.OffLineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutOfflineTest {
    @Test
    public void aboutLoadsItsPageWithTheAuthHeaderAndNoScrollBarsAndGoesBack() throws Exception {
        Activity home = Host.launch();
        home.findViewById(R.id.rl_mine_about).performClick();
        Host.settle(0);
        // The cast doubles as a check that the tap opened AboutActivity and not some other screen.
        AboutActivity about = (AboutActivity) Host.front();
        WebView web = (WebView) about.findViewById(R.id.wv_about_text);
        assertEquals(Api.getHeader(), shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals("单词：查词、背词、生词本和晨读夜读，帮助中学生每天积累词汇。", Host.page(web));
        assertFalse(web.isHorizontalScrollBarEnabled());
        assertFalse(web.isVerticalScrollBarEnabled());
        about.findViewById(R.id.iv_about_back).performClick();
        Host.settle(0);
        // The check is for identity, so the back button must finish About and reveal the original
        // home rather than start a new one.
        assertSame(home, Host.front());

        // clearProperty returns the previous value, and the finally block puts it back so that
        // later tests still see the configured web base URL.
        String pages = System.clearProperty("words.web.baseUrl");
        try {
            home.findViewById(R.id.rl_mine_about).performClick();
            // Here settle's return value is used directly as the new front activity, which is the
            // second About instance.
            web = Host.settle(0).findViewById(R.id.wv_about_text);
            assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
        } finally {
            System.setProperty("words.web.baseUrl", pages);
        }
    }

    @Test
    public void offlineRouteOpensItsBoundPage() {
        Host.launch();
        TRouter.go("offline");
        OffLineActivity offline = (OffLineActivity) Host.settle(0);
        assertNotNull(offline.mViewBinding.getRoot());
    }
}
