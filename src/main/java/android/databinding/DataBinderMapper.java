/*
 * Resolves layout resource ids and root-view tags to the generated data-binding classes for the
 * app's layouts. getLayoutId turns a root view's tag into a layout id. getDataBinder then sends
 * that id to the matching generated binding's static bind method, which wires the view to the
 * supplied DataBindingComponent. convertBrIdToString maps a small integer binding id back to its
 * property name through a fixed table. Each lookup is a stateless switch that returns null or zero
 * for anything it does not know, so callers must handle those results.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Each case hands the same view and component to one generated binding class, so the layout id
   * alone decides which binding type is built. For example, the activity_home id yields an
   * ActivityHomeBinding bound to view. Adding a layout means adding a case here and a matching tag
   * case in getLayoutId, because a tag that getLayoutId cannot resolve never reaches its case
   * here.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                case  com.spark.words.R.layout.activity_about:
          return com.spark.words.databinding.ActivityAboutBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_article:
          return com.spark.words.databinding.ActivityArticleBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_article_list:
          return com.spark.words.databinding.ActivityArticleListBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_closestool:
          return com.spark.words.databinding.ActivityClosestoolBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_fast:
          return com.spark.words.databinding.ActivityFastBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_feedback:
          return com.spark.words.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_hi_fi:
          return com.spark.words.databinding.ActivityHiFiBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_hi_fi_detail:
          return com.spark.words.databinding.ActivityHiFiDetailBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_history:
          return com.spark.words.databinding.ActivityHistoryBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_home:
          return com.spark.words.databinding.ActivityHomeBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_login:
          return com.spark.words.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_message:
          return com.spark.words.databinding.ActivityMessageBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_message_detail:
          return com.spark.words.databinding.ActivityMessageDetailBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_miss_pwd:
          return com.spark.words.databinding.ActivityMissPwdBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_morning:
          return com.spark.words.databinding.ActivityMorningBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_new_words:
          return com.spark.words.databinding.ActivityNewWordsBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_off_line:
          return com.spark.words.databinding.ActivityOffLineBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_otner_login:
          return com.spark.words.databinding.ActivityOtnerLoginBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_phone:
          return com.spark.words.databinding.ActivityPhoneBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_register:
          return com.spark.words.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_scanner_detail:
          return com.spark.words.databinding.ActivityScannerDetailBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_search:
          return com.spark.words.databinding.ActivitySearchBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_user:
          return com.spark.words.databinding.ActivityUserBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.activity_word_detail:
          return com.spark.words.databinding.ActivityWordDetailBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.fragment_card:
          return com.spark.words.databinding.FragmentCardBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.fragment_card_morning:
          return com.spark.words.databinding.FragmentCardMorningBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.fragment_inquire:
          return com.spark.words.databinding.FragmentInquireBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.fragment_mine:
          return com.spark.words.databinding.FragmentMineBinding.bind(view, bindingComponent);
                case  com.spark.words.R.layout.fragment_recite:
          return com.spark.words.databinding.FragmentReciteBinding.bind(view, bindingComponent);
    }
    // Any id not listed, including the zero that getLayoutId returns for an unknown tag, falls
    // through to null, so the caller receives no binding rather than an exception.
    return null;
  }
  /**
   * Returns null for every id and view array, so none of these layouts can be bound from several
   * root views through this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Tags take the form "layout/<layout name>_0". Switching on the string's hashCode picks a
   * candidate case in one jump, and the equals check inside each case confirms the exact text,
   * because different strings can share a hash. For example, "layout/activity_home_0" hashes to
   * 293647131, passes equals, and returns the activity_home id. A different tag with the same hash
   * fails equals, breaks out, and reaches the final return 0.
   */
  int getLayoutId(String tag) {
    // A null tag cannot match any case, and returning early avoids calling hashCode on null.
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return  com.spark.words.R.layout.activity_about;
        }
        break;
      }
      case 1931697404: {
        if(tag.equals("layout/activity_article_0")) {
          return  com.spark.words.R.layout.activity_article;
        }
        break;
      }
      case 586928003: {
        if(tag.equals("layout/activity_article_list_0")) {
          return  com.spark.words.R.layout.activity_article_list;
        }
        break;
      }
      case -1272163697: {
        if(tag.equals("layout/activity_closestool_0")) {
          return  com.spark.words.R.layout.activity_closestool;
        }
        break;
      }
      case 223652696: {
        if(tag.equals("layout/activity_fast_0")) {
          return  com.spark.words.R.layout.activity_fast;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return  com.spark.words.R.layout.activity_feedback;
        }
        break;
      }
      case 328463175: {
        if(tag.equals("layout/activity_hi_fi_0")) {
          return  com.spark.words.R.layout.activity_hi_fi;
        }
        break;
      }
      case -1574631221: {
        if(tag.equals("layout/activity_hi_fi_detail_0")) {
          return  com.spark.words.R.layout.activity_hi_fi_detail;
        }
        break;
      }
      case -1197275878: {
        if(tag.equals("layout/activity_history_0")) {
          return  com.spark.words.R.layout.activity_history;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return  com.spark.words.R.layout.activity_home;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return  com.spark.words.R.layout.activity_login;
        }
        break;
      }
      case -67825715: {
        if(tag.equals("layout/activity_message_0")) {
          return  com.spark.words.R.layout.activity_message;
        }
        break;
      }
      case -1150686843: {
        if(tag.equals("layout/activity_message_detail_0")) {
          return  com.spark.words.R.layout.activity_message_detail;
        }
        break;
      }
      case -790884490: {
        if(tag.equals("layout/activity_miss_pwd_0")) {
          return  com.spark.words.R.layout.activity_miss_pwd;
        }
        break;
      }
      case -842642358: {
        if(tag.equals("layout/activity_morning_0")) {
          return  com.spark.words.R.layout.activity_morning;
        }
        break;
      }
      case 897161488: {
        if(tag.equals("layout/activity_new_words_0")) {
          return  com.spark.words.R.layout.activity_new_words;
        }
        break;
      }
      case -1442970560: {
        if(tag.equals("layout/activity_off_line_0")) {
          return  com.spark.words.R.layout.activity_off_line;
        }
        break;
      }
      case 241500806: {
        if(tag.equals("layout/activity_otner_login_0")) {
          return  com.spark.words.R.layout.activity_otner_login;
        }
        break;
      }
      case -1175060300: {
        if(tag.equals("layout/activity_phone_0")) {
          return  com.spark.words.R.layout.activity_phone;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return  com.spark.words.R.layout.activity_register;
        }
        break;
      }
      case 1760409966: {
        if(tag.equals("layout/activity_scanner_detail_0")) {
          return  com.spark.words.R.layout.activity_scanner_detail;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return  com.spark.words.R.layout.activity_search;
        }
        break;
      }
      case 669294343: {
        if(tag.equals("layout/activity_user_0")) {
          return  com.spark.words.R.layout.activity_user;
        }
        break;
      }
      case 1468530860: {
        if(tag.equals("layout/activity_word_detail_0")) {
          return  com.spark.words.R.layout.activity_word_detail;
        }
        break;
      }
      // Case order has no effect because each hash is distinct, so listing fragment_card_morning
      // before fragment_card changes nothing.
      case -676872720: {
        if(tag.equals("layout/fragment_card_morning_0")) {
          return  com.spark.words.R.layout.fragment_card_morning;
        }
        break;
      }
      case -1271920981: {
        if(tag.equals("layout/fragment_card_0")) {
          return  com.spark.words.R.layout.fragment_card;
        }
        break;
      }
      case 1235906682: {
        if(tag.equals("layout/fragment_inquire_0")) {
          return  com.spark.words.R.layout.fragment_inquire;
        }
        break;
      }
      case -978359506: {
        if(tag.equals("layout/fragment_mine_0")) {
          return  com.spark.words.R.layout.fragment_mine;
        }
        break;
      }
      case 952875173: {
        if(tag.equals("layout/fragment_recite_0")) {
          return  com.spark.words.R.layout.fragment_recite;
        }
        break;
      }
    }
    // Zero covers both unknown tags and hash matches whose text differs. Android resource ids are
    // never zero, so passing this value to getDataBinder yields null.
    return 0;
  }
  /**
   * Valid ids run from 0 through sKeys.length - 1. With the one-entry table, 0 gives "_all" and
   * any other value, negative or positive, gives null. The lower-bound check keeps negative ids
   * from throwing ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }
  /**
   * Holds the binding property names indexed by id. Index 0 is "_all", the name the data binding
   * library gives BR._all, which stands for a change to every property.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"};
  }
}
