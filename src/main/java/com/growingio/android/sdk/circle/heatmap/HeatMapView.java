/*
 * Draws a heat map overlay in which each data point becomes a child view showing a cached circle
 * bitmap, with color and opacity rising with the point's count. Construction starts generateTask
 * on its own thread and posts refreshTask after a delay. initGradient builds a 256-entry color
 * table, initCircle draws a soft disc, and cacheBitmap recolors the disc once per percent.
 * setPoints fixes maxValue, setData supplies the points, and updateViews adds, moves and prunes
 * child views from a snapshot of that data.
 */
package com.growingio.android.sdk.circle.heatmap;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.circle.OverlayLayout;
import com.growingio.android.sdk.collection.AppState;
import com.growingio.android.sdk.model.HeatMapItem;
import com.growingio.android.sdk.model.HeatMapNode;
import com.growingio.android.sdk.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HeatMapView extends OverlayLayout {

    private final int maxPercent = 100;
    private final int circleSize = 150;
    private final int circleRadius = circleSize / 2;
    private final int circleCenter = circleRadius;
    /**
     * 256 entries, so any 8-bit alpha from 0 to 255 can index gradientColors directly.
     */
    private final int gradientSize = 256;
    /**
     * Upper bound on the alpha written into heat pixels, so even the hottest circle stays partly
     * see-through.
     */
    private final int maxAlpha = 200;

    private final int refreshDelay = 15;

    private Context context;
    private int maxValue;
    private HeatMapNode[] points;

    private int[] gradientColors;
    private Bitmap circleBitmap;
    /**
     * Current HeatPoint objects; updateViews walks tempData, a copy made at the start of each
     * pass, not this list.
     */
    private ArrayList heatData = new ArrayList();
    private ArrayList tempData = new ArrayList();

    /**
     * Maps an Integer percent to its recolored circle, so points with the same percent share one
     * bitmap.
     */
    private HashMap bitmapCache = new HashMap();
    private ArrayList views = new ArrayList();

    @TargetApi(11)
    public HeatMapView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Scales a count against maxValue with integer division: maxValue 40 and value 10 give 25, and
     * value 7 gives 17; with maxValue 0, as after empty points, every value maps to 50.
     */
    private int toPercent(int value) {
        if (maxValue == 0) {
            return maxPercent / 2;
        } else {
            return value * maxPercent / maxValue;
        }
    }

    private Bitmap applyAlpha(Bitmap originBitmap, float alpha) {
        final int width = originBitmap.getWidth();
        final int height = originBitmap.getHeight();
        final int len = width * height;

        final int[] pixels = new int[len];
        originBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < len; i++) {
            // Scales the source pixel alpha: 255 times 0.7 gives 178, which stays under maxAlpha;
            // 255 times 1.0 gives 255, written as 200 but colored with gradientColors[255], the
            // red end.
            int mAlpha = (int) (((pixels[i] >> 24) & 0xFF) * alpha);
            // the alpha is capped, the color is picked by the uncapped alpha
            pixels[i] = (mAlpha > maxAlpha ? maxAlpha : mAlpha) << 24 | gradientColors[mAlpha] & 0x00FFFFFF;
        }
        // Writes the pixels back into the same bitmap, so the argument is changed in place as well
        // as returned.
        originBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return originBitmap;
    }

    private Bitmap getCachedBitmap(HeatPoint point) {
        return (Bitmap) bitmapCache.get(toPercent(point.value));
    }

    private Runnable generateTask = new HeatMapInitTask(this);

    final void initGradient() {
        final int len = gradientSize;
        // Stops at 0.25, 0.55, 0.85 and 1.0 of the 256-pixel line: indexes below about 64 stay
        // blue, green peaks near 141, yellow near 218 and red at 255.
        final int[] colors = new int[] { 0xFF0000FF,/* 蓝色 */
                0xFF00FF00, /* 绿色 */
                0xFFFFFF00, /* 黄色 */
                0xFFFF0000 /* 红色 */
        };
        final float[] position = new float[] { 0.25f, 0.55f, 0.85f, 1.0f };
        final Bitmap colorBitmap = Bitmap.createBitmap(len, 1, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(colorBitmap);
        final Paint paint = new Paint();
        final Shader shader = new LinearGradient(0, 0, len, 1, colors, position, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawLine(0, 0, len, 1, paint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        gradientColors = new int[gradientSize];
        colorBitmap.getPixels(gradientColors, 0, len, 0, 0, len, 1);
    }

    final void initCircle() {
        final float r = circleRadius;
        final float rx = circleCenter;

        // Opaque black out to 15% of the 75-pixel radius, about 11 pixels, then fading to
        // transparent at the rim; only this alpha matters, because applyAlpha replaces the RGB.
        final RadialGradient mGradient = new RadialGradient(rx, rx, r, new int[] { 0xFF000000, 0xFF000000, 0x00000000 }, new float[] { 0f, 0.15f, 1f }, Shader.TileMode.CLAMP);

        final Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(mGradient);

        final RectF rect = new RectF(0.0f, 0.0f, r * 2.0f, r * 2.0f);

        circleBitmap = Bitmap.createBitmap(circleSize, circleSize, Bitmap.Config.ARGB_8888);

        final Canvas mCanvas = new Canvas(circleBitmap);
        mCanvas.drawOval(rect, mPaint);
    }

    private void init(Context context) {
        this.context = context;
        setBackgroundColor(0x33000000);
        Thread colorThread = new Thread(generateTask);
        colorThread.start();
        ThreadUtil.postDelayed(refreshTask, refreshDelay);
    }

    private void addHeatView(View view) {
        views.add(view);
        addView(view);
    }

    void cacheBitmap(int perc) {
        float alpha = (perc / (float) maxPercent) * 0.6f + 0.4f;
        // Each percent is recolored at most once; a later call with the same percent keeps the
        // bitmap already stored.
        if (!bitmapCache.containsKey(perc)) {
            Bitmap mBitmap = Bitmap.createBitmap(circleBitmap);
            mBitmap = applyAlpha(mBitmap, alpha);
            bitmapCache.put(perc, mBitmap);
        }
    }

    final void updateViews() {
        // temp copy
        tempData.clear();
        // Because the loop works on a snapshot, changes to heatData during this pass don't alter
        // it.
        tempData.addAll(heatData);

        final int count = tempData.size();
        // a new drawTag for flushing unused views
        final Object drawTag = new Object();

        for (int i = 0; i < count; i++) {
            HeatPoint item = (HeatPoint) tempData.get(i);

            // acquire a view for this item
            if (item.viewObject == null) {
                // With no cached bitmap for this percent, the item gets no view this pass and is
                // tried again on the next call.
                Bitmap bitmap = getCachedBitmap(item);
                if (bitmap != null) {
                    item.createView(context, bitmap);
                    addHeatView(item.viewObject);
                }
            }
            // Re-adds a view that has lost its parent; a view just added above already has one, so
            // it is not added twice.
            if (item.viewObject != null && item.viewObject.getParent() == null) {
                addHeatView(item.viewObject);
            }

            // re-place the view, etc.
            if (item.viewObject != null && item.needsUpdate()) {
                // Only items that need an update get this pass's drawTag, and the tag key here
                // must match the one read in the pruning loop below.
                item.updatePosition();
                // mark it is used
                item.viewObject.setTag(84159249, drawTag);
            }
        }

        int viewCount = views.size();
        for (int j = 0; j < viewCount; j++) {
            View view = (View) views.get(j);
            // not in drawTag, should be removed
            if (view.getTag(84159249) != drawTag) {
                // A view survives only if its item set this pass's drawTag; tags from earlier
                // passes are different objects and never match.
                removeHeatView(view);
                // Stepping j and viewCount back makes up for the removal shifting the next view
                // into index j.
                j--;
                viewCount--;
            }
        }
    }

    private void removeHeatView(View view) {
        views.remove(view);
        removeView(view);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void clear() {
        this.points = new HeatMapNode[0];
        heatData.clear();
    }

    private void computeMax() {
        maxValue = 0;
        // Needs points and each node's items to be non-null; with no items, or only counts of 0 or
        // less, maxValue stays 0.
        int pointCount = points.length;
        for (int i = 0; i < pointCount; i++) {
            HeatMapNode node = points[i];
            HeatMapItem[] pointDatas = node.getItems();
            int pLen = pointDatas.length;
            for (int j = 0; j < pLen; j++) {
                HeatMapItem pointData = pointDatas[j];

                int value = pointData.getCount();
                if (value > maxValue) {
                    maxValue = value;
                }
            }
        }
    }

    public void setData(ArrayList data) {
        heatData.clear();
        heatData.addAll(data);
    }

    public void setPoints(HeatMapNode[] points) {
        this.points = points;
        // maxValue is computed before the empty check, so an empty array yields maxValue 0 and
        // also shows a short toast.
        computeMax();
        if (points.length == 0) {
            Context context = AppState.getInstance().getContext();
            Toast.makeText(context, "当前页面尚无热图数据", Toast.LENGTH_SHORT).show();
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    Runnable refreshTask = new HeatMapRefreshTask(this);

}
