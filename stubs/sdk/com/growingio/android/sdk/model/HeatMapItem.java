// Stands in for the GrowingIO SDK's heat map count of one element.
package com.growingio.android.sdk.model;

public class HeatMapItem {
    private final int count;

    public HeatMapItem(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
