// Stands in for the GrowingIO SDK's heat map setup: gradient, circle and one bitmap per percent.
package com.growingio.android.sdk.circle.heatmap;

final class HeatMapInitTask implements Runnable {
    private final HeatMapView view;

    HeatMapInitTask(HeatMapView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.initGradient();
        view.initCircle();
        for (int percent = 0; percent <= 100; percent++) {
            view.cacheBitmap(percent);
        }
    }
}
