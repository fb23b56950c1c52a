/*
 * Full-screen popup with a single delete label. Tapping the label runs the ItemClick callback and
 * then dismisses the popup.
 */
package com.spark.words.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.spark.words.R;
import com.zhy.autolayout.utils.AutoUtils;

public class MyDeletePop extends PopupWindow {
    private TextView tv;
    private ItemClick click;

    public MyDeletePop(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_deltet, null);

        AutoUtils.autoSize(view);

        tv = view.findViewById(R.id.tv_delete);

        // The callback runs before dismiss, so setClick must have been called before the popup is
        // shown.
        tv.setOnClickListener(v -> {
            click.onItemClick();
            dismiss();
        }
        );

        // Both dimensions match the parent, so the popup covers the whole window it is shown in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
    }

    public void setClick(ItemClick click) {
        this.click = click;
    }

    public interface ItemClick {
        void onItemClick();
    }
}
