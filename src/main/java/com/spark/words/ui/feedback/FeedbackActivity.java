/*
 * Feedback screen that tracks the typed text and its length, keeps a character counter current and
 * sends a Suggest through the presenter on submit. After a successful upload it shows a toast and
 * closes; errors also appear as toasts.
 */
package com.spark.words.ui.feedback;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityFeedbackBinding;
import com.spark.words.model.Suggest;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter, ActivityFeedbackBinding>
    implements FeedbackContract.View {
  private String content;
  private int length;

  @Override
  public int getLayoutId() {
    // The GrowingIO page name is set as a side effect of supplying the layout.
    GrowingIO.getInstance().setPageName(this, "feedback");
    return R.layout.activity_feedback;
  }

  @Override
  public void initView() {

    removeBackIcon();
    mViewBinding.etContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {


      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @SuppressLint("SetTextI18n")
      @Override
      public void afterTextChanged(Editable s) {
        // content and length change only here, so before any typing length is 0 and submission is
        // refused.
        content = s.toString();
        length = s.length();
        mViewBinding.tvNum.setText(length + "/200字");
      }
    });
    mViewBinding.ivHfdtBack.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        // VdsAgent records the click for GrowingIO before the handler runs.
        VdsAgent.onClick(this, v);
        onBackPressed();

      }
    });
    mViewBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            onViewClicked();

        }
    });
  }

  public void onViewClicked() {
    String title = mViewBinding.etTitle.getText().toString().trim();
    if (TextUtils.isEmpty(title)) title = "";
    // Only the content length is checked, not the title: three characters show the toast, and four
    // or more submit.
    if (length >= 4) {
      Suggest suggest = new Suggest(title, content);
      mPresenter.uploadFeedback(suggest);
    } else {
      ToastUtil.show("至少四个字符");
    }
  }

  @Override
  public void uploadSuccess() {
    // Reuses the toast from showError for the success message, then leaves the screen.
    showError("提交成功！");
    onBackPressed();
  }

  @Override
  public void showError(String message) {
    ToastUtil.show(message);
  }
}
