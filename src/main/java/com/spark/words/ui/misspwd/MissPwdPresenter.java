/*
 * Carries out the recovery requests, adding each subscription to mCompositeSubscription.
 * Requesting a code is chained: a successful phone-existence lookup triggers the SMS send, and a
 * failed lookup shows a formatted error without sending.
 */
package com.spark.words.ui.misspwd;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.SmsRequest;
import com.spark.words.widget.ErrorFormat;

public class MissPwdPresenter extends MissPwdContract.Presenter {

    @Override
    public void onAttached() {

    }

    @Override
    void getSmsCode(String phone, String type) {
        phoneIsRegister(phone, type);
    }

    @Override
    void smsIsRight(String phone, String type, String code) {
        // Any successful response counts as a correct code, since the body is never inspected;
        // errors are formatted and passed to showError.
        mCompositeSubscription.add(ApiFactory.verifySmsCode(Api.getHeader(), phone, type, code).subscribe(responseBody -> {
            mView.codeIsRight(true);
        }, e -> mView.showError(ErrorFormat.format(e))));
    }

    private void phoneIsRegister(String phone, String type) {
        mCompositeSubscription.add(ApiFactory.phoneIsExist(Api.getHeader(), phone).subscribe(otherLoginRequest -> {
            sendCode(phone, type);
        }, e -> mView.showError(ErrorFormat.format(e))));
    }

    private void sendCode(String phone, String type) {
        // Send failures go to codeSendError rather than through the formatted-error path.
        mCompositeSubscription.add(ApiFactory.sendSmsCode(Api.getHeader(), new SmsRequest(phone, type))
                .subscribe(responseBody -> mView.codeIsSend(), e -> mView.codeSendError()));
    }
}
