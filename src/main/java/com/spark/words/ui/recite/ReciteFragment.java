/*
 * Shows the recite home screen: the current word level's title, task counts and a progress image,
 * plus buttons that open study modes for that level. Loading starts with loadCategories. Its
 * result reaches showCategories, which picks the level saved for the current theme (or the second
 * entry) and then requests task data and study progress; those arrive in showTaskData and
 * showStudyProgress. A full-screen popup lists the first three levels, and choosing one updates
 * categoriesId, stores it for the theme and reloads both counts.
 */
package com.spark.words.ui.recite;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.annotation.aspect.Login;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseFragment;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.ImageUtils;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.databinding.FragmentReciteBinding;
import com.spark.words.model.WordLevel;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReciteFragment extends BaseFragment<RecitePresenter, FragmentReciteBinding> implements ReciteContract.View, View.OnClickListener {
    private TextView item1, item2, item3;
    private PopupWindow mPop;
    /**
     * Levels from the last showCategories call; the popup rows index into it, and it stays empty
     * until the first result arrives.
     */
    private List<WordLevel> totalList = new ArrayList<>();
    /**
     * Id of the selected level; null until showCategories or a popup choice sets it, and passed to
     * every navigation target.
     */
    private String categoriesId;
    private String wordTitle;
    /**
     * Reused for the article route, so each visit overwrites the same three keys in one map.
     */
    private HashMap<String, Object> data = new HashMap<>();

    @Override
    public int getLayoutId() {
        GrowingIO.getInstance().setPageName(this, "recite");
        return R.layout.fragment_recite;
    }

    @Override
    public void initView() {
        mViewBinding.ivRecitePop.setOnClickListener(this);
        mViewBinding.ivReciteArticle.setOnClickListener(this);
        mViewBinding.ivReciteCloseStool.setOnClickListener(this);
        mViewBinding.ivReciteFast.setOnClickListener(this);
        mViewBinding.ivReciteMorning.setOnClickListener(this);
        // change itself calls initData, so with the call below categories are requested twice
        // during setup, and onResume requests them again.
        change(SpUtil.getTheme());
        initData();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The popup button toggles the popup; every other registered button is a navigation target
        // handled by startGo.
        switch (view.getId()) {
            case R.id.iv_recite_pop:
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                } else {
                    popShow();
                }
                break;
            default:
                startGo(view);
                break;
        }
    }

    @Login
    public void startGo(View v) {
        switch (v.getId()) {
            case R.id.iv_recite_fast:
                // The fast, closestool and morning routes receive only the categoriesId key.
                TRouter.go("fast", getIntentData());
                break;
            case R.id.iv_recite_closeStool:
                TRouter.go("closestool", getIntentData());
                break;
            case R.id.iv_recite_morning:
                TRouter.go("morning", getIntentData());
                break;
            case R.id.iv_recite_article:
                // The article route gets a fixed nightReadingArticleId and type of "0" alongside
                // the current category.
                data.put("nightReadingArticleId", "0");
                data.put("categoriesId", categoriesId);
                data.put("type", "0");
                TRouter.go("article", data);
                break;
        }
    }

    private HashMap<String, Object> getIntentData() {
        return new IntentData("categoriesId", categoriesId).build();
    }

    private void popShow() {
        // The first call builds and shows the window inside initPopWin; later calls reshow the
        // same window, whose row labels are refreshed only by showCategories.
        if (mPop == null) {
            initPopWin();
        } else {
            mPop.showAtLocation(mViewBinding.ivRecitePop, Gravity.CENTER, 0, 0);
        }
    }


    /**
     * Sets the tag label for theme 0 or 1, and any other value keeps the current text; categories
     * are reloaded because each theme keeps its own saved level.
     */
    public void change(int theme) {
        switch (theme) {
            case 0:
                mViewBinding.tvReciteTag.setText("高考");
                break;
            case 1:
                mViewBinding.tvReciteTag.setText("中考");
                break;
        }
        initData();
    }

    private void initPopWin() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popwin_recite, null);
        item1 = view.findViewById(R.id.tv_pop_item1);
        item2 = view.findViewById(R.id.tv_pop_item2);
        item3 = view.findViewById(R.id.tv_pop_item3);
        AutoLinearLayout popItem1 = view.findViewById(R.id.all_pop_item1);
        AutoLinearLayout popItem2 = view.findViewById(R.id.all_pop_item2);
        AutoLinearLayout popItem3 = view.findViewById(R.id.all_pop_item3);
        AutoRelativeLayout content = view.findViewById(R.id.arl_pop_content);
        // Tapping the popup background dismisses it; each row selects the level at its index.
        content.setOnClickListener(v -> mPop.dismiss());
        popItem1.setOnClickListener(v -> menuOnClick(0));
        popItem2.setOnClickListener(v -> menuOnClick(1));
        popItem3.setOnClickListener(v -> menuOnClick(2));
        // Assumes at least three categories once any are loaded; fewer throws IndexOutOfBounds. If
        // categories were not yet loaded, showCategories fills the labels when they arrive.
        if (totalList.size() != 0) {
            item1.setText(totalList.get(0).getName());
            item2.setText(totalList.get(1).getName());
            item3.setText(totalList.get(2).getName());
        }

        // The last argument makes the window focusable.
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.showAtLocation(mViewBinding.ivRecitePop, Gravity.CENTER, 0, 0);
    }

    private void menuOnClick(int pos) {
        // Ignores taps made before categories load, when totalList is still empty.
        if (pos >= totalList.size()) {
            return;
        }
        categoriesId = totalList.get(pos).getId();
        // showTaskData later displays wordTitle, which is updated below for the new level.
        mPresenter.loadTaskData(categoriesId);
        mPresenter.loadStudyProgress(categoriesId);
        wordTitle = totalList.get(pos).getName();
        // Theme 0 and every other theme keep separate saved levels, matching the lookup in
        // showCategories.
        if (SpUtil.getTheme() == 0) {
            SpUtil.setLevel(totalList.get(pos));
        } else {
            SpUtil.setMyLevel(totalList.get(pos));
        }
        if (mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    private void initData() {
        mPresenter.loadCategories();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showCategories(List<WordLevel> levels) {
        // A saved level for the current theme wins; with none, the entry at index 1 becomes the
        // default and is saved, e.g. levels [A, B, C] with nothing saved selects B.
        if (SpUtil.getTheme() == 0) {
            if (SpUtil.getLevel() != null) {
                wordTitle = SpUtil.getLevel().getName();
                categoriesId = SpUtil.getLevel().getId();
            } else {
                wordTitle = levels.get(1).getName();
                categoriesId = levels.get(1).getId();
                SpUtil.setLevel(levels.get(1));
            }
        } else {
            if (SpUtil.getMyLevel() != null) {
                wordTitle = SpUtil.getMyLevel().getName();
                categoriesId = SpUtil.getMyLevel().getId();
            } else {
                wordTitle = levels.get(1).getName();
                categoriesId = levels.get(1).getId();
                SpUtil.setMyLevel(levels.get(1));
            }
        }
        // Replaces the contents in place, so the popup's click handlers, which read totalList, see
        // the new levels.
        totalList.clear();
        totalList.addAll(levels);
        // A popup built earlier shows the names of the list its rows now pick from.
        if (item1 != null) {
            item1.setText(totalList.get(0).getName());
            item2.setText(totalList.get(1).getName());
            item3.setText(totalList.get(2).getName());
        }
        // Requests the counts for the chosen level, the second step of the load chain started by
        // initData.
        mPresenter.loadStudyProgress(categoriesId);
        mPresenter.loadTaskData(categoriesId);
    }


    @Override
    public void showTaskData(String num, String total) {
        // total already carries a leading slash from the presenter, e.g. a study count of "12" and
        // a total of 300 display as "12" and "/300".
        mViewBinding.tvReciteTotal.setText(total);
        mViewBinding.tvReciteProgress.setText(num);
        mViewBinding.tvReciteTitle.setText(wordTitle);
    }

    @Override
    public void showStudyProgress(String rate, int total) {
        mViewBinding.tvReciteNumber.setText(rate);
        // The image is chosen from half the parsed count using integer division, e.g. a count of 7
        // gives image level 3.
        mViewBinding.svReciteProgress.setImageResource(ImageUtils.getLevelImage(total / 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the whole load chain on each resume, refetching categories, task data and
        // progress.
        initData();
    }
}
