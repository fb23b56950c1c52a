/*
 * Displays an article in a web view built by filling a local HTML template. Type "0" loads a
 * night-reading or category article, and any other type loads an article check. When page
 * JavaScript reports a tapped label through the "word" bridge, the presenter fetches that word,
 * which opens a dialog for its details, collecting it and playing its English pronunciation.
 * Collect results come back through coll, which shows a toast and updates the dialog, and the
 * single MediaPlayer is released before each new sound and on destroy.
 */
package com.spark.words.ui.article;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.app.annotation.apt.Extra;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.OssUtil;
import com.spark.words.base.utils.ReadFileToString;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityArticleBinding;
import com.spark.words.model.ArticlesDetect;
import com.spark.words.model.ArticlesNight;
import com.spark.words.model.ReciteWords;
import com.spark.words.widget.ArticleWordDialog;

public class ArticleActivity extends BaseActivity<ArticlePresenter, ActivityArticleBinding> implements ArticleContract.View, View.OnClickListener {
    /**
     * Type "1" hides the list button and changes the title, and type "0" chooses between a
     * night-reading article and a category article.
     */
    @Extra(value = "type")
    public String type;
    @Extra(value = "categoriesId")
    public String categoriesId;
    @Extra(value = "nightReadingArticleId")
    public String nightReadingArticleId;
    private ArticlesNight night;
    private ArticlesDetect detect;
    /**
     * Dialog for the last tapped word; coll() updates it when a collect request finishes.
     */
    private ArticleWordDialog dialog;
    private MediaPlayer mediaPlayer;

    @Override
    public int getLayoutId() {
        GrowingIO.getInstance().setPageName(this, "article");
        return R.layout.activity_article;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_article_back:
                finish();
                break;
            case R.id.tv_article_list:
                // Opens the article list for the same category.
                TRouter.go("article_list", new IntentData("categoriesId", categoriesId).build());
                break;
        }
    }


    @Override
    public void initView() {
        removeBackIcon();
        mViewBinding.ivArticleBack.setOnClickListener(this);
        mViewBinding.tvArticleList.setOnClickListener(this);
        WebSettings webSettings = mViewBinding.wvArticleContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // JavaScript must be enabled for the page to call labelClick on the bridge registered
        // here.
        mViewBinding.wvArticleContent.addJavascriptInterface(new JavaInterface(), "word");
        if ("1".equals(type)) {
            mViewBinding.tvArticleList.setVisibility(View.GONE);
            mViewBinding.tvTbTitle.setText("文章检测");
        }
        initData();
    }

    private void initData() {
        if ("0".equals(type)) {
            // A night-reading id other than "0" takes precedence over the category.
            if (!nightReadingArticleId.equals("0")) {
                mPresenter.loadNightArticle(nightReadingArticleId);
            } else {
                mPresenter.loadArticle(categoriesId);
            }
        } else {
            mPresenter.getArticlesDetect(categoriesId);
        }
    }

    private String getWebViewData() {
        // The template is read from a fixed media file location resolved by OssUtil, and both
        // night and detect are passed, so the one not loaded on this screen may still be null.
        Uri uri = OssUtil.getOutputMediaFileUri(4);
        String absolutePath = OssUtil.getImageAbsolutePath(mContext, uri);
        return ReadFileToString.fillArticleTemplate(absolutePath, night, detect);
    }

    @Override
    public void detailData(ReciteWords detail) {
        initDialog(detail);
    }

    private void initDialog(final ReciteWords detail) {
        dialog = ArticleWordDialog.instance(detail);
        dialog.setDialogListener(new ArticleWordDialog.DialogOnClick() {
            @Override
            public void detail() {
                TRouter.go("word_detail", new IntentData("wordId", detail.getId()).build());
                dialog.dismiss();
            }

            @Override
            public void isColl(boolean isColl) {
                // Flips the word's local status between "1" and "0", then asks the presenter for
                // the opposite of the dialog's state, so isColl true requests removal.
                if (detail.getNewWordStatus().equals("1")) {
                    detail.setNewWordStatus("0");
                } else {
                    detail.setNewWordStatus("1");
                }
                mPresenter.coll(!isColl, detail.getId());
            }

            @Override
            public void audio() {
                startVideo(detail);
            }
        });
        dialog.show(getSupportFragmentManager(), "word");
    }

    @Override
    public void articleData(ArticlesNight articlesNight) {
        this.night = articlesNight;
        // Rebuilds the whole page from the template each time data arrives.
        mViewBinding.wvArticleContent.loadDataWithBaseURL(null,
                getWebViewData(), "text/html", "UTF-8", null);
    }

    @Override
    public void detectData(ArticlesDetect articlesDetect) {
        this.detect = articlesDetect;
        mViewBinding.wvArticleContent.loadDataWithBaseURL(null,
                getWebViewData(), "text/html", "UTF-8", null);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void coll(boolean isColl) {
        if (isColl) {
            ToastUtil.show("加入生词本成功");
        } else {
            ToastUtil.show("移除生词本成功");
        }
        dialog.setIsColl(isColl);
    }

    private void startVideo(ReciteWords detail) {
        // Does nothing without an English pronunciation URL; otherwise it releases any earlier
        // player so that only one plays at a time.
        if (detail.getPronunciationEn() != null) {
            stopVideo();
            mediaPlayer = MediaPlayer.create(mContext, Uri.parse(detail.getPronunciationEn()));
            // create() returns null when the audio cannot be prepared
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    private void stopVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player so the audio stops with the screen.
        stopVideo();
    }

    class JavaInterface {
        @JavascriptInterface
        public void labelClick(String id) {
            mPresenter.loadArticleDetail(id);
        }
    }
}
