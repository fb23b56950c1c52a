// Stands in for BaseRecyclerViewAdapterHelper 2.x's draggable adapter (rows are handled as in BaseQuickAdapter).
package com.chad.library.adapter.base;

import java.util.List;

/**
 * No drag or swipe support here, unlike the library's draggable adapter.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
