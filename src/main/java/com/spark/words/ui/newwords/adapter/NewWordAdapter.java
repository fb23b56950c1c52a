/*
 * Binds each DataBean to a draggable list row that shows the word's name and a short meaning taken
 * from its first feature, which can be masked. A single isHind flag is shared by all rows and
 * flipped by hindContent. Taps on a row's collect icon, content area and audio icon are passed by
 * adapter position to the ItemOnClick listener, which setListener must install before any row is
 * tapped. The audio tap also plays the icon's frame animation.
 */
package com.spark.words.ui.newwords.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.spark.words.R;
import com.spark.words.model.DataBean;
import com.spark.words.model.FeatureListBean;
import com.spark.words.widget.MyViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class NewWordAdapter extends BaseItemDraggableAdapter<DataBean, MyViewHolder> {

    public NewWordAdapter(int layoutResId, List<DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Applies to every row at once. While true, convert writes "******" in place of the meaning;
     * it starts false.
     */
    private boolean isHind = false;
    private NewWordAdapter.ItemOnClick itemOnClick;

    public void setListener(NewWordAdapter.ItemOnClick click) {
        itemOnClick = click;
    }

    @Override
    protected void convert(MyViewHolder helper, DataBean item) {

        String meaning = "";
        // The meaning is the first feature's name plus its first paraphrase; with no features or
        // no paraphrase it stays the empty string.
        if (item.getFeatureList() != null && item.getFeatureList().size() > 0) {
            if (item.getFeatureList().get(0) != null && item.getFeatureList().get(0).getParaphraseList() != null
                    && item.getFeatureList().get(0).getParaphraseList().size() > 0) {
                FeatureListBean feature = item.getFeatureList().get(0);
                // Name and paraphrase are joined with no separator, so a name "n." and a
                // paraphrase "apple" give "n.apple".
                meaning = feature.getName() + feature.getParaphraseList().get(0).getContent();
            }
        }
        helper.setText(R.id.tv_tool_word, item.getName());
        helper.setText(R.id.tv_tool_content, meaning);
        if (isHind) {
            helper.setText(R.id.tv_tool_content, "******");
        } else {
            helper.setText(R.id.tv_tool_content, meaning);
        }
        AutoRelativeLayout contentLayout = helper.getView(R.id.arl_tool_content);
        ImageView audioView = helper.getView(R.id.iv_tool_audio);
        ImageView collView = helper.getView(R.id.tv_tool_coll);

        // The selected state is written in both branches because recycled holders would otherwise
        // keep the previous row's collect state.
        if (item.coll){
            collView.setSelected(true);
        }else {
            collView.setSelected(false);
        }

        // Positions are read when the click happens rather than captured at bind time, so they
        // stay correct after a drag moves the row.
        collView.setOnClickListener(view -> itemOnClick.isColl(helper.getAdapterPosition()));
        contentLayout.setOnClickListener(view -> itemOnClick.content(helper.getAdapterPosition()));
        audioView.setOnClickListener(view -> {
            itemOnClick.startAudio(helper.getAdapterPosition());
            // The icon's drawable must be an AnimationDrawable, or this cast throws when the icon
            // is tapped.
            AnimationDrawable animationDrawable = (AnimationDrawable) audioView.getDrawable();
            // restart the animation if it is already playing
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
                animationDrawable.start();
            } else {
                animationDrawable.start();
            }
        });
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        // Makes the base adapter create MyViewHolder, matching the adapter's generic holder type.
        return new MyViewHolder(view);
    }

    /**
     * Rebinds every row so all visible meanings switch together; two calls bring back the original
     * display.
     */
    public void hindContent() {
        isHind = !isHind;
        notifyDataSetChanged();
    }

    public interface ItemOnClick {
        void isColl(int position);

        void startAudio(int position);

        void content(int position);
    }
}
