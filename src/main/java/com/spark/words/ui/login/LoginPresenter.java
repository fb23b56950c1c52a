/*
 * Handles phone and third-party sign-in. Each request goes through ApiFactory, and a successful
 * response saves the user's id and token with SpUtil and registers the id as the JPush alias.
 * getUserInfo then fetches and stores the profile before telling the view that login succeeded.
 * Every subscription is added to mCompositeSubscription, and errors are formatted by ErrorFormat
 * and shown through mView.showError.
 */
package com.spark.words.ui.login;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.base.App;
import com.spark.words.base.utils.MD5Util;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.model.LoginRequest;
import com.spark.words.model.LoginResponse;
import com.spark.words.model.OtherLoginRequest;
import com.spark.words.model.OtherLoginResponse;
import com.spark.words.model.UserInfo;
import com.spark.words.widget.ErrorFormat;

import java.util.Set;

import rx.functions.Action1;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void onAttached() {
        //no ops
    }

    @Override
    void login(String phone, String pwd) {
        // The password goes into the request only as its MD5Util.encrypt hash.
        mCompositeSubscription.add(ApiFactory.login(Api.getHeader(), new LoginRequest(phone, MD5Util.encrypt(pwd)))
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {
                        // The user is saved before the profile request starts and before the push
                        // alias is set.
                        SpUtil.setUser(loginResponse);
                        getUserInfo(false);
                        JPushInterface.setAlias(App.getAppContext(), loginResponse.getId(), new TagAliasCallback() {
                            @Override
                            public void gotResult(int code, String alias, Set<String> tags) {

                            }
                        });
                    }
                }, e -> {
                    mView.showError(ErrorFormat.format(e));
                }));
    }

    @Override
    void otherLogin(final OtherLoginRequest request) {
        mCompositeSubscription.add(ApiFactory.otherLogin(Api.getHeader(), request)
            .subscribe(response -> {
                // A response without an id saves nothing and sets no alias, but still falls
                // through to the bind-status check below.
                if (response.getId() != null){
                    SpUtil.setUser(new LoginResponse(response.getId(),
                            response.getToken()));
                    JPushInterface.setAlias(App.getAppContext(), response.getId(), (code, alias, tags) -> {
                    });
                }

                // Only a bind status of exactly "1" continues to the profile fetch and
                // loginSuccess; any other status hands the original request back through
                // otherLoginSuccess.
                if (!response.getBindStatus().equals("1")) {
                    mView.otherLoginSuccess(request);
                } else {
                    getUserInfo(false);
                }
            },
                e -> mView.showError(ErrorFormat.format(e))));
    }

    /**
     * When silent is true the profile is stored without telling the view that login finished.
     */
    private void getUserInfo(final boolean silent){
        mCompositeSubscription.add(ApiFactory.getUserInfo(Api.getHeader())
                .subscribe(userInfo -> {
                    SpUtil.setUserInfo(userInfo);
                    // The theme switches to 1 only when a last grade exists and its name contains
                    // 初; otherwise the stored theme is left unchanged.
                    if (userInfo.getLastSectionGrade() != null) {
                        if (userInfo.getLastSectionGrade().getLastGradeName().contains("初")) {
                            SpUtil.setTheme(1);
                        }
                    }
                    // Both callers in this class pass false, so each successful profile fetch here
                    // ends in loginSuccess.
                    if (!silent) {
                        mView.loginSuccess();
                    }
                },
                        e -> mView.showError(ErrorFormat.format(e))));
    }
}
