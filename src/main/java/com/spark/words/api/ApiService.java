/*
 * Declares the HTTP endpoints that Retrofit turns into calls against the base URL set in Api; each
 * method returns an RxJava Observable that sends its request when subscribed. All but
 * downloadTemplate take a header string sent as the Authorization header, the form Api.getHeader
 * builds, and relative paths such as users/login resolve under the base URL. @Body objects are
 * serialized to JSON by the Gson converter, typed results are parsed from JSON, and ResponseBody
 * results hand back the raw, unparsed body.
 */
package com.spark.words.api;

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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    /**
     * Shares the version path with getVersionCode; here the same response is parsed into
     * ModelVersion.
     */
    @GET("version")
    Observable<ModelVersion> modelVersion(@Header("Authorization") String header);

    @GET
    Observable<ResponseBody> downloadTemplate(@Url String url);

    /**
     * Same GET version request as modelVersion, parsed into VersionCode instead.
     */
    @GET("version")
    Observable<VersionCode> getVersionCode(@Header("Authorization") String header);

    /**
     * Posts the LoginRequest as JSON and parses the reply into LoginResponse.
     */
    @POST("users/login")
    Observable<LoginResponse> login(@Header("Authorization") String header, @Body LoginRequest body);

    @POST("users/tripartite_login")
    Observable<OtherLoginResponse> otherLogin(@Header("Authorization") String header, @Body OtherLoginRequest body);

    /**
     * The reply maps to LoginResponse, the same type that login returns.
     */
    @POST("users/tripartite_login/reg")
    Observable<LoginResponse> bindPhone(@Header("Authorization") String header, @Body BindOther body);

    /**
     * The phone goes as a query parameter, as in users/exist?phone=..., and the answer is parsed
     * as OtherLoginRequest.
     */
    @GET("users/exist")
    Observable<OtherLoginRequest> phoneIsExist(@Header("Authorization") String header, @Query("phone") String phone);

    /**
     * Sends DELETE with no body, only the Authorization header.
     */
    @DELETE("users/logout")
    Observable<ResponseBody> loginOut(@Header("Authorization") String header);

    @PUT("users/changePwd")
    Observable<ResponseBody> changePwd(@Header("Authorization") String header, @Body ChangePwdRequest body);

    @POST("users")
    Observable<ResponseBody> register(@Header("Authorization") String header, @Body RegisterRequest body);

    @POST("sms")
    Observable<ResponseBody> sendSmsCode(@Header("Authorization") String header, @Body SmsRequest body);

    /**
     * All three values fill path segments: type 1 and code 1234 give GET sms/{phone}/1/1234, with
     * each value URL-encoded.
     */
    @GET("sms/{phone}/{type}/{code}")
    Observable<ResponseBody> verifySmsCode(@Header("Authorization") String header, @Path("phone") String phone, @Path("type") String type, @Path("code") String code);

    @GET("users/info")
    Observable<UserInfo> getUserInfo(@Header("Authorization") String header);

    @PUT("users")
    Observable<ResponseBody> changeUserDetail(@Header("Authorization") String header, @Body UserChange body);

    /**
     * The category id fills the path segment, and the response is a JSON array mapped to a list.
     */
    @GET("words/category/{categoryId}")
    Observable<List<WordList>> getWordList(@Header("Authorization") String header, @Path("categoryId") String id);

    @GET("gradation/sections")
    Observable<List<SelectedSection>> selectSection(@Header("Authorization") String header);

    @GET("study_word/{categoryId}/task")
    Observable<StudyTotal> getStudyTotal(@Header("Authorization") String header, @Path("categoryId") String categoryId);

    @GET("study_word/today/{categoryId}/num")
    Observable<StudyDay> getStudyDay(@Header("Authorization") String header, @Path("categoryId") String categoryId);

    /**
     * Posts an AddDegree body as JSON; the reply body comes back unparsed.
     */
    @POST("study_word")
    Observable<ResponseBody> addDegree(@Header("Authorization") String header, @Body AddDegree body);

    /**
     * type is appended as a query parameter, as in study_word/7/words?type=2.
     */
    @GET("study_word/{categoryId}/words")
    Observable<List<ReciteWords>> getReciteWords(@Header("Authorization") String header, @Path("categoryId") String categoryId, @Query("type") String type);

    @GET("articles/{categoryId}/detect")
    Observable<ArticlesDetect> getArticlesDetect(@Header("Authorization") String header, @Path("categoryId") String categoryId);

    @GET("words/{wordId}")
    Observable<WordDetail> loadWordDetail(@Header("Authorization") String header, @Path("wordId") String wordId, @Query("fromType") String fromType);

    /**
     * Both categoryId and start travel as query parameters; Retrofit leaves out a query parameter
     * whose value is null.
     */
    @GET("search/history")
    Observable<SearchHistory> getSearchHistoryList(@Header("Authorization") String header, @Query("categoryId") String categoryId, @Query("start") String startTime);

    /**
     * POST with a path variable and no body.
     */
    @POST("search/history/{wordId}")
    Observable<ResponseBody> saveSearchHistory(@Header("Authorization") String header, @Path("wordId") String wordId);

    @GET("search/words")
    Observable<List<HotWords>> getSearchWords(@Header("Authorization") String header, @Query("content") String content);

    @GET("articles/{categoryId}/night_reading")
    Observable<ArticlesNight> getArticlesNight(@Header("Authorization") String header, @Path("categoryId") String categoryId);

    @GET("articles/night_reading/{nightReadingArticleId}")
    Observable<ArticlesNight> getArticlesNightDetail(@Header("Authorization") String header, @Path("nightReadingArticleId") String nightReadingArticleId);

    /**
     * start is passed as a string query parameter alongside the path's categoryId.
     */
    @GET("articles/{categoryId}/night_reading_articles")
    Observable<ArticleList> getNightList(@Header("Authorization") String header, @Path("categoryId") String categoryId, @Query("start") String time);

    @GET("gradation/categories")
    Observable<List<TreeList>> getTreeList(@Header("Authorization") String header);

    @GET("gradation/categories/levelOne")
    Observable<List<WordLevel>> getWordLevel(@Header("Authorization") String header);

    /**
     * Query order follows the parameters: start first, then categoryId.
     */
    @GET("new_words")
    Observable<NewWords> getNewWords(@Header("Authorization") String header, @Query("start") String time, @Query("categoryId") String categoryId);

    /**
     * joinWords and delWords hit the same new_words/{wordId} path and differ only by POST versus
     * DELETE.
     */
    @POST("new_words/{wordId}")
    Observable<ResponseBody> joinWords(@Header("Authorization") String header, @Path("wordId") String wordId);

    @DELETE("new_words/{wordId}")
    Observable<ResponseBody> delWords(@Header("Authorization") String header, @Path("wordId") String wordId);

    @POST("fragment/suggest")
    Observable<ResponseBody> feedback(@Header("Authorization") String header, @Body Suggest body);

    /**
     * type is sent in the query, as in page_templates?type=1.
     */
    @GET("page_templates")
    Observable<Template> getTemplate(@Header("Authorization") String header, @Query("type") String type);

    @GET("words/hot")
    Observable<List<HotWords>> getHotWords(@Header("Authorization") String header);

    @GET("oss/sign")
    Observable<OssModel> getOssToken(@Header("Authorization") String header);

    /**
     * start goes in the query string, as in messages?start=0.
     */
    @GET("messages")
    Observable<Messages> getMessages(@Header("Authorization") String header, @Query("start") String start);

    @GET("messages/exist_news_message")
    Observable<MessageNew> isMessageNew(@Header("Authorization") String header);

    /**
     * DELETE on the message path; the reply is returned as a raw body.
     */
    @DELETE("messages/{messageId}")
    Observable<ResponseBody> delMessage(@Header("Authorization") String header, @Path("messageId") String messageId);
}
