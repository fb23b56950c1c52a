package com.lanlaza;

import com.spark.words.api.Api;
import com.spark.words.base.utils.RxSchedulers;
import com.spark.words.model.AddDegree;
import com.spark.words.model.ArticleList;
import com.spark.words.model.ArticlesDetect;
import com.spark.words.model.ArticlesNight;
import com.spark.words.model.BindOther;
import com.spark.words.model.ChangePwdRequest;
import com.spark.words.model.HotWords;
import com.spark.words.model.LoginRequest;
import com.spark.words.model.LoginResponse;
import com.spark.words.model.MessageNew;
import com.spark.words.model.Messages;
import com.spark.words.model.ModelVersion;
import com.spark.words.model.NewWords;
import com.spark.words.model.OssModel;
import com.spark.words.model.OtherLoginRequest;
import com.spark.words.model.OtherLoginResponse;
import com.spark.words.model.ReciteWords;
import com.spark.words.model.RegisterRequest;
import com.spark.words.model.SearchHistory;
import com.spark.words.model.SelectedSection;
import com.spark.words.model.SmsRequest;
import com.spark.words.model.StudyDay;
import com.spark.words.model.StudyTotal;
import com.spark.words.model.Suggest;
import com.spark.words.model.Template;
import com.spark.words.model.TreeList;
import com.spark.words.model.UserChange;
import com.spark.words.model.UserInfo;
import com.spark.words.model.VersionCode;
import com.spark.words.model.WordDetail;
import com.spark.words.model.WordLevel;
import com.spark.words.model.WordList;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Each method forwards to the shared service from Api.getInstance() and composes
 * RxSchedulers.io_main(). Callers get back an Observable and no request is sent until it is
 * subscribed. Every request except downloadTemplate takes versionName as its first argument. A new
 * endpoint should keep this same pattern so that callers see one threading behaviour.
 */
public final class ApiFactory {
  public static Observable<List<HotWords>> getHotWords(
    String versionName) {
    // The response is typed as a list. The parameterised type argument on io_main() must match the
    // service's return type or the compose call will not compile.
    return Api.getInstance().service.getHotWords(versionName).compose(RxSchedulers.<List<HotWords>>io_main());
  }

  public static Observable<List<HotWords>> getSearchWords(
    String versionName, String word) {
    return Api.getInstance().service.getSearchWords(versionName,word).compose(RxSchedulers.<List<HotWords>>io_main());
  }

