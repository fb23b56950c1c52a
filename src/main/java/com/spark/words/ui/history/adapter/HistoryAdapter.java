/*
 * Binds each history entry to a row showing its name and a one-line meaning, with the audio and
 * collect icons hidden. hindContent flips one flag shared by all rows and redraws them, so the
 * meanings are either all masked with asterisks or all shown.
 */
package com.spark.words.ui.history.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.words.R;
import com.spark.words.model.HistoryDataBean;
import com.spark.words.widget.MyViewHolder;

import java.util.List;

/**
 * 历史数据列表
 */

public class HistoryAdapter extends BaseQuickAdapter<HistoryDataBean, MyViewHolder> {

    /**
     * When true, every row shows "******" instead of its meaning; starts false.
     */
    private boolean isHind = false;

    public HistoryAdapter(int layoutResId, List<HistoryDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final MyViewHolder helper, final HistoryDataBean item) {
        String con = "";
        // Only the first feature and its first paraphrase are shown, as name followed by content;
        // without a paraphrase the meaning stays empty.
        if (item.getFeatureList() != null && item.getFeatureList().size() > 0 &&
                item.getFeatureList().get(0) != null && item.getFeatureList().get(0).getParaphraseList() != null &&
                item.getFeatureList().get(0).getParaphraseList().size() > 0) {
            // Name and content are joined with no separator, e.g. a feature named "n." with
            // paraphrase "apple" gives "n.apple".
            con = item.getFeatureList().get(0).getName()
                    +
                    item.getFeatureList().get(0).getParaphraseList().get(0)
                            .getContent();
        }
        helper.setText(R.id.tv_tool_word, item.getName());
        helper.setText(R.id.tv_tool_content, con);
        if (isHind) {
            helper.setText(R.id.tv_tool_content, "******");
        } else {
            helper.setText(R.id.tv_tool_content, con);
        }
        ImageView audio = helper.getView(R.id.iv_tool_audio);
        ImageView coll = helper.getView(R.id.tv_tool_coll);

        // Both icons are hidden on every bind, so a recycled row never shows them.
        audio.setVisibility(View.GONE);
        coll.setVisibility(View.GONE);
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    /**
     * Each call toggles, so two calls restore the meanings; notifyDataSetChanged rebinds every
     * visible row.
     */
    public void hindContent() {
        isHind = !isHind;
        notifyDataSetChanged();
    }
}
