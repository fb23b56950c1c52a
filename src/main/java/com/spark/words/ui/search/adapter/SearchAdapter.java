/*
 * Multi-type list adapter over HotWords. Each item's getItemType picks the row layout registered
 * for it. Only type 1 rows get data bound; type 2 rows show their layout as drawn.
 */
package com.spark.words.ui.search.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.spark.words.R;
import com.spark.words.model.FeatureListBean;
import com.spark.words.model.HotWords;
import com.spark.words.widget.MyViewHolder;
import com.spark.words.widget.PatternUtils;

import java.util.List;

/**
 * Word rows (type 1: the word and its first paraphrase) and the clear-history row (type 2).
 */
public class SearchAdapter extends BaseMultiItemQuickAdapter<HotWords, MyViewHolder> {

    public SearchAdapter(List<HotWords> data) {
        super(data);
        addItemType(1, R.layout.item_search);
        addItemType(2, R.layout.item_search_clear);
    }

    @Override
    protected void convert(MyViewHolder helper, HotWords item) {
        // Any type other than 1 is left unbound.
        if (item.getItemType() != 1) return;
        helper.setText(R.id.tv_word, item.getName());
        // The paraphrase defaults to empty when the feature list or its first paraphrase list is
        // null or empty. This way a recycled row never keeps an earlier word's text.
        String paraphrase = "";
        if (item.getFeatureList() != null && item.getFeatureList().size() > 0) {
            FeatureListBean feature = item.getFeatureList().get(0);
            if (feature.getParaphraseList() != null && feature.getParaphraseList().size() > 0)
                paraphrase = PatternUtils.datFormat(feature.getParaphraseList().get(0).getContent());
        }
        helper.setText(R.id.tv_paraphrase, paraphrase);
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }
}
