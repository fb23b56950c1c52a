/*
 * Fills one list row per hot word: the word's name, the name and first paraphrase of its first
 * feature, and a badge whose content depends on the saved theme setting. convert does the binding
 * and createBaseViewHolder supplies the row holder.
 */
package com.spark.words.ui.inquire.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.words.R;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.model.HotWords;
import com.spark.words.widget.MyViewHolder;
import com.spark.words.widget.PatternUtils;

import java.util.List;

public class InquireAdapter extends BaseQuickAdapter<HotWords, MyViewHolder> {

    public InquireAdapter(int layoutResId, List<HotWords> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, HotWords item) {
        helper.setText(R.id.item_inquire_word, item.getName());
        // Cleared first so rows without features don't keep the recycled view's texts.
        helper.setText(R.id.item_inquire_property, "");
        helper.setText(R.id.item_inquire_implication, "");
        if (item.getFeatureList() != null && item.getFeatureList().size() > 0) {
            helper.setText(R.id.item_inquire_property, item.getFeatureList().get(0).getName());
        }
        // The paraphrase is shown only when the first feature and its first paraphrase both exist,
        // and its content goes through PatternUtils.datFormat before display.
        if (item.getFeatureList() != null && item.getFeatureList().size() > 0
                && item.getFeatureList().get(0) != null && item.getFeatureList().get(0).getParaphraseList() != null
                && item.getFeatureList().get(0).getParaphraseList().size() > 0)
            helper.setText(R.id.item_inquire_implication, PatternUtils.datFormat(item.getFeatureList().get(0)
                    .getParaphraseList().get(0).getContent()));
        // Theme 0 shows the frequency, for example "120" gives " • 考频  120+" and "42" gives " • 考频
        // 42"; getFrequency must parse as an integer or parseInt throws.
        if (SpUtil.getTheme() == 0) {
            if (Integer.parseInt(item.getFrequency()) > 99) {
                helper.setText(R.id.item_inquire_number, " • 考频  " + item.getFrequency() + "+");
            } else {
                helper.setText(R.id.item_inquire_number, " • 考频  " + item.getFrequency());
            }
        } else {
            // Levels "0" and "1" have their own labels, and any other level value falls to the
            // last label.
            if (item.getCategoryInfo().getLevel().equals("0")) {
                helper.setText(R.id.item_inquire_number, " • 简单");
            } else if (item.getCategoryInfo().getLevel().equals("1")) {
                helper.setText(R.id.item_inquire_number, " • 核心");
            } else {
                helper.setText(R.id.item_inquire_number, " • 进阶");
            }
        }
    }

    /**
     * Returns MyViewHolder so that convert receives that holder type.
     */
    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }
}
