/*
 * Dialog fragment that shows one ReciteWords entry: its name, English phonetic, up to four
 * numbered meanings, and whether it is collected. Taps on the detail link, audio icon and
 * collection icon are forwarded to the DialogOnClick set by the host. Build it through instance()
 * so onCreate can read the word from its arguments. Call setDialogListener before the user can
 * tap. Call setIsColl only after onCreateDialog has assigned the icon.
 */
package com.spark.words.widget;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.spark.words.R;
import com.spark.words.model.FeatureListBean;
import com.spark.words.model.ParaphraseListBean;
import com.spark.words.model.ReciteWords;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleWordDialog extends DialogFragment {

    /**
     * Restored from the fragment arguments in onCreate. It stays null if the fragment was not
     * built through instance().
     */
    private ReciteWords reciteWord;
    private DialogOnClick dialogOnClick;
    private ImageView coll;

    /**
     * The word travels in the arguments bundle under "data", so Android restores it when the
     * fragment is recreated.
     */
    public static ArticleWordDialog instance(ReciteWords content) {
        ArticleWordDialog fragment = new ArticleWordDialog();
        //单词的意思
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setDialogListener(DialogOnClick dialogListener) {
        dialogOnClick = dialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reciteWord = (ReciteWords) getArguments().getSerializable("data");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated without a parent, so the layout params are set explicitly on the next lines.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_word, null);
        AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogView.setLayoutParams(layoutParams);
        AutoUtils.autoSize(dialogView);
        //单词
        TextView word = dialogView.findViewById(R.id.tv_dialog_word);
        //详情
        TextView detail = dialogView.findViewById(R.id.tv_dialog_detail);
        //词意
        TextView feature1 = dialogView.findViewById(R.id.tv_dialog_feature1);
        TextView feature2 = dialogView.findViewById(R.id.tv_dialog_feature2);
        TextView feature3 = dialogView.findViewById(R.id.tv_dialog_feature3);
        TextView feature4 = dialogView.findViewById(R.id.tv_dialog_feature4);
        //音标
        TextView yb = dialogView.findViewById(R.id.tv_dialog_yb);
        //音频
        ImageView video = dialogView.findViewById(R.id.iv_dialog_video);
        //是否收藏
        coll = dialogView.findViewById(R.id.iv_dialog_coll);

        // Names longer than nine characters, for example a ten-letter word, are shrunk to text
        // size 30 so they fit.
        if (reciteWord.getName().length() > 9) {
            word.setTextSize(30);
        }
        word.setText(reciteWord.getName());
        feature1.setText(featureFormat(0));
        feature2.setText(featureFormat(1));
        feature3.setText(featureFormat(2));
        feature4.setText(featureFormat(3));
        yb.setText(reciteWord.getPhoneticEn());
        // The icon is selected only when the status string is exactly "1".
        if (reciteWord.getNewWordStatus().equals("1")) {
            coll.setSelected(true);
        } else {
            coll.setSelected(false);
        }
        //跳转单词详情
        detail.setOnClickListener(view -> dialogOnClick.detail());
        //播放音频
        video.setOnClickListener(view -> {
            dialogOnClick.audio();
            // The audio icon's drawable must be an AnimationDrawable for this cast. Starting it
            // animates the icon while the host plays the audio.
            AnimationDrawable drawable = (AnimationDrawable) video.getDrawable();
            drawable.start();
        });
        //是否收藏
        coll.setOnClickListener(view -> dialogOnClick.isColl(coll.isSelected()));

        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        return dialog;
    }

    /**
     * Works only after onCreateDialog has run, because coll is assigned there.
     */
    public void setIsColl(boolean isColl) {
        coll.setSelected(isColl);
    }

    /**
     * Flattens every paraphrase of every feature, in order, into "featureName + content" strings,
     * then returns the entry at pos with a circled-digit prefix. It returns "" when there is no
     * such entry. For example, features n.[a, b] and v.[c] give three entries: pos 1 returns the
     * circled two followed by n.b, and pos 3 returns "". The list is rebuilt on each of the four
     * calls.
     */
    private String featureFormat(int pos) {
        String content = "";
        List<String> dataList = new ArrayList<>();
        for (FeatureListBean bean : reciteWord.getFeatureList()) {
            for (ParaphraseListBean data : bean.getParaphraseList()) {
                dataList.add(bean.getName() + data.getContent());
            }
        }
        // A word with exactly one meaning shows it without numbering.
        if (dataList.size() == 1 && pos == 0) {
            content = dataList.get(0);
        } else {
            switch (pos) {
                case 0:
                    if (dataList.size() > 0) {
                        content = "\u2460. " + dataList.get(0);
                    }
                    break;
                case 1:
                    if (dataList.size() > 1) {
                        content = "\u2461. " + dataList.get(1);
                    }
                    break;
                case 2:
                    if (dataList.size() > 2) {
                        content = "\u2462. " + dataList.get(2);
                    }
                    break;
                case 3:
                    if (dataList.size() > 3) {
                        content = "\u2463. " + dataList.get(3);
                    }
                    break;
            }
        }
        return content;
    }

    /**
     * Implemented by the host. Each method runs directly from a click listener in the dialog.
     */
    public interface DialogOnClick {
        //单词详情
        void detail();

        //音频
        void audio();

        //是否收藏
        void isColl(boolean isColl);
    }
}
