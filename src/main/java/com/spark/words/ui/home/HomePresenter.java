/*
 * Fetches two templates and the version info through ApiFactory, downloads files to local paths,
 * and reports results and errors back to the home view. The template and version requests are kept
 * in mCompositeSubscription. The download chains in loadModel and loadVersionApk are subscribed on
 * their own: each runs the request on the io scheduler and handles the body on the Android main
 * thread.
 */
package com.spark.words.ui.home;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.base.utils.OssUtil;
import com.spark.words.model.Template;
import com.spark.words.model.VersionCode;
import com.spark.words.widget.ErrorFormat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void onAttached() {
    }

    @Override
    void loadHttpModel(Context context) {
        // Template "1" is saved to the path built from getOutputMediaFileUri(4), and template "2"
        // to the one built from getOutputMediaFileUri(3). The two requests are independent, so
        // either may finish first or fail alone.
        mCompositeSubscription.add(ApiFactory.getTemplate(Api.getHeader(), "1").subscribe(template -> {
            loadModel(template.getUrl(), OssUtil.getImageAbsolutePath(context, OssUtil.getOutputMediaFileUri(4)));
        }, e -> {
            // Errors here are shown with toString, unlike the ErrorFormat used elsewhere in this
            // class.
            mView.showError(e.toString());
        }));

        mCompositeSubscription.add(ApiFactory.getTemplate(Api.getHeader(), "2").subscribe(template -> {
            loadModel(template.getUrl(), OssUtil.getImageAbsolutePath(context, OssUtil.getOutputMediaFileUri(3)));
        }, e -> {
            mView.showError(e.toString());
        }));
    }

    @Override
    void getVersionCode() {
        mCompositeSubscription.add(ApiFactory.getVersionCode(Api.getHeader()).subscribe(versionCode -> {
            mView.showVerCode(versionCode);
        }, e -> {
            mView.showError(ErrorFormat.format(e));
        }));
    }

    /**
     * Reads the whole response body into memory with bytes() and writes it in one call, replacing
     * any file already at path. An IOException from reading or writing is shown on the view, and
     * success is never reported.
     */
    private void loadModel(String url, String path) {
        ApiFactory.downloadTemplate(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        byte[] bytes = responseBody.bytes();
                        try (FileOutputStream fos = new FileOutputStream(new File(path))) {
                            fos.write(bytes);
                            fos.flush();
                        }
                    } catch (IOException e) {
                        mView.showError(ErrorFormat.format(e));
                    }
                }, e -> {
                    mView.showError(ErrorFormat.format(e));
                });
    }

    /**
     * Streams the body to path in 1024-byte chunks rather than buffering all of it. The view gets
     * loadModelSuccess only after the loop reaches end of stream with no IOException. An
     * IOException is only printed, and the view is not told.
     */
    public void loadVersionApk(String url, String path) {
        ApiFactory.downloadTemplate(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try (InputStream inputStream = responseBody.byteStream();
                         BufferedInputStream bis = new BufferedInputStream(inputStream);//输入流
                         FileOutputStream fos = new FileOutputStream(new File(path))) {
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = bis.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.close();
                        mView.loadModelSuccess();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    mView.showError(ErrorFormat.format(e));
                });
    }
}
