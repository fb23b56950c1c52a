/*
 * Collects the app's fixed strings in one holder: a base address for the remote API, relative
 * paths under it, and short plain keys. Some paths carry {name} segments such as {categoryId},
 * {wordId}, {phone} or {messageId}, which must be replaced before use. Nothing is computed or
 * stored at run time; every value is a literal read straight from the fields.
 */
package com.spark.words.config;

/**
 * Every field is a public static final String set from a literal, so it is a compile-time constant
 * that javac copies into each class that reads it; a changed value reaches only classes that are
 * recompiled.
 */
public class Config {

    //===api host
    public static final String BASE_URL                 = "http://api.example/v2/";

    //===open api
    public static final String CODE                     = "code";
    /**
     * No path value here begins with a slash, while BASE_URL ends with one, so joining the two
     * gives a single separator; LOGIN, for example, becomes the base followed by users/login.
     */
    public static final String START                    = "start";
    public static final String SMS                      = "sms";
    /**
     * Takes three segments in the order phone, type, code; with phone 123, type 1 and code 42 it
     * reads sms/123/1/42.
     */
    public static final String VERIFY_SMS               = "sms/{phone}/{type}/{code}";
    public static final String REGISTER_R               = "register";
    public static final String USER_INFO                = "users/info";
    public static final String LOGIN                    = "users/login";
    public static final String LOGIN_OUT                = "users/logout";
    public static final String CHANGE_PWD               = "users/changePwd";
    public static final String RESET_PWD                = "reset";
    public static final String PHONE_EXIST              = "users/exist";
    public static final String REGISTER                 = "users";
    public static final String OSS_SIGN                 = "oss/sign";
    public static final String USER                     = "user";
    public static final String MESSAGES                 = "messages";
    public static final String PHONE                    = "phone";
    public static final String MISS_R                   = "miss";
    public static final String ADD_DEGREE               = "study_word";
    /**
     * STUDY_TOTAL, STUDY_DAY and RECITE_WORDS share the study_word prefix and {categoryId}; for id
     * 7 they give study_word/7/task, study_word/today/7/num and study_word/7/words, so only
     * STUDY_DAY has a literal segment before the id.
     */
    public static final String STUDY_TOTAL              = "study_word/{categoryId}/task";
    public static final String STUDY_DAY                = "study_word/today/{categoryId}/num";
    public static final String RECITE_WORDS             = "study_word/{categoryId}/words";
    public static final String ARTICLES_DETECT          = "articles/{categoryId}/detect";
    public static final String ARTICLES_NIGHT           = "articles/{categoryId}/night_reading";
    //articles/{categoryId}/night_reading_articles
    public static final String NIGHT_LIST               = "articles/{categoryId}/night_reading_articles";
    public static final String ARTICLE_LIST             = "article_list";
    public static final String ARTICLE                  = "article";

    public static final String NEW_WORDS                = "new_words";
    //加入生单词本
    public static final String JOIN_WORDS                = "new_words/{wordId}";
    /**
     * VERSION and MODE_VERSION hold the same string, so nothing that compares values can tell them
     * apart.
     */
    public static final String VERSION                = "version";
    public static final String MODE_VERSION           = "version";

    /**
     * BIND_PHONE repeats OTHER_LOGIN with a reg segment added; each is its own literal, so
     * changing one leaves the other as it was.
     */
    public static final String BIND_PHONE                = "users/tripartite_login/reg";

    public static final String OTHER_LOGIN                = "users/tripartite_login";


    public static final String HISTORY_LIST             = "search/history";
    public static final String SAVE_HISTORY             = "search/history/{wordId}";
    public static final String TREE_LIST                = "gradation/categories";
    public static final String WORDS                    = "words/{wordId}";
    public static final String SEARCH                   = "search";
    public static final String SEARCH_WORDS             = "search/words";
    /**
     * Unlike the other article paths, this one is keyed by {nightReadingArticleId}, not
     * {categoryId}.
     */
    public static final String NIGHT_DETAIL             = "articles/night_reading/{nightReadingArticleId}";
    public static final String HOT_WORDS                = "words/hot";
    public static final String FEEDBACK                 = "fragment/suggest";
    public static final String MESSAGES_NEW             = "messages/exist_news_message";


    //===params
    public static final String PHONE_OTHER              = "phone1";

    /**
     * Despite the params heading above, WORD_LEVEL and WORD_LIST are slash-separated paths like
     * those under open api, and WORD_LIST needs {categoryId}.
     */
    public static final String WORD_LEVEL   = "gradation/categories/levelOne";
    public static final String WORD_LIST            = "words/category/{categoryId}";
    public static final String    WORD_ID            = "wordId";
    public static final String    WORD_DETAIL            = "word_detail";

    public static final String MESSAGES_R            = "message_r";
    public static final String MESSAGES_DEL            = "messages/{messageId}";
    public static final String HISTORY            = "history";
    public static final String ABOUT            = "about";
    public static final String LOGIN_R            = "login";


    public static final String _FEEDBACK           = "feedback";


    public static final String WELCOME = "welcome";

    public static final String TEMPLATES = "page_templates";
    /**
     * SECTIONS is the only path among these trailing plain keys, under the same gradation prefix
     * as TREE_LIST and WORD_LEVEL.
     */
    public static final String SECTIONS = "gradation/sections";

    public static final String FAST = "fast";

    public static final String CLOSESTOOL = "closestool";

    public static final String HIFI = "hifi";

    public static final String MESSAGE = "message";

    public static final String HIFI_DETAIL = "hifi_detail";

    public static final String OTHER_R = "otherLogin";

    public static final String SCANNER = "scanner";

    public static final String HOME = "home";

    public static final String MORNING = "morning";

    public static final String OFFLINE = "offline";

}
