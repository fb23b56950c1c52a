/*
 * Wraps each endpoint of the shared service in a static method, so callers never touch the service
 * or the scheduler setup directly. Arguments pass through in the order received. Each return type
 * is the service's own type with RxSchedulers.io_main() applied. No method here validates, maps or
 * caches anything. The class keeps no state of its own, and every method reads the same
 * Api.getInstance().service, so a change to how that service is built reaches every call here at
 * once.
 */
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
 * subscribed. Every request except downloadTemplate takes header as its first argument. A new
 * endpoint should keep this same pattern so that callers see one threading behaviour.
 */
public final class ApiFactory {
  public static Observable<List<HotWords>> getHotWords(
    String header) {
    // io_main() is given an explicit type argument on each call so that the composed Observable
    // keeps List<HotWords> rather than becoming a raw Observable. Every method below follows the
    // same form.
    return Api.getInstance().service.getHotWords(header).compose(RxSchedulers.<List<HotWords>>io_main());
  }

  /**
   * The word is forwarded as given and is not trimmed or checked here, so an empty or null word
   * reaches the service unchanged. The element type HotWords is the same as in getHotWords.
   */
  public static Observable<List<HotWords>> getSearchWords(
    String header, String word) {
    return Api.getInstance().service.getSearchWords(header,word).compose(RxSchedulers.<List<HotWords>>io_main());
  }

  /**
   * Returns the raw ResponseBody instead of a model, so the caller decides how to read the body.
   * The same holds for every ResponseBody method below.
   */
  public static Observable<ResponseBody> saveSearchHistory(
    String header, String id) {
    return Api.getInstance().service.saveSearchHistory(header,id).compose(RxSchedulers.<ResponseBody>io_main());
  }

  /**
   * src is forwarded after wordId. Both are strings, so their order must match the service
   * parameters or the wrong value is sent without any compile error.
   */
  public static Observable<WordDetail> loadWordDetail(
    String header, String wordId, String src) {
    return Api.getInstance().service.loadWordDetail(header,wordId,src).compose(RxSchedulers.<WordDetail>io_main());
  }

  public static Observable<ResponseBody> joinWords(
    String header, String id) {
    return Api.getInstance().service.joinWords(header,id).compose(RxSchedulers.<ResponseBody>io_main());
  }

