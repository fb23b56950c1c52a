package com.spark.words.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.api.Api;
import com.spark.words.base.utils.SpUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.server.ApiServer;

/** Test-side helpers for the study tests: a fresh signed-in user and calls to the server stand-in. */
final class Study {
    /**
     * Filled by the create listener in creation order and emptied on each signIn.
     */
    static final List<MediaPlayer> players = new ArrayList<>();
    private static final OkHttpClient http = new OkHttpClient();
    /**
     * Stays empty until signIn, so calls made before it send an empty Authorization header.
     */
    static String header = "";

    /** Registers a fresh user through the server, logs it in, stores the login and theme as the app does; audio plays. */
    static void signIn(int theme) {
        // A new user each time keeps server-side words and progress from leaking between tests.
        Users.signIn(Users.newUser(null), Users.PWD);
        SpUtil.setTheme(theme);
        header = Api.getHeader();
        players.clear();
        // Every data source gets a 600000 ms clip with no preparation delay, so players start at
        // once and keep playing during a test.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(p));
    }

    static JsonElement call(String method, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(ApiServer.baseUrl() + path).header("Authorization", header);
        // A null json sends no body, which OkHttp requires for GET.
        request.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        String body = http.newCall(request.build()).execute().body().string();
        // An empty response becomes an empty object, so callers never parse an empty string.
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
    }

    static String get(String path, String field) throws IOException {
        // Throws if the response lacks the field.
        return call("GET", path, null).getAsJsonObject().get(field).getAsString();
    }

    /** How often the server recorded a study of this word of the category (senior theme). */
    static String studied(String category, String wordId) throws IOException {
        for (JsonElement w : call("GET", "study_word/" + category + "/words?type=3", null).getAsJsonArray())
            if (w.getAsJsonObject().get("id").getAsString().equals(wordId)) return w.getAsJsonObject().get("studyNum").getAsString();
        // Null when the word is not in the category's list.
        return null;
    }

    /** Picks a row (1..3) of Recite's level popup. */
    static void level(int row) {
        Host.front().findViewById(R.id.iv_recite_pop).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Slot 0 is id 0, which matches no view, so only rows 1..3 can be picked.
        pop.getContentView().findViewById(new int[]{0, R.id.all_pop_item1, R.id.all_pop_item2, R.id.all_pop_item3}[row]).performClick();
        Host.settle();
    }

    /** Runs the app until the condition holds (timers of the cards run on real time). */
    static void until(BooleanSupplier done, long realMs) {
        // The deadline is wall-clock time; running out ends the loop without failing, so the
        // caller's assertion decides.
        long end = System.currentTimeMillis() + realMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) Host.settle(100);
    }

    /** Opens a Recite route from Home's Recite tab and returns the screen that opened. */
    static Activity route(int id) {
        Activity home = Host.front();
        home.findViewById(id).performClick();
        return Host.settle();
    }

    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        // Null when no attached fragment is of that type.
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean lastPlaying() {
        // False before any player was created.
        return !players.isEmpty() && players.get(players.size() - 1).isPlaying();
    }
}
