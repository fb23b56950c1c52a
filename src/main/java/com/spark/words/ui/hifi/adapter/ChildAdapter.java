/*
 * Binds each nested child category row to its name only. Taps on these rows are handled by the
 * touch listener that ContentAdapter adds to the nested list.
 */
package com.spark.words.ui.hifi.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.words.R;
import com.spark.words.model.TreeList;
import com.spark.words.widget.MyViewHolder;

import java.util.List;

public class ChildAdapter extends BaseQuickAdapter<TreeList, MyViewHolder> {
    public ChildAdapter(int layoutResId, List<TreeList> data) {
        super(layoutResId, data);
    }

    /**
     * Returning the project's holder type lets convert receive a MyViewHolder.
     */
    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(MyViewHolder helper, TreeList item) {
        helper.setText(R.id.tv_hifi_chTitle, item.getName());
    }
}
