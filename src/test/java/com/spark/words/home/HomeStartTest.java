/*
 * Exercises what launching the home screen sets off. It downloads two HTML templates and a version
 * record from ApiServer, downloads a newer package under certain network conditions, and updates
 * the home tabs when a user signs in. Each Host.launch re-runs the start-up checks, so tests
 * change the server's advertised version or the emulated wifi state between launches. Results are
 * read back through SpUtil and the media files from OssUtil. Tests that change the version restore
 * "1.0.0" with an empty package in finally, so later tests start from the default.
 */
package com.spark.words.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.base.utils.OssUtil;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    @Test
    public void startDownloadsBothTemplatesAndStoresTheFirstVersion() throws Exception {
        Host.launch();
        // Media files 3 and 4 must match the word and article pages the server serves, byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/article.html")), read(OssUtil.getOutputMediaFile(4)));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/word.html")), read(OssUtil.getOutputMediaFile(3)));
        // A first launch stores the server's version and records that no package has been
        // downloaded.
        assertEquals("1.0.0", SpUtil.getCode().getCode());
        assertFalse(SpUtil.getApk());
    }

    @Test
    public void newerVersionIsDownloadedOnlyOverWifiAndABadPackageIsRefused() throws Exception {
        Host.launch();
        byte[] apk = "not a signed package".getBytes();
        ApiServer.setVersion("1.0.1", apk);
        try {
            // With wifi reported but disconnected, the newer version is neither recorded nor
            // fetched.
            wifi(false);
            Host.launch();
            assertEquals("1.0.0", SpUtil.getCode().getCode());
            assertFalse(SpUtil.getApk());

            // Once wifi is connected, a launch stores "1.0.1", sets the package flag and writes
            // the exact served bytes to media file 5.
            wifi(true);
            Host.launch();
            assertEquals("1.0.1", SpUtil.getCode().getCode());
            assertTrue(SpUtil.getApk());
            assertArrayEquals(apk, read(OssUtil.getOutputMediaFile(5)));

            // A further launch offers the downloaded package in a dialog titled with the version.
            // Accepting it with bytes that are not a signed package shows the refusal toast,
            // starts nothing outside the app and clears the package flag.
            Host.launch();
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("单词 1.0.1", shadowOf(offer).getTitle());
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.settle(0);
            assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
            assertTrue(Host.outside.isEmpty());
            assertFalse(SpUtil.getApk());
        } finally {
            ApiServer.setVersion("1.0.0", new byte[0]);
        }
    }

    @Test
    public void aShorterNewerVersionIsFetchedAndNoWifiInfoDownloadsNothing() throws Exception {
        Host.launch();
        byte[] apk = "a newer package".getBytes();
        // "1.1" has fewer parts than "1.0.0" but must still count as newer, so the comparison
        // cannot go by length.
        ApiServer.setVersion("1.1", apk);
        try {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Wifi info that is null must lead to no download, and must not surface an exception
            // message in a toast.
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
            Host.launch();
            assertEquals("1.0.0", SpUtil.getCode().getCode());
            // String.valueOf turns a missing toast into "null", so the contains check never meets
            // a null.
            assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Exception"));
            wifi(true);
            Host.launch();
            assertEquals("1.1", SpUtil.getCode().getCode());
            assertArrayEquals(apk, read(OssUtil.getOutputMediaFile(5)));
        } finally {
            ApiServer.setVersion("1.0.0", new byte[0]);
        }
    }

    @Test
    public void juniorSignInChangesInquireAndReciteTabsOnResume() throws Exception {
        // The user is created with "21" and signed in through the mine panel. On return, the same
        // home instance must rewrite its inquire and recite labels.
        String phone = Users.newUser("21");
        HomeActivity home = (HomeActivity) Host.launch();
        assertEquals("每日高考热词", text(home, R.id.tv_inquire_hotTitle));
        assertEquals("高考", text(home, R.id.tv_recite_tag));
        home.findViewById(R.id.rl_mine_detail).performClick();
        Host.settle(0);
        Users.signInOnScreen(phone);
        assertSame(home, Host.front());
        assertEquals("每日考试词汇", text(home, R.id.tv_inquire_hotTitle));
        assertEquals("核心词汇", text(home, R.id.iv_inquire_icon));
        assertEquals("中考", text(home, R.id.tv_recite_tag));
    }

    /**
     * Registers wifi NetworkInfo whose detailed state and connected flag both follow on, with
     * availability always true.
     */
    private static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, on));
    }

    private static byte[] read(File f) throws Exception {
        return Files.readAllBytes(f.toPath());
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
