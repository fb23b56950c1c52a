/*
 * Binds each word entry to a list row showing its name, a meaning built from its first feature and
 * a collected marker, and passes taps on the meaning area, audio icon and collect icon to a
 * listener by row position. One shared hide flag, flipped by hindContent, masks every meaning with
 * asterisks after a full rebind. The click handlers call the listener directly, so setListener
 * must run before rows are tapped.
 */
package com.spark.words.ui.hifidetail.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.words.R;
import com.spark.words.model.WordList;
import com.spark.words.widget.MyViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class DetailAdapter extends BaseQuickAdapter<WordList, MyViewHolder> {
    private ItemOnClick itemOnClick;
    /**
     * When true, every bound row shows asterisks in place of the meaning; read fresh on each bind.
     */
    private boolean isHind = false;

    public DetailAdapter(int layoutResId, List<WordList> data) {
        super(layoutResId, data);

    }

    public interface ItemOnClick {
        void content(int pos);

        void startAudio(int pos);

        void isColl(int pos);
    }

    public void setListener(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    @Override
    protected void convert(MyViewHolder helper, WordList item) {


        String con = "";
        // Only the first feature and its first paraphrase are shown; without a paraphrase the
        // meaning stays empty.
        if (item.getFeatureList() != null && item.getFeatureList().size() > 0 && item.getFeatureList().get(0) != null
                && item.getFeatureList().get(0).getParaphraseList() != null && item.getFeatureList().get(0).getParaphraseList().size() > 0) {
            // Feature name and paraphrase text are joined with no separator.
            con = item.getFeatureList().get(0).getName()
                    + item.getFeatureList().get(0).getParaphraseList().get(0).getContent();
        }


        helper.setText(R.id.tv_tool_word, item.getName());
        helper.setText(R.id.tv_tool_content, con);
        // The mask changes only the displayed text; the meaning is still built above.
        if (isHind) {
            helper.setText(R.id.tv_tool_content, "******");
        } else {
            helper.setText(R.id.tv_tool_content, con);
        }

        AutoRelativeLayout content = helper.getView(R.id.arl_tool_content);
        ImageView audio = helper.getView(R.id.iv_tool_audio);
        ImageView coll = helper.getView(R.id.tv_tool_coll);

        // Only status "1" marks the word as collected; any other, including none, does not.
        if (!"1".equals(item.getNewWordStatus())) {
            coll.setSelected(false);
        } else {
            coll.setSelected(true);
        }


        content.setOnClickListener(v -> {
            // The position is read at click time, not bind time, so it follows rows that moved
            // since binding.
            itemOnClick.content(helper.getAdapterPosition());
        });

        audio.setOnClickListener(v -> {

            itemOnClick.startAudio(helper.getAdapterPosition());
            // The audio icon's drawable must be an AnimationDrawable for this cast to succeed.
            AnimationDrawable animationDrawable = (AnimationDrawable) audio.getDrawable();
            // Stopping before starting restarts a running animation from its first frame.
            if (animationDrawable.isRunning()) {//是否正在运行？
                animationDrawable.stop();//停止
                animationDrawable.start();//启动
            } else {
                animationDrawable.start();//启动
            }


        });

        coll.setOnClickListener(v -> {
            itemOnClick.isColl(helper.getAdapterPosition());
        });


    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    public void hindContent() {
        // Each call flips the mask; rebinding all rows shows the change at once.
        isHind = !isHind;
        notifyDataSetChanged();
    }
}
