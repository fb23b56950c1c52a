/*
 * Starts activities by route name, then copies the values passed with the route into fields of the
 * new activity. go stores the extra map in the App context's mCurActivityExtra and starts the
 * activity mapped to the name from the current activity. The Intent itself carries no extras.
 * bind, called with the new activity, picks a case by the activity's simple class name and reads
 * its keys from that same shared map. The two calls must run in that order, and a go for another
 * route before bind replaces the map that bind will read.
 */
package com.lanlaza;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.spark.words.base.App;
import com.spark.words.model.OtherLogin;
import com.spark.words.model.OtherLoginRequest;
import com.spark.words.ui.about.AboutActivity;
import com.spark.words.ui.article.ArticleActivity;
import com.spark.words.ui.articlelist.ArticleListActivity;
import com.spark.words.ui.closestool.ClosestoolActivity;
import com.spark.words.ui.fast.FastActivity;
import com.spark.words.ui.feedback.FeedbackActivity;
import com.spark.words.ui.hifi.HiFiActivity;
import com.spark.words.ui.hifidetail.HiFiDetailActivity;
import com.spark.words.ui.history.HistoryActivity;
import com.spark.words.ui.home.HomeActivity;
import com.spark.words.ui.login.LoginActivity;
import com.spark.words.ui.message.MessageActivity;
import com.spark.words.ui.message.MessageDetailActivity;
import com.spark.words.ui.misspwd.MissPwdActivity;
import com.spark.words.ui.misspwd.ResetPedActivity;
import com.spark.words.ui.morning.MorningActivity;
import com.spark.words.ui.newwords.NewWordsActivity;
import com.spark.words.ui.offline.OffLineActivity;
import com.spark.words.ui.otherlogin.OtherLoginActivity;
import com.spark.words.ui.otherlogin.PhoneActivity;
import com.spark.words.ui.register.RegisterActivity;
import com.spark.words.ui.scanner.ScannerDetailActivity;
import com.spark.words.ui.search.SearchActivity;
import com.spark.words.ui.start.StartActivity;
import com.spark.words.ui.start.WelcomeActivity;
import com.spark.words.ui.user.UserActivity;
import com.spark.words.ui.word.WordDetailActivity;

import java.util.HashMap;

/**
 * Description : 路由和参数绑定只限制Activity
 */
public final class TRouter {


  /**
   * extra参数绑定在App.getAppContext()
   *
   * @param name  到达地址
   * @param extra 传递参数
   * @param view  未使用
   */
  public static void go(String name, HashMap extra, View view) {
    // The map is stored before the name is checked, so an unknown name still replaces the previous
    // extra even though no activity starts.
    App.getAppContext().mCurActivityExtra = extra;
    // The Intent is built from whatever activity App reports as current, and the new activity is
    // started from that one.
    Activity activity = App.getAppContext().getCurActivity();
    // Each name maps to one activity, and a name with no case does nothing, without error. A new
    // route that carries values needs a case both here and in bind.
    switch (name) {
      case "start":
        activity.startActivity(new Intent(activity, StartActivity.class));
        break;

      case "welcome":
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
        break;

      case "home":
        activity.startActivity(new Intent(activity, HomeActivity.class));
        break;

      case "login":
        activity.startActivity(new Intent(activity, LoginActivity.class));
        break;

      case "register":
        activity.startActivity(new Intent(activity, RegisterActivity.class));
        break;

      case "miss":
        activity.startActivity(new Intent(activity, MissPwdActivity.class));
        break;

      case "reset":
        activity.startActivity(new Intent(activity, ResetPedActivity.class));
        break;

      case "user":
        activity.startActivity(new Intent(activity, UserActivity.class));
        break;

      case "history":
        activity.startActivity(new Intent(activity, HistoryActivity.class));
        break;

      case "offline":
        activity.startActivity(new Intent(activity, OffLineActivity.class));
        break;

      case "message":
        activity.startActivity(new Intent(activity, MessageActivity.class));
        break;

      case "feedback":
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
        break;

      case "about":
        activity.startActivity(new Intent(activity, AboutActivity.class));
        break;

      case "fast":
        activity.startActivity(new Intent(activity, FastActivity.class));
        break;

      case "morning":
        activity.startActivity(new Intent(activity, MorningActivity.class));
        break;

      case "closestool":
        activity.startActivity(new Intent(activity, ClosestoolActivity.class));
        break;

      case "new_words":
        activity.startActivity(new Intent(activity, NewWordsActivity.class));
        break;

      case "article":
        activity.startActivity(new Intent(activity, ArticleActivity.class));
        break;

      case "word_detail":
        activity.startActivity(new Intent(activity, WordDetailActivity.class));
        break;

      case "search":
        activity.startActivity(new Intent(activity, SearchActivity.class));
        break;

      case "hifi":
        activity.startActivity(new Intent(activity, HiFiActivity.class));
        break;

      case "hifi_detail":
        activity.startActivity(new Intent(activity, HiFiDetailActivity.class));
        break;

      case "article_list":
        activity.startActivity(new Intent(activity, ArticleListActivity.class));
        break;

      case "scanner":
        activity.startActivity(new Intent(activity, ScannerDetailActivity.class));
        break;

      case "otherLogin":
        activity.startActivity(new Intent(activity, OtherLoginActivity.class));
        break;

      case "phone1":
        // Route name phone1 starts the otherlogin PhoneActivity, written fully qualified although
        // it is imported. bind matches it by the simple name PhoneActivity.
        activity.startActivity(new Intent(activity, com.spark.words.ui.otherlogin.PhoneActivity.class));
        break;

      case "message_r":
        activity.startActivity(new Intent(activity, MessageDetailActivity.class));
        break;
    }
  }

