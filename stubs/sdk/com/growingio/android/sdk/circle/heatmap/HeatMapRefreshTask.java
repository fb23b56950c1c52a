// Stands in for the GrowingIO SDK's heat map refresh: re-places the point views every 15 ms.
package com.growingio.android.sdk.circle.heatmap;

import com.growingio.android.sdk.utils.ThreadUtil;

final class HeatMapRefreshTask implements Runnable {
    private final HeatMapView view;

    HeatMapRefreshTask(HeatMapView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateViews();
        ThreadUtil.postDelayed(this, 15);
    }
}
