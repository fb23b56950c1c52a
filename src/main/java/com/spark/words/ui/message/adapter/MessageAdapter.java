/*
 * Binds each MessageDataBean to one row of a draggable list, putting its creation date, intro and
 * title into three text views. The adapter builds MyViewHolder instances instead of the library's
 * default holder type.
 */
package com.spark.words.ui.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.spark.words.R;
import com.spark.words.model.MessageDataBean;
import com.spark.words.widget.MyViewHolder;

import java.util.List;

public class MessageAdapter extends BaseItemDraggableAdapter<MessageDataBean, MyViewHolder> {


    public MessageAdapter(int layoutResId, List<MessageDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, MessageDataBean item) {
        helper.setText(R.id.tv_mes_time, item.getCreateDate());
        helper.setText(R.id.tv_mes_content, item.getIntro());
        helper.setText(R.id.tv_mes_title, item.getTitle());
    }

    /**
     * Overriding this makes the base adapter create MyViewHolder, matching the type convert
     * receives.
     */
    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

}