  /**
   * extra参数绑定并隐式获取
   *
   * @param activity activity
   */
  public static void bind(Activity activity) {

    // Cases match the simple class name, so an activity that reads extras must keep its class name
    // in step with its case here. Activities with an empty case or no case get no fields set. A
    // case that reads a key needs the previous go to have passed a non-null map, or get throws
    // NullPointerException. A missing key sets the field to null, and a value of another type
    // throws ClassCastException.
    switch (activity.getClass().getSimpleName()) {
      case "StartActivity": {

        break;
      }

      case "WelcomeActivity": {

        break;
      }

      case "HomeActivity": {

        break;
      }

      case "LoginActivity": {

        break;
      }

      case "RegisterActivity": {

        break;
      }

      case "MissPwdActivity": {

        break;
      }

      // Expects phone and code, both as strings, from the route that started it.
      case "ResetPedActivity": {

        ((ResetPedActivity) activity).phone = (String) App.getAppContext().mCurActivityExtra.get("phone");
        ((ResetPedActivity) activity).code = (String) App.getAppContext().mCurActivityExtra.get("code");
        break;
      }

      case "UserActivity": {

        break;
      }

      case "HistoryActivity": {

        break;
      }

      case "OffLineActivity": {

        break;
      }

      case "MessageActivity": {

        break;
      }

      case "FeedbackActivity": {

        break;
      }

      case "AboutActivity": {

        break;
      }

      // FastActivity, MorningActivity, ClosestoolActivity and ArticleListActivity all read the
      // same categoriesId key.
      case "FastActivity": {

        ((FastActivity) activity).categoriesId = (String) App.getAppContext().mCurActivityExtra.get("categoriesId");
        break;
      }

      case "MorningActivity": {

        ((MorningActivity) activity).categoriesId = (String) App.getAppContext().mCurActivityExtra.get("categoriesId");
        break;
      }

      case "ClosestoolActivity": {

        ((ClosestoolActivity) activity).categoriesId = (String) App.getAppContext().mCurActivityExtra.get("categoriesId");
        break;
      }

      case "NewWordsActivity": {

        break;
      }

      // Reads three strings, and a caller that supplies only some of them leaves the others null.
      case "ArticleActivity": {

        ((ArticleActivity) activity).categoriesId = (String) App.getAppContext().mCurActivityExtra.get("categoriesId");
        ((ArticleActivity) activity).nightReadingArticleId = (String) App.getAppContext()
                .mCurActivityExtra.get("nightReadingArticleId");
        ((ArticleActivity) activity).type = (String) App.getAppContext().mCurActivityExtra.get("type");
        break;
      }

      case "WordDetailActivity": {

        ((WordDetailActivity) activity).wordId = (String) App.getAppContext().mCurActivityExtra.get("wordId");
        break;
      }

      case "SearchActivity": {

        break;
      }

      case "HiFiActivity": {

        break;
      }

      // The title key fills mTitle here, and MessageDetailActivity reads the same key into its
      // title field.
      case "HiFiDetailActivity": {

        ((HiFiDetailActivity) activity).categoryId = (String) App.getAppContext().mCurActivityExtra.get("categoryId");
        ((HiFiDetailActivity) activity).mTitle = (String) App.getAppContext().mCurActivityExtra.get("title");
        break;
      }

      case "ArticleListActivity": {

        ((ArticleListActivity) activity).categoriesId = (String) App.getAppContext().mCurActivityExtra.get("categoriesId");
        break;
      }

      // sUrl is read as a string and is not checked before it is assigned.
      case "ScannerDetailActivity": {

        ((ScannerDetailActivity) activity).sUrl = (String) App.getAppContext().mCurActivityExtra.get("sUrl");
        break;
      }

      // Reads key other as an OtherLogin, while PhoneActivity below reads key request as an
      // OtherLoginRequest. Putting the wrong model under either key throws ClassCastException.
      case "OtherLoginActivity": {

        ((OtherLoginActivity) activity).request = (OtherLogin)App.getAppContext().mCurActivityExtra.get("other");
        break;
      }

      case "PhoneActivity": {

        ((PhoneActivity) activity).request = (OtherLoginRequest) App.getAppContext().mCurActivityExtra.get("request");
        break;
      }

      // Reads messageId and title, both as strings, from the map that go stored.
      case "MessageDetailActivity": {
        ((MessageDetailActivity) activity).messageId = (String) App.getAppContext()
                .mCurActivityExtra.get("messageId");
        ((MessageDetailActivity) activity).title = (String) App.getAppContext().mCurActivityExtra.get("title");
        break;
      }
    }
  }

  /**
   * Passes a null view, which the three-argument form never reads.
   */
  public static void go(String name, HashMap extra) {
    go(name, extra, null);
  }

  public static void go(String name) {
    // Passes a null extra, which go stores as the shared map. Use this form only for routes whose
    // bind case reads no keys.
    go(name, null);
  }


}
