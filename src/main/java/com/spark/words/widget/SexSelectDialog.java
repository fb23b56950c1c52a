/*
 * Dialog fragment anchored to the bottom of the screen, offering male, female and cancel. It
 * reuses PhotoSelectDialog.OnSelectListener, so a host implementing that one interface receives
 * both photo and sex choices. The host tells them apart by the TextView passed in. Cancel only
 * closes the dialog.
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
 * @description: 性别选择
 */
public class SexSelectDialog extends DialogFragment {

    /**
     * Borrows the photo dialog's interface rather than declaring its own.
     */
    public PhotoSelectDialog.OnSelectListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface only gets a log entry, and mListener
            // stays null. The host must implement it before male or female is tapped.
            mListener = (PhotoSelectDialog.OnSelectListener) activity;
        } catch (ClassCastException e) {
            Log.i(getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog_selector);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_selector_sex, null);
        AutoUtils.autoSize(view);
        TextView male = view.findViewById(R.id.tv_male);
        TextView female = view.findViewById(R.id.tv_female);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the tapped TextView, then closes the dialog once the listener
                // returns.
                mListener.onSelect((TextView) view);
                dismiss();
            }
        });
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onSelect((TextView) view);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without calling the listener.
                dismiss();
            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Anchors the dialog to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowparams = window.getAttributes();
        Rect rect = new Rect();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Sets the width to the full display width over a transparent background. setAttributes
        // applies the width.
        windowparams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(windowparams);
        return dialog;
    }
}
