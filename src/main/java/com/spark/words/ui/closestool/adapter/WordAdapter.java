/*
 * Binds each word to a row showing its name, its first part of speech joined to that part's first
 * meaning, and a collected marker. The meaning is shown as plain text with HTML stripped, or
 * masked for every row while the hide flag is on. Taps on the meaning, audio and collect views
 * pass the row's current adapter position to the ItemOnClick listener. setListener must therefore
 * be called before any row is tapped.
 */
package com.spark.words.ui.closestool.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.words.R;
import com.spark.words.model.ReciteWords;
import com.spark.words.widget.MyViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class WordAdapter extends BaseQuickAdapter<ReciteWords, MyViewHolder> {
    private boolean isHind=false;
    private ItemOnClick itemOnClick;

    public WordAdapter(int layoutResId, List<ReciteWords> data) {
        super(layoutResId, data);
    }
    //接口回调
    public void setListener(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    @Override
    protected void convert(final MyViewHolder helper, final ReciteWords item) {
        //当单词内容不为空时，根据下标取出Bean并显示
        String con="";
        helper.setText(R.id.tv_tool_word, item.getName());
        //item.getFeatureList() 下一个词性List，item.getFeatureList().get(0) List中的第0个，显示第一个词性
        if(item.getFeatureList()!=null&& item.getFeatureList().size()>0&& item.getFeatureList().get(0)!=null
                && item.getFeatureList().get(0).getParaphraseList()!=null&& item.getFeatureList().get(0).getParaphraseList().size()>0){
            // The two strings are joined with no separator, so "n." and "apple" become "n.apple".
            // If any list or entry is missing, con stays empty.
            con+= item.getFeatureList().get(0).getName()+item.getFeatureList().get(0).getParaphraseList().get(0).getContent();
        }
        // An empty con converts to empty text, which leaves the content view blank.
        con= Html.fromHtml(con).toString();//过滤html标签
        helper.setText(R.id.tv_tool_word, item.getName());
        helper.setText(R.id.tv_tool_content, con);
        //当隐藏意思点击时，文本显示为隐藏，否则显示真实文本
        if(isHind){
            // The masked text replaces the real meaning set just above, so the meaning is hidden
            // for every row.
            helper.setText(R.id.tv_tool_content,"******");
        }else {
            helper.setText(R.id.tv_tool_content,con);
        }
        AutoRelativeLayout content= helper.getView(R.id.arl_tool_content);
        final ImageView audio= helper.getView(R.id.iv_tool_audio);
        final ImageView  coll= helper.getView(R.id.tv_tool_coll);
        // Only the exact status "0" shows the word as uncollected; any other value, including
        // null, shows it as collected.
        if ("0".equals(item.getNewWordStatus())) {
            coll.setSelected(false);
        } else {
            coll.setSelected(true);
        }
        content.setOnClickListener(view -> {
            //回调中点击，将此条目的下标传出
            itemOnClick.content(helper.getAdapterPosition());
        });
        audio.setOnClickListener(view -> {
                itemOnClick.startAudio(helper.getAdapterPosition());
                // The icon's drawable must be an AnimationDrawable or this cast throws.
                AnimationDrawable drawable= (AnimationDrawable) audio.getDrawable();
                       if(drawable.isRunning()){
                           // Stopping before starting makes a tap during playback restart the
                           // animation from its first frame.
                           drawable.stop();
                           drawable.start();
                       }else {
                           drawable.start();
                       }
        });
        coll.setOnClickListener(view -> {
            //回调中点击，将此条目的下标传出
            itemOnClick.isColl(helper.getAdapterPosition());
        });
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        // Building MyViewHolder here is what lets convert receive that holder type.
        return new MyViewHolder(view);
    }

    public void hindContent() {
        // Each call flips masking on or off for all rows, and notifyDataSetChanged rebinds them so
        // the change shows at once.
        isHind=!isHind;
        notifyDataSetChanged();
    }

    //申明一个接口，用于回调
    public interface ItemOnClick{
        void content(int position);
        void startAudio(int position);
        void isColl(int position);
    }

}
