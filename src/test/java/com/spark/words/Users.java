package com.spark.words;

import android.app.Activity;
import android.widget.EditText;

import com.spark.words.api.Api;
import com.spark.words.api.ApiService;
import com.spark.words.base.utils.MD5Util;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.model.LoginRequest;
import com.spark.words.model.LoginResponse;
import com.spark.words.model.RegisterRequest;
import com.spark.words.model.SmsRequest;
import com.spark.words.model.UserChange;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import stub.server.ApiServer;

/** Users made on the server stand-in, as another device would, and signed in here. */
public final class Users {
    public static final String PWD = "a123456";
    /**
     * A random start makes a phone reused by another run against the same server unlikely.
     */
    private static final AtomicInteger next = new AtomicInteger(new Random().nextInt(90_000_000));

    private Users() {
    }

    /** A phone number no other test of this run uses. */
    public static String newPhone() {
        // 139 plus eight digits; e.g. counter 1234 gives 13900001234.
        return String.format("139%08d", next.incrementAndGet());
    }

    /** Registers an account and gives it a grade if one is named; returns its id. */
    public static String register(String phone, String pwd, String gradeId) {
        ApiService service = Api.getInstance().service;
        // lastCode then reads the code this request had sent, of type "1".
        service.sendSmsCode("", new SmsRequest(phone, "1")).toBlocking().first();
        // The nickname uses the phone's last four digits; the password goes as its MD5, as login
        // also sends it.
        service.register("", new RegisterRequest(phone, MD5Util.encrypt(pwd), ApiServer.lastCode(phone, "1"), "nick" + phone.substring(7)))
                .toBlocking().first();
        // The grade change needs a login token.
        LoginResponse user = login(phone, pwd);
        if (gradeId != null) {
            UserChange change = new UserChange();
            change.setGradeId(gradeId);
            service.changeUserDetail(auth(user), change).toBlocking().first();
        }
        return user.getId();
    }

    /** Registers a fresh phone (password PWD) in the grade named (none when null); returns the phone. */
    public static String newUser(String gradeId) {
        String phone = newPhone();
        register(phone, PWD, gradeId);
        return phone;
    }

    /** The Authorization header of a fresh login of this user. */
    public static String auth(String phone, String pwd) {
        return auth(login(phone, pwd));
    }

    /** Stores a signed-in user and profile as the login screen does. */
    public static void signIn(String phone, String pwd) {
        SpUtil.setUser(login(phone, pwd));
        SpUtil.setUserInfo(Api.getInstance().service.getUserInfo(Api.getHeader()).toBlocking().first());
    }

    /** Types the phone and password PWD into the login screen in front and signs in. */
    public static Activity signInOnScreen(String phone) {
        Activity login = Host.settle(0);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(PWD);
        // Settles at least 1 s so the login request and its reply finish.
        login.findViewById(R.id.tv_login_login).performClick();
        return Host.settle(1000);
    }

    /** Launches, taps a Home entry that asks for a login, signs in there as this user and taps it again. */
    public static Activity openSignedIn(String phone, int entry) {
        Activity home = Host.launch();
        // With nobody signed in the first tap opens the login screen; the second tap, back on
        // Home, opens the entry.
        home.findViewById(entry).performClick();
        signInOnScreen(phone);
        home.findViewById(entry).performClick();
        return Host.settle(0);
    }

    private static LoginResponse login(String phone, String pwd) {
        return Api.getInstance().service.login("", new LoginRequest(phone, MD5Util.encrypt(pwd))).toBlocking().first();
    }

    private static String auth(LoginResponse user) {
        // The Authorization header is a JSON object, e.g. {"userId":"7","token":"t"}.
        return "{\"userId\":\"" + user.getId() + "\",\"token\":\"" + user.getToken() + "\"}";
    }
}
