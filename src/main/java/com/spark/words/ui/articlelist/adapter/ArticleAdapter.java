/*
 * Binds each NightList to an item row, showing its title and creation date, and builds rows as
 * MyViewHolder so convert receives that holder type.
 */
package com.spark.words.ui.articlelist.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.words.R;
import com.spark.words.model.NightList;
import com.spark.words.widget.MyViewHolder;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<NightList, MyViewHolder> {

    public ArticleAdapter(int layoutResId, List<NightList> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(MyViewHolder helper, NightList item) {
        helper.setText(R.id.tv_article_word, item.getTitle());
        helper.setText(R.id.tv_article_time,item.getCreateDate());
    }

    @Override

    protected MyViewHolder createBaseViewHolder(View view) {
        // Overriding this gives BaseQuickAdapter a MyViewHolder for every row, matching the
        // adapter's second type argument.
        return new MyViewHolder(view);
    }
}
