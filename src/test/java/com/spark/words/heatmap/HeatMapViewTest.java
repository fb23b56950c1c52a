/*
 * Checks that the heat map overlay turns each heat point into a child view placed over its target
 * view, and that hiding a target removes its spot. Two buttons of known size are laid out in a
 * plain activity, and the overlay is added full size on top of the decor view. Nodes and points
 * are paired by the number each carries. The overlay builds its spots on the main looper, so the
 * test advances the looper in small steps until both spots appear. It then checks the centring
 * with a one-pixel tolerance.
 */
package com.spark.words.heatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.growingio.android.sdk.circle.heatmap.HeatMapView;
import com.growingio.android.sdk.circle.heatmap.HeatPoint;
import com.growingio.android.sdk.model.HeatMapItem;
import com.growingio.android.sdk.model.HeatMapNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HeatMapViewTest {
    @Test
    public void pointsBecomeViewsCentredOnTheirTargetsAndAHiddenTargetDropsItsView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        Button a = new Button(activity), b = new Button(activity);
        page.addView(a, 200, 100);
        page.addView(b, 300, 120);
        activity.setContentView(page);

        HeatMapView heatMap = new HeatMapView(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(heatMap,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 42 and 7 pair each node with the HeatPoint of the same number, which targets button a
        // and button b respectively.
        heatMap.setPoints(new HeatMapNode[]{new HeatMapNode(new HeatMapItem(42)), new HeatMapNode(new HeatMapItem(7))});
        ArrayList<HeatPoint> data = new ArrayList<>();
        data.add(new HeatPoint(a, 42));
        data.add(new HeatPoint(b, 7));
        heatMap.setData(data);
        heatMap.show();
        // Runs at most 200 rounds, each sleeping 10 ms of real time and idling the main looper 15
        // ms. This leaves time for both real threads and posted messages, and the loop stops early
        // once both spots exist.
        for (int i = 0; i < 200 && heatMap.getChildCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
        // An extra idle lets any pending layout of the spots finish before their params are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(2, heatMap.getChildCount());
        // Booleans compared with != are true only when exactly one is true, so each spot must sit
        // over one of the two buttons, never both or neither.
        assertTrue(centredOn(heatMap, heatMap.getChildAt(0), a) != centredOn(heatMap, heatMap.getChildAt(0), b));
        assertTrue(centredOn(heatMap, heatMap.getChildAt(1), a) != centredOn(heatMap, heatMap.getChildAt(1), b));

        // After b is hidden and the looper idles, the overlay must drop b's spot and keep only
        // a's.
        b.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(1, heatMap.getChildCount());
        assertTrue(centredOn(heatMap, heatMap.getChildAt(0), a));

        // An empty node array gives the no-data toast instead of an empty overlay.
        heatMap.setPoints(new HeatMapNode[0]);
        assertEquals("当前页面尚无热图数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Shifts the target's centre into overlay coordinates and compares it with the spot's centre,
     * taken from its FrameLayout margins and size. Example: a target at overlay x 0 with width 200
     * has centre 100, and a spot with leftMargin 75 and width 50 also centres at 100, a difference
     * of 0. The 1 px tolerance absorbs integer halving. The spot's params must be
     * FrameLayout.LayoutParams or the cast throws.
     */
    private static boolean centredOn(View overlay, View spot, View target) {
        int[] targetAt = new int[2], overlayAt = new int[2];
        target.getLocationOnScreen(targetAt);
        overlay.getLocationOnScreen(overlayAt);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) spot.getLayoutParams();
        return Math.abs(targetAt[0] - overlayAt[0] + target.getWidth() / 2 - lp.leftMargin - lp.width / 2) <= 1
                && Math.abs(targetAt[1] - overlayAt[1] + target.getHeight() / 2 - lp.topMargin - lp.height / 2) <= 1;
    }
}