  /**
   * The result is a raw ResponseBody, so the caller reads the body and checks for success itself.
   * The same applies to every ResponseBody method here.
   */
  public static Observable<ResponseBody> saveSearchHistory(
    String versionName, String id) {
    return Api.getInstance().service.saveSearchHistory(versionName,id).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<WordDetail> loadWordDetail(
    String versionName, String wordId, String src) {
    return Api.getInstance().service.loadWordDetail(versionName,wordId,src).compose(RxSchedulers.<WordDetail>io_main());
  }

  public static Observable<ResponseBody> joinWords(
    String versionName, String id) {
    return Api.getInstance().service.joinWords(versionName,id).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<ResponseBody> delWords(
    String versionName, String id) {
    return Api.getInstance().service.delWords(versionName,id).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<ResponseBody> sendSmsCode(
    String versionName, SmsRequest request) {
    return Api.getInstance().service.sendSmsCode(versionName,request).compose(RxSchedulers.<ResponseBody>io_main());
  }

  /**
   * The mobile number, type code and SMS code are passed through as separate strings. None of them
   * is checked here.
   */
  public static Observable<ResponseBody> verifySmsCode(
    String versionName, String mobile,
    String typeCode, String smsCode) {
    return Api.getInstance().service.verifySmsCode(versionName,mobile,typeCode,smsCode).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<ModelVersion> modelVersion(
    String versionName) {
    return Api.getInstance().service.modelVersion(versionName).compose(RxSchedulers.<ModelVersion>io_main());
  }

  public static Observable<LoginResponse> login(
    String versionName, LoginRequest request) {
    return Api.getInstance().service.login(versionName,request).compose(RxSchedulers.<LoginResponse>io_main());
  }

  public static Observable<ResponseBody> register(
    String versionName, RegisterRequest body) {
    return Api.getInstance().service.register(versionName,body).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<ResponseBody> changePwd(
    String versionName, ChangePwdRequest request) {
    return Api.getInstance().service.changePwd(versionName,request).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<ResponseBody> loginOut(
    String versionName) {
    return Api.getInstance().service.loginOut(versionName).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<ResponseBody> changeUserDetail(
    String versionName, UserChange request) {
    return Api.getInstance().service.changeUserDetail(versionName,request).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<UserInfo> getUserInfo(
    String versionName) {
    return Api.getInstance().service.getUserInfo(versionName).compose(RxSchedulers.<UserInfo>io_main());
  }

  public static Observable<OtherLoginResponse> otherLogin(
    String versionName, OtherLoginRequest request) {
    return Api.getInstance().service.otherLogin(versionName,request).compose(RxSchedulers.<OtherLoginResponse>io_main());
  }

  /**
   * Binding a phone returns the same LoginResponse type as login. Callers can therefore handle
   * both results in the same way.
   */
  public static Observable<LoginResponse> bindPhone(
    String versionName, BindOther other) {
    return Api.getInstance().service.bindPhone(versionName,other).compose(RxSchedulers.<LoginResponse>io_main());
  }

  public static Observable<List<SelectedSection>> selectSection(
    String versionName) {
    return Api.getInstance().service.selectSection(versionName).compose(RxSchedulers.<List<SelectedSection>>io_main());
  }

  public static Observable<List<TreeList>> getTreeList(
    String versionName) {
    return Api.getInstance().service.getTreeList(versionName).compose(RxSchedulers.<List<TreeList>>io_main());
  }

  public static Observable<List<WordLevel>> getWordLevel(
    String versionName) {
    return Api.getInstance().service.getWordLevel(versionName).compose(RxSchedulers.<List<WordLevel>>io_main());
  }

  public static Observable<List<WordList>> getWordList(
    String versionName, String id) {
    return Api.getInstance().service.getWordList(versionName,id).compose(RxSchedulers.<List<WordList>>io_main());
  }

  public static Observable<StudyTotal> getStudyTotal(
    String versionName, String id) {
    return Api.getInstance().service.getStudyTotal(versionName,id).compose(RxSchedulers.<StudyTotal>io_main());
  }

  public static Observable<StudyDay> getStudyDay(
    String versionName, String id) {
    return Api.getInstance().service.getStudyDay(versionName,id).compose(RxSchedulers.<StudyDay>io_main());
  }

  /**
   * categories_id and wordId are passed in the same order as the service parameters. Swapping them
   * still compiles, because both are strings.
   */
  public static Observable<List<ReciteWords>> getReciteWords(
    String versionName, String categories_id,
    String wordId) {
    return Api.getInstance().service.getReciteWords(versionName,categories_id,wordId).compose(RxSchedulers.<List<ReciteWords>>io_main());
  }

  public static Observable<ResponseBody> addDegree(
    String versionName, AddDegree degree) {
    return Api.getInstance().service.addDegree(versionName,degree).compose(RxSchedulers.<ResponseBody>io_main());
  }

  /**
   * start and length are paging values passed as strings. They are forwarded unparsed, so the
   * server interprets them.
   */
  public static Observable<NewWords> getNewWords(
    String versionName, String start,
    String length) {
    return Api.getInstance().service.getNewWords(versionName,start,length).compose(RxSchedulers.<NewWords>io_main());
  }

  public static Observable<ArticlesDetect> getArticlesDetect(
    String versionName, String id) {
    return Api.getInstance().service.getArticlesDetect(versionName,id).compose(RxSchedulers.<ArticlesDetect>io_main());
  }

  public static Observable<ArticlesNight> getArticlesNight(
    String versionName, String id) {
    return Api.getInstance().service.getArticlesNight(versionName,id).compose(RxSchedulers.<ArticlesNight>io_main());
  }

  /**
   * This returns the same ArticlesNight type as getArticlesNight but calls a different service
   * method.
   */
  public static Observable<ArticlesNight> getArticlesNightDetail(
    String versionName, String id) {
    return Api.getInstance().service.getArticlesNightDetail(versionName,id).compose(RxSchedulers.<ArticlesNight>io_main());
  }

  /**
   * id and start are forwarded in this order. start is the paging offset passed on as a string.
   */
  public static Observable<ArticleList> getNightList(
    String versionName, String id,
    String start) {
    return Api.getInstance().service.getNightList(versionName,id,start).compose(RxSchedulers
      .<ArticleList>io_main());
  }

  public static Observable<Messages> getMessages(
    String versionName, String start) {
    return Api.getInstance().service.getMessages(versionName,start).compose(RxSchedulers.<Messages>io_main());
  }

  public static Observable<ResponseBody> delMessage(
    String versionName, String id) {
    return Api.getInstance().service.delMessage(versionName,id).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<MessageNew> isMessageNew(
    String versionName) {
    return Api.getInstance().service.isMessageNew(versionName).compose(RxSchedulers.<MessageNew>io_main());
  }

  /**
   * start and length are paging values, as in getNewWords.
   */
  public static Observable<SearchHistory> getSearchHistoryList(
    String versionName, String start,
    String length) {
    return Api.getInstance().service.getSearchHistoryList(versionName,start,length).compose(RxSchedulers
      .<SearchHistory>io_main());
  }

  public static Observable<Template> getTemplate(
    String versionName, String key) {
    return Api.getInstance().service.getTemplate(versionName,key).compose(RxSchedulers.<Template>io_main());
  }

  public static Observable<OssModel> getOssToken(
    String versionName) {
    return Api.getInstance().service.getOssToken(versionName).compose(RxSchedulers.<OssModel>io_main());
  }

  /**
   * This is the only call without versionName. The full url is handed straight to the service.
   */
  public static Observable<ResponseBody> downloadTemplate(
    String url) {
    return Api.getInstance().service.downloadTemplate(url).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<VersionCode> getVersionCode(
    String versionName) {
    return Api.getInstance().service.getVersionCode(versionName).compose(RxSchedulers.<VersionCode>io_main());
  }

  /**
   * The existence check is typed as OtherLoginRequest, not as a plain flag. Callers read its
   * fields.
   */
  public static Observable<OtherLoginRequest> phoneIsExist(
    String versionName, String mobile) {
    return Api.getInstance().service.phoneIsExist(versionName,mobile).compose(RxSchedulers.<OtherLoginRequest>io_main());
  }

  public static Observable<ResponseBody> feedback(
    String versionName, Suggest request) {
    return Api.getInstance().service.feedback(versionName,request).compose(RxSchedulers.<ResponseBody>io_main());
  }
}
