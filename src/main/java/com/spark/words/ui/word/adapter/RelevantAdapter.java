/*
 * List adapter that fills each row with one RelationListBean by writing the bean's name into
 * tv_relevant_word.
 */
package com.spark.words.ui.word.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.words.R;
import com.spark.words.model.RelationListBean;
import com.spark.words.widget.MyViewHolder;

import java.util.List;

public class RelevantAdapter extends BaseQuickAdapter<RelationListBean, MyViewHolder> {
    public RelevantAdapter(int layoutResId, List<RelationListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, RelationListBean item) {
        helper.setText(R.id.tv_relevant_word, item.getName());

    }

    /**
     * Overridden so the base adapter creates MyViewHolder instances, which match the adapter's
     * generic holder type, instead of its default holder.
     */
    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }
}
