/*
 * Dialog fragment anchored to the bottom of the screen, offering photo, album and cancel. The host
 * activity receives the choice through OnSelectListener. It is given the tapped TextView itself,
 * so the host tells the two choices apart by that view. Cancel only closes the dialog.
 */
package com.spark.words.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.spark.words.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * @description: 拍照选择器
 */
public class PhotoSelectDialog extends DialogFragment {
    /**
     * Set from the host activity in onAttach.
     */
    public PhotoSelectDialog.OnSelectListener mListener;

    // 选择监听
    public interface OnSelectListener {
        void onSelect(TextView view);
    }

    // 监听
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the host does not implement OnSelectListener, the cast fails, the exception is
            // only logged and mListener stays null. The host must implement the interface before
            // photo or album is tapped.
            mListener = (PhotoSelectDialog.OnSelectListener) activity;
        } catch (ClassCastException e) {
            Log.i(getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog_selector);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_selector_photo, null);
        AutoUtils.autoSize(view);
        TextView photo = view.findViewById(R.id.tv_photo);
        TextView album = view.findViewById(R.id.tv_album);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the clicked view, then closes the dialog after the listener returns.
                mListener.onSelect((TextView) view);
                dismiss();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onSelect((TextView) view);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without notifying the listener.
                dismiss();
            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Bottom gravity makes the dialog sit at the screen's lower edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowparams = window.getAttributes();
        Rect rect = new Rect();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Widens the dialog to the full display width. The transparent background lets the
        // inflated layout's own background show. setAttributes applies the changed width.
        windowparams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(windowparams);
        return dialog;
    }
}
