// Stands in for the GrowingIO SDK's heat map node (the counts of one page element).
package com.growingio.android.sdk.model;

public class HeatMapNode {
    private final HeatMapItem[] items;

    public HeatMapNode(HeatMapItem... items) {
        this.items = items;
    }

    public HeatMapItem[] getItems() {
        return items;
    }
}
