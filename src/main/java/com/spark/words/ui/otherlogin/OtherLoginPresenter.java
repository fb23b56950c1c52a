/*
 * Finishes signup for a user coming from a third-party account. register binds the third-party
 * ids, nickname, avatar, phone, code and hashed password, stores the returned user, sets the push
 * alias and then loads grade sections for the view. saveGra then stores the chosen grade, reloads
 * the full user info and tells the view. Every request joins mCompositeSubscription, and any error
 * reaches mView.showError through ErrorFormat.
 */
package com.spark.words.ui.otherlogin;

import cn.jpush.android.api.JPushInterface;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.base.App;
import com.spark.words.base.utils.MD5Util;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.model.BindOther;
import com.spark.words.model.OtherLogin;
import com.spark.words.model.UserChange;
import com.spark.words.widget.ErrorFormat;

public class OtherLoginPresenter extends OtherLoginContract.Presenter {
    @Override
    public void onAttached() {

    }

    @Override
    void register(String pwd, OtherLogin otherLogin) {
        // Only the MD5Util hash goes into BindOther; the raw password is not sent.
        String md_pwd = MD5Util.encrypt(pwd);
        mCompositeSubscription.add(ApiFactory.bindPhone(Api.getHeader(), new BindOther(otherLogin.request.getQqId(), otherLogin.request.getWeiboId(), otherLogin.request.getWeixinId(), otherLogin.request.getNickname(), otherLogin.request.getHeaderImg(), md_pwd, otherLogin.phone, otherLogin.code))
                .subscribe(result -> {
                            // 保存用户信息
                            SpUtil.setUser(result);
                            // The push alias is the new user's id; the callback ignores whether
                            // setting it succeeded.
                            JPushInterface.setAlias(App.getAppContext(), result.getId(), (code, alias, tags) -> {
                            });
                            // 获取年级
                            getGra();
                        }
                        , e -> mView.showError(ErrorFormat.format(e))));
    }

    @Override
    void saveGra(String id) {
        // Only gradeId is set, so the request carries just the grade change.
        UserChange change = new UserChange();
        change.setGradeId(id);
        mCompositeSubscription.add(ApiFactory.changeUserDetail(Api.getHeader(), change)
                .subscribe(s -> {
                            // 获取用户信息
                            getUserInfo();
                        }
                        , e -> mView.showError(ErrorFormat.format(e))));
    }

    private void getUserInfo() {
        mCompositeSubscription.add(ApiFactory.getUserInfo(Api.getHeader())
                .subscribe(result -> {
                            // 保存用户信息
                            SpUtil.setUserInfo(result);
                            // The view is told only after the new info is stored, so what it reads
                            // next is current.
                            mView.saveGraSuccess();
                        }
                        , e -> mView.showError(ErrorFormat.format(e))));
    }

    private void getGra() {
        // The section list goes straight to mView.isRegister.
        mCompositeSubscription.add(ApiFactory.selectSection(Api.getHeader())
                .subscribe(result -> mView.isRegister(result),
                        e -> mView.showError(ErrorFormat.format(e))));
    }
}
