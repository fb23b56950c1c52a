package com.spark.words.lookup;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlaza.TRouter;
import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.api.Api;
import com.spark.words.base.utils.MD5Util;
import com.spark.words.model.RegisterRequest;
import com.spark.words.model.SmsRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import stub.server.ApiServer;

/** Look-up tests' helpers: reading views, going back, and a fresh signed-in user. */
final class Lookup {
    private Lookup() {
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String cell(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    /** Lets every audio URL play, as a device would, and collects the players the app makes. */
    static List<ShadowMediaPlayer> players() {
        List<ShadowMediaPlayer> made = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
        return made;
    }

    static DataSource audio(String wordId) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(ApiServer.baseUrl() + "audio/" + wordId + ".wav"));
    }

    static Activity back() {
        Host.front().finish();
        return Host.settle(0);
    }

    /** Registers a new user with the server and signs in on the login screen. */
    static void signIn(String phone) {
        signUp(phone);
        TRouter.go("login");
        login(phone);
    }

    static void signUp(String phone) {
        Api.getInstance().service.sendSmsCode(Api.getHeard(), new SmsRequest(phone, "1")).toBlocking().first();
        Api.getInstance().service.register(Api.getHeard(), new RegisterRequest(phone, MD5Util.encrypt("a123456"),
                ApiServer.lastCode(phone, "1"), "u" + phone)).toBlocking().first();
    }

    /** Fills in and sends the login screen in front. */
    static void login(String phone) {
        Activity login = Host.settle(0);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("a123456");
        login.findViewById(R.id.tv_login_login).performClick();
        // Host.settle may return between the two requests of a login; wait for the screen to close.
        for (int i = 0; i < 20 && Host.settle(0) == login; i++) ;
    }
}
