package com.spark.words.account;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.spark.words.Host;
import com.spark.words.api.Api;
import com.spark.words.api.ApiService;
import com.spark.words.base.utils.MD5Util;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.model.LoginRequest;
import com.spark.words.model.LoginResponse;
import com.spark.words.model.RegisterRequest;
import com.spark.words.model.SmsRequest;
import com.spark.words.model.UserChange;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

import stub.server.ApiServer;

/** Test steps shared by the account tests: fresh phones, accounts made on the server, typing and taps. */
final class Accounts {
    /** Work on Rx's io threads (where the app's requests run): running now, and finished so far. */
    private static final AtomicInteger busy = new AtomicInteger(), done = new AtomicInteger();

    static {
        RxJavaHooks.setOnIOScheduler(io -> new Scheduler() {
            public Worker createWorker() {
                Worker w = io.createWorker();
                return new Worker() {
                    public Subscription schedule(Action0 a) {
                        return schedule(a, 0, TimeUnit.MILLISECONDS);
                    }

                    public Subscription schedule(Action0 a, long delay, TimeUnit unit) {
                        busy.incrementAndGet();
                        return w.schedule(() -> {
                            try {
                                a.call();
                            } finally {
                                done.incrementAndGet();
                                busy.decrementAndGet();
                            }
                        }, delay, unit);
                    }

                    public void unsubscribe() {
                        w.unsubscribe();
                    }

                    public boolean isUnsubscribed() {
                        return w.isUnsubscribed();
                    }
                };
            }
        });
    }

    private Accounts() {
    }

    /** Settles until a whole settle passes with no io work running or finishing. */
    static Activity settle() {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            int before = done.get();
            boolean idle = busy.get() == 0;
            Host.settle(0);
            if (idle && busy.get() == 0 && done.get() == before) break;
        }
        return Host.front();
    }

    static String newPhone() {
        return String.format("139%08d", new Random().nextInt(100_000_000));
    }

    /** Registers an account on the server (as another device would) and gives it a grade if one is named. */
    static String make(String phone, String pwd, String gradeId) {
        ApiService s = Api.getInstance().service;
        s.sendSmsCode("", new SmsRequest(phone, "1")).toBlocking().first();
        s.register("", new RegisterRequest(phone, MD5Util.encrypt(pwd), ApiServer.lastCode(phone, "1"), "nick" + phone.substring(7)))
                .toBlocking().first();
        LoginResponse u = s.login("", new LoginRequest(phone, MD5Util.encrypt(pwd))).toBlocking().first();
        if (gradeId != null) {
            UserChange c = new UserChange();
            c.setGradeId(gradeId);
            s.changeUserDetail("{\"userId\":\"" + u.getId() + "\",\"token\":\"" + u.getToken() + "\"}", c).toBlocking().first();
        }
        return u.getId();
    }

    /** Stores a signed-in user and profile as the login screen does. */
    static void signIn(String phone, String pwd) {
        ApiService s = Api.getInstance().service;
        SpUtil.setUser(s.login("", new LoginRequest(phone, MD5Util.encrypt(pwd))).toBlocking().first());
        SpUtil.setUserInfo(s.getUserInfo(Api.getHeard()).toBlocking().first());
    }

    static View popup(int id) {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static void dialogTap(FragmentActivity a, String tag, int id) {
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id).performClick();
        settle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a cell of one of the grade popup's grids (rv_gra_height, rv_gra_mind1, rv_gra_mind2). */
    static Activity pickGrade(int grid, int cell) {
        Host.tapRow((RecyclerView) popup(grid), cell);
        Host.settle();
        return settle();
    }

    static Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return settle();
    }
}