  /**
   * Takes the same id argument as joinWords; only the service method called differs.
   */
  public static Observable<ResponseBody> delWords(
    String header, String id) {
    return Api.getInstance().service.delWords(header,id).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<ResponseBody> sendSmsCode(
    String header, SmsRequest request) {
    return Api.getInstance().service.sendSmsCode(header,request).compose(RxSchedulers.<ResponseBody>io_main());
  }

  /**
   * mobile, typeCode and smsCode are three plain strings passed in exactly this order, so swapping
   * any two still compiles.
   */
  public static Observable<ResponseBody> verifySmsCode(
    String header, String mobile,
    String typeCode, String smsCode) {
    return Api.getInstance().service.verifySmsCode(header,mobile,typeCode,smsCode).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<ModelVersion> modelVersion(
    String header) {
    return Api.getInstance().service.modelVersion(header).compose(RxSchedulers.<ModelVersion>io_main());
  }

  /**
   * login and bindPhone both yield LoginResponse, so code that handles a login result can accept
   * either one.
   */
  public static Observable<LoginResponse> login(
    String header, LoginRequest request) {
    return Api.getInstance().service.login(header,request).compose(RxSchedulers.<LoginResponse>io_main());
  }

  public static Observable<ResponseBody> register(
    String header, RegisterRequest body) {
    return Api.getInstance().service.register(header,body).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<ResponseBody> changePwd(
    String header, ChangePwdRequest request) {
    return Api.getInstance().service.changePwd(header,request).compose(RxSchedulers.<ResponseBody>io_main());
  }

  /**
   * Sends only the header. No local state is cleared by this method.
   */
  public static Observable<ResponseBody> loginOut(
    String header) {
    return Api.getInstance().service.loginOut(header).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<ResponseBody> changeUserDetail(
    String header, UserChange request) {
    return Api.getInstance().service.changeUserDetail(header,request).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<UserInfo> getUserInfo(
    String header) {
    return Api.getInstance().service.getUserInfo(header).compose(RxSchedulers.<UserInfo>io_main());
  }

  public static Observable<OtherLoginResponse> otherLogin(
    String header, OtherLoginRequest request) {
    return Api.getInstance().service.otherLogin(header,request).compose(RxSchedulers.<OtherLoginResponse>io_main());
  }

  /**
   * Takes a BindOther model but returns LoginResponse, the same type as login.
   */
  public static Observable<LoginResponse> bindPhone(
    String header, BindOther other) {
    return Api.getInstance().service.bindPhone(header,other).compose(RxSchedulers.<LoginResponse>io_main());
  }

  /**
   * selectSection, getTreeList and getWordLevel take only the header and each return a list.
   */
  public static Observable<List<SelectedSection>> selectSection(
    String header) {
    return Api.getInstance().service.selectSection(header).compose(RxSchedulers.<List<SelectedSection>>io_main());
  }

  public static Observable<List<TreeList>> getTreeList(
    String header) {
    return Api.getInstance().service.getTreeList(header).compose(RxSchedulers.<List<TreeList>>io_main());
  }

  public static Observable<List<WordLevel>> getWordLevel(
    String header) {
    return Api.getInstance().service.getWordLevel(header).compose(RxSchedulers.<List<WordLevel>>io_main());
  }

  /**
   * The id is forwarded as a string, so a numeric id must be converted by the caller.
   */
  public static Observable<List<WordList>> getWordList(
    String header, String id) {
    return Api.getInstance().service.getWordList(header,id).compose(RxSchedulers.<List<WordList>>io_main());
  }

  public static Observable<StudyTotal> getStudyTotal(
    String header, String id) {
    return Api.getInstance().service.getStudyTotal(header,id).compose(RxSchedulers.<StudyTotal>io_main());
  }

  /**
   * Takes the same id argument as getStudyTotal but returns a different model, StudyDay.
   */
  public static Observable<StudyDay> getStudyDay(
    String header, String id) {
    return Api.getInstance().service.getStudyDay(header,id).compose(RxSchedulers.<StudyDay>io_main());
  }

  /**
   * categoryId and type are passed in the same order as the service parameters. Swapping them
   * still compiles, because both are strings.
   */
  public static Observable<List<ReciteWords>> getReciteWords(
    String header, String categoryId,
    String type) {
    return Api.getInstance().service.getReciteWords(header,categoryId,type).compose(RxSchedulers.<List<ReciteWords>>io_main());
  }

  public static Observable<ResponseBody> addDegree(
    String header, AddDegree degree) {
    return Api.getInstance().service.addDegree(header,degree).compose(RxSchedulers.<ResponseBody>io_main());
  }

  /**
   * start (the paging offset) and categoryId are passed as strings. They are forwarded unparsed, so the
   * server interprets them.
   */
  public static Observable<NewWords> getNewWords(
    String header, String start,
    String categoryId) {
    return Api.getInstance().service.getNewWords(header,start,categoryId).compose(RxSchedulers.<NewWords>io_main());
  }

  public static Observable<ArticlesDetect> getArticlesDetect(
    String header, String id) {
    return Api.getInstance().service.getArticlesDetect(header,id).compose(RxSchedulers.<ArticlesDetect>io_main());
  }

  public static Observable<ArticlesNight> getArticlesNight(
    String header, String id) {
    return Api.getInstance().service.getArticlesNight(header,id).compose(RxSchedulers.<ArticlesNight>io_main());
  }

  /**
   * Returns the same ArticlesNight type as getArticlesNight but calls a different service method,
   * so the two are not interchangeable.
   */
  public static Observable<ArticlesNight> getArticlesNightDetail(
    String header, String id) {
    return Api.getInstance().service.getArticlesNightDetail(header,id).compose(RxSchedulers.<ArticlesNight>io_main());
  }

  /**
   * The id comes before the paging offset start here, the reverse of getMessages' single start
   * argument.
   */
  public static Observable<ArticleList> getNightList(
    String header, String id,
    String start) {
    return Api.getInstance().service.getNightList(header,id,start).compose(RxSchedulers
      .<ArticleList>io_main());
  }

  /**
   * Only the paging offset start is sent with the header, as an unparsed string.
   */
  public static Observable<Messages> getMessages(
    String header, String start) {
    return Api.getInstance().service.getMessages(header,start).compose(RxSchedulers.<Messages>io_main());
  }

  public static Observable<ResponseBody> delMessage(
    String header, String id) {
    return Api.getInstance().service.delMessage(header,id).compose(RxSchedulers.<ResponseBody>io_main());
  }

  /**
   * Takes only the header and returns a MessageNew model.
   */
  public static Observable<MessageNew> isMessageNew(
    String header) {
    return Api.getInstance().service.isMessageNew(header).compose(RxSchedulers.<MessageNew>io_main());
  }

  /**
   * categoryId and start are passed as in getNewWords, here with categoryId first.
   */
  public static Observable<SearchHistory> getSearchHistoryList(
    String header, String categoryId,
    String start) {
    return Api.getInstance().service.getSearchHistoryList(header,categoryId,start).compose(RxSchedulers
      .<SearchHistory>io_main());
  }

  /**
   * The key is forwarded unchanged and chooses which Template the service returns.
   */
  public static Observable<Template> getTemplate(
    String header, String key) {
    return Api.getInstance().service.getTemplate(header,key).compose(RxSchedulers.<Template>io_main());
  }

  /**
   * Returns an OssModel that the caller uses as it sees fit; nothing is stored here.
   */
  public static Observable<OssModel> getOssToken(
    String header) {
    return Api.getInstance().service.getOssToken(header).compose(RxSchedulers.<OssModel>io_main());
  }

  /**
   * This is the only call without header. The full url is handed straight to the service.
   */
  public static Observable<ResponseBody> downloadTemplate(
    String url) {
    // The result is a raw ResponseBody, so the downloaded content reaches the caller unparsed.
    return Api.getInstance().service.downloadTemplate(url).compose(RxSchedulers.<ResponseBody>io_main());
  }

  public static Observable<VersionCode> getVersionCode(
    String header) {
    return Api.getInstance().service.getVersionCode(header).compose(RxSchedulers.<VersionCode>io_main());
  }

  /**
   * Answers with an OtherLoginRequest model rather than a dedicated result type.
   */
  public static Observable<OtherLoginRequest> phoneIsExist(
    String header, String mobile) {
    return Api.getInstance().service.phoneIsExist(header,mobile).compose(RxSchedulers.<OtherLoginRequest>io_main());
  }

  /**
   * The Suggest model is forwarded whole, and the reply is a raw ResponseBody.
   */
  public static Observable<ResponseBody> feedback(
    String header, Suggest request) {
    return Api.getInstance().service.feedback(header,request).compose(RxSchedulers.<ResponseBody>io_main());
  }
}
