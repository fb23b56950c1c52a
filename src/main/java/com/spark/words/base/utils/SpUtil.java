/*
 * Stores app settings in the default SharedPreferences. Objects are saved as Gson JSON strings,
 * and flags and numbers as primitive values. init must run before any other method, because every
 * getter and setter reads the static prefs field.
 */
package com.spark.words.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.spark.words.model.HistorySearch;
import com.spark.words.model.LoginResponse;
import com.spark.words.model.UserInfo;
import com.spark.words.model.VersionCode;
import com.spark.words.model.WordLevel;

public class SpUtil {

    /**
     * Shared by every method and null until init is called.
     */
    static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Reads the "user" key and parses it back into a LoginResponse with a fresh Gson.
     */
    public static LoginResponse getUser() {
        return new Gson().fromJson(prefs.getString("user", ""), LoginResponse.class);
    }

    public static void setUser(LoginResponse user) {
        // commit writes synchronously and returns a success flag, which is ignored here. The same
        // pattern holds for every setter in this class.
        prefs.edit().putString("user", new Gson().toJson(user)).commit();
    }

    public static HistorySearch getHistory() {
        return new Gson().fromJson(prefs.getString("history", ""), HistorySearch.class);
    }

    public static void setHistory(HistorySearch history) {
        prefs.edit().putString("history", new Gson().toJson(history)).commit();
    }

    /**
     * Uses its own "history1" key, separate from the "history" key used by getHistory and
     * setHistory.
     */
    public static HistorySearch getHistory1() {
        return new Gson().fromJson(prefs.getString("history1", ""), HistorySearch.class);
    }

    public static void setHistory1(HistorySearch history) {
        prefs.edit().putString("history1", new Gson().toJson(history)).commit();
    }
    public static UserInfo getUserInfo() {
        return new Gson().fromJson(prefs.getString("userInfo", ""), UserInfo.class);
    }

    public static void setUserInfo(UserInfo userInfo) {
        prefs.edit().putString("userInfo", new Gson().toJson(userInfo)).commit();
    }

    public static void setWordCode(int code) {
        prefs.edit().putInt("code1", code).commit();
    }

    /**
     * Returns -1 until setWordCode has stored a value. getArCode works the same way with the
     * "code2" key.
     */
    public static int getWordCode() {
        return prefs.getInt("code1", -1);
    }

    public static void setArCode(int code) {
        prefs.edit().putInt("code2", code).commit();
    }

    public static int getArCode() {
        return prefs.getInt("code2", -1);
    }

    public static boolean getFirst() {

        // Stays false until setFirst stores true under "welcome". No method resets it.
        return prefs.getBoolean("welcome",false);
    }
    public static void setFirst() {

        prefs.edit().putBoolean("welcome",true).commit();
    }

    public static VersionCode getCode() {
        return new Gson().fromJson(prefs.getString("versionCode", ""), VersionCode.class);
    }

    public static void setCode(VersionCode code) {
        prefs.edit().putString("versionCode", new Gson().toJson(code)).commit();
    }
    /**
     * Stores the flag under "isDown". getApk returns false until this has been called.
     */
    public static void setApk(boolean downloaded) {
        prefs.edit().putBoolean("isDown", downloaded).commit();
    }

    public static boolean getApk() {
        return prefs.getBoolean("isDown", false);
    }

    public static void setLevel(WordLevel level) {
        prefs.edit().putString("level", new Gson().toJson(level)).commit();
    }

    public static WordLevel getLevel() {
        return new Gson().fromJson(prefs.getString("level", ""), WordLevel.class);
    }

    /**
     * Uses the "mylevel" key, which is separate from "level", so the two WordLevel objects never
     * overwrite each other.
     */
    public static void setMyLevel(WordLevel level) {
        prefs.edit().putString("mylevel", new Gson().toJson(level)).commit();
    }

    public static WordLevel getMyLevel() {
        return new Gson().fromJson(prefs.getString("mylevel", ""), WordLevel.class);
    }

    /**
     * Returns 0 until setDefault stores a value; getTheme behaves the same.
     */
    public static int  getDefault() {
        return prefs.getInt("default",0);
    }

    public static void setDefault(int id) {
        prefs.edit().putInt("default", id).commit();
    }

    public static int  getTheme() {
        return prefs.getInt("them",0);
    }

    /**
     * Stored under the "them" key, the same key that getTheme reads.
     */
    public static void setTheme(int id) {
        prefs.edit().putInt("them", id).commit();
    }
}
