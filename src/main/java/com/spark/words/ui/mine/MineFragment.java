/*
 * Shows the profile tab, with the stored user's avatar and nickname or a not-logged-in label, and
 * turns row taps into TRouter route calls. Every row shares this fragment as its click listener.
 * The about row is routed straight from onClick, and any other row is routed through startGo,
 * which carries @Login. The header is filled from SpUtil both at view setup and on each resume.
 */
package com.spark.words.ui.mine;

import android.view.View;

import com.app.annotation.aspect.Login;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseFragment;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.databinding.FragmentMineBinding;
import com.spark.words.model.UserInfo;

public class MineFragment extends BaseFragment<MinePresenter, FragmentMineBinding> implements MineContract.View, View.OnClickListener {
    private UserInfo userInfo;

    /**
     * Only the about id has its own case; every other id falls to default and goes through
     * startGo.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                startGo(view);
                break;
            case R.id.rl_mine_about:
                TRouter.go("about");
                break;
        }
    }

    @Login
    public void startGo(View view) {
        // Each known row id maps to one route name. An id with no case reaches the empty default
        // and opens nothing.
        switch (view.getId()) {
            default:

                break;
            case R.id.rl_mine_detail:
                TRouter.go("user");
                break;
            case R.id.rl_mine_newWords:
                TRouter.go("new_words");
                break;
            case R.id.rl_mine_history:
                TRouter.go("history");
                break;
            case R.id.rl_mine_message:
                TRouter.go("message");
                break;
            case R.id.rl_feedback:
                TRouter.go("feedback");
                break;
        }
    }


    @Override
    public int getLayoutId() {
        // Registers the page name with GrowingIO as a side effect of supplying the layout id.
        GrowingIO.getInstance().setPageName(this, "mine");
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        mViewBinding.rlMineDetail.setOnClickListener(this);
        mViewBinding.rlMineAbout.setOnClickListener(this);
        mViewBinding.rlMineHistory.setOnClickListener(this);
        mViewBinding.rlMineMessage.setOnClickListener(this);
        mViewBinding.rlMineNewWords.setOnClickListener(this);
        mViewBinding.rlFeedback.setOnClickListener(this);
        initData();
    }


    /**
     * Reads SpUtil on each call, so the header follows the stored user rather than a cached copy.
     */
    private void initData() {
        userInfo = SpUtil.getUserInfo();
        if (userInfo != null) {
            mViewBinding.sdvMineIcon.setImageURI(userInfo.getHeaderImg());
            mViewBinding.tvMineNickName.setText(userInfo.getNickname());
        } else {
            mViewBinding.sdvMineIcon.setImageURI("");
            mViewBinding.tvMineNickName.setText("未登录");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header on return to this tab.
        initData();
    }
}
