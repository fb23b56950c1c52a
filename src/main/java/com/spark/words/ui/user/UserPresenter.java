/*
 * Drives the user screen by turning view requests into calls on ApiFactory and OssUtil and
 * reporting results back through mView. Network calls are subscribed into mCompositeSubscription.
 * On success, each call updates stored values in SpUtil and then notifies the view; on failure, it
 * passes a message to showError. A grade change triggers a second request that refetches the
 * profile, so the stored UserInfo then comes from the server instead of the caller.
 */
package com.spark.words.ui.user;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.base.utils.OssUtil;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.model.UserChange;
import com.spark.words.model.UserInfo;
import com.spark.words.widget.ErrorFormat;

public class UserPresenter extends UserContract.Presenter {

    @Override
    public void onAttached() {

    }

    @Override
    void upLoadImg(String name, String path) {
        // The upload result is checked right here: a null return from putObjectFromLocalFile
        // counts as failure and shows the upload-failed message.
        String img = OssUtil.putObjectFromLocalFile(name,path);
        if (img!=null){
            mView.iconSuccess();
        }else {
            mView.showError("上传失败");

        }
    }

    @Override
    void updateUserInfo(UserInfo userInfo,UserChange userChange) {
        // With a grade change, the server's copy is reloaded through getUserInfo, which stores it
        // and calls uploadSucc; otherwise the caller's userInfo is stored as passed once the
        // change succeeds.
        if(userChange.getGradeId() != null){
            mCompositeSubscription.add(ApiFactory.changeUserDetail(Api.getHeader(), userChange)
                    .subscribe(responseBody -> {
                        getUserInfo();
                    }, throwable -> {
                        mView.showError(throwable.toString());
                    }));
        }else {
        mCompositeSubscription.add(ApiFactory.changeUserDetail(Api.getHeader(), userChange)
                .subscribe(responseBody -> {
                    SpUtil.setUserInfo(userInfo);
                    mView.uploadSucc();
                }, throwable -> {
                    mView.showError(ErrorFormat.format(throwable));
                }));
        }
    }

    @Override
    void loadSection() {
        mCompositeSubscription.add(ApiFactory.selectSection(Api.getHeader())
                .subscribe(selectedSections -> {
                    mView.sectionSuccess(selectedSections);
                }, throwable -> {
                    mView.showError(ErrorFormat.format(throwable));
                }));

    }


    @Override
    void logOut() {
        mCompositeSubscription.add(ApiFactory.loginOut(Api.getHeader())
                .subscribe(responseBody -> {
                    // The view is told first; the stored user, user info, theme (reset to 0) and
                    // both levels are cleared only after a successful logout, so a failed call
                    // leaves them in place.
                    mView.logOutSuccess();
                    SpUtil.setUserInfo(null);
                    SpUtil.setUser(null);
                    SpUtil.setTheme(0);
                    SpUtil.setLevel(null);
                    SpUtil.setMyLevel(null);
                }, throwable -> {
                    mView.showError(ErrorFormat.format(throwable));
                }));
    }

    void getUserInfo() {
        mCompositeSubscription.add(ApiFactory.getUserInfo(Api.getHeader())
                .subscribe(userInfo -> {
                    SpUtil.setUserInfo(userInfo);
                    mView.uploadSucc();
                }, throwable -> {
                    mView.showError(ErrorFormat.format(throwable));
                }));
    }
}
