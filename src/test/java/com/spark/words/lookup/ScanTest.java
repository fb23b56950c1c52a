/*
 * Covers the home scan button: the camera permission request, starting the scanner, and what the
 * app does with the scan result. The tests take the intents the app started from Host.outside and
 * answer them with receiveResult, imitating the permission dialog and the scanner. A link result
 * opens an in-app web page whose back button steps back through its history before closing. Any
 * other text shows an error toast.
 */
package com.spark.words.lookup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.zxing.client.android.Intents;
import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.ui.scanner.ScannerActivity;
import com.spark.words.ui.scanner.ScannerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** With the camera allowed, taps the scan button and hands the scanner's result back, as the camera screen would. */
    static Activity scan(String contents) {
        Activity home = Host.launch();
        // With the camera already granted, the tap goes straight to the scanner, which must be the
        // first outside intent.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.iv_inquire_search).performClick();
        Host.settle(0);
        Intent scanner = Host.outside.get(0).intent;
        assertEquals(ScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // The reply has the shape of a ZXing scan result: the contents and a "QR_CODE" format.
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        return Host.settle(0);
    }

    @Test
    public void aLinkOpensInTheScannerPageWhichGoesBackWithinItself() {
        Activity detail = scan("http://example.com/a");
        assertTrue(detail instanceof ScannerDetailActivity);
        WebView web = detail.findViewById(R.id.wv_scanner_detail);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://example.com/a", shadow.getLastLoadedUrl());

        // While the page has history, back calls goBack once and the screen stays open. Once it
        // has none, back finishes the screen. The no-cache setting is checked along the way.
        shadow.setCanGoBack(true);
        detail.findViewById(R.id.iv_detail_back).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());
        assertFalse(detail.isFinishing());
        shadow.setCanGoBack(false);
        detail.findViewById(R.id.iv_detail_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void scanAsksForTheCameraAndStartsTheScannerOnlyOnceGranted() {
        Activity home = Host.launch();
        String[] camera = {Manifest.permission.CAMERA};
        // The camera is first denied, then granted. Each tap issues a request for the camera,
        // which is the newest outside intent. The scanner must not start until a granted reply
        // arrives.
        for (int result : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            home.findViewById(R.id.iv_inquire_search).performClick();
            Host.settle(0);
            Intent asked = Host.outside.get(Host.outside.size() - 1).intent;
            assertArrayEquals(camera, asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
            assertFalse(scannerStarted());
            shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, camera)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
            Host.settle(0);
        }
        assertTrue(scannerStarted());
    }

    /**
     * Searches all outside intents for one whose explicit component is the scanner. Permission
     * requests may have no component, hence the null check.
     */
    private static boolean scannerStarted() {
        return Host.outside.stream().anyMatch(started -> started.intent.getComponent() != null
                && started.intent.getComponent().getClassName().equals(ScannerActivity.class.getName()));
    }

    @Test
    public void otherTextToasts() {
        // Plain text shows the error toast, and no scanner detail page is ever visited.
        scan("hello");
        assertEquals("二维码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Host.visited.contains("ScannerDetailActivity"));
    }
}
