/*
 * Covers the article screens. The day's article is opened for a signed-in user and its HTML is
 * read from the web view. Words found with WORD are tapped through the page's JavaScript bridge,
 * which opens a word dialog that can collect the word, play its audio and open its detail screen.
 * Media players are tracked through ShadowMediaPlayer to check that they are started and released.
 * Other tests page the article list and open an article from it, and open the word-check page from
 * the HiFi screen, which hides the list button and ignores unknown word ids.
 */
package com.spark.words.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.ui.article.ArticleActivity;
import com.spark.words.ui.articlelist.ArticleListActivity;
import com.spark.words.widget.ArticleWordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Matches a word link in the page HTML: group 1 is the numeric id and group 2 is the link
     * text. For example, {id:'42'}))">apple< gives 42 and apple.
     */
    private static final Pattern WORD = Pattern.compile("\\{id:'(\\d+)'}\\)\\)\">([^<]+)<");

    @Test
    public void daysArticleWordTapOpensDialogWithCollectAudioAndDetail() throws Exception {
        ArticleActivity article = openDaysArticle();
        String page = page(article);
        assertTrue(page.contains("<h3>"));
        Matcher word = WORD.matcher(page);
        assertTrue(word.find());
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every data source is reported as 500 ms long, and each new player's shadow is kept in
        // creation order, so index 0 is the first player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        tapWord(article, word.group(1));
        ArticleWordDialog dialog = dialog(article);
        View box = dialog.getDialog().getWindow().getDecorView();
        // The dialog word is compared without case, since the page text and the dialog may differ
        // only in case.
        assertEquals(word.group(2).toLowerCase(), ((TextView) box.findViewById(R.id.tv_dialog_word)).getText().toString().toLowerCase());
        View coll = box.findViewById(R.id.iv_dialog_coll);
        // Collecting toggles: the first tap adds the word and selects the icon, and the second
        // removes it again.
        coll.performClick();
        Host.settle(0);
        assertEquals("加入生词本成功", ShadowToast.getTextOfLatestToast());
        assertTrue(coll.isSelected());
        coll.performClick();
        Host.settle(0);
        assertEquals("移除生词本成功", ShadowToast.getTextOfLatestToast());

        box.findViewById(R.id.iv_dialog_video).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // The audio source is built from the stub server base URL as audio/<id>.wav.
        assertEquals(DataSource.toDataSource(ApiServer.baseUrl() + "audio/" + word.group(1) + ".wav"), players.get(0).getDataSource());
        Host.settle(0);
        // A second tap while the word is playing must release the player, which is the END state.
        box.findViewById(R.id.iv_dialog_video).performClick();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        box.findViewById(R.id.tv_dialog_detail).performClick();
        Host.settle(0);
        assertEquals("WordDetailActivity", Host.front().getClass().getSimpleName());
        Host.front().finish();
        article.finish();
        Host.settle(0);
        // Another player, created after the first was released, must be released once the article
        // is closed.
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void articleListPagesAndOpensAnArticleById() throws Exception {
        ArticleActivity daily = openDaysArticle();
        daily.findViewById(R.id.tv_article_list).performClick();
        Host.settle(0);
        ArticleListActivity list = (ArticleListActivity) Host.front();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_article_l_content);
        // Scrolling to the last row and settling for 1500 ms loads the next page; doing it twice
        // must leave four rows in the adapter.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Host.settle(1500);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Host.settle(1500);
        assertEquals(4, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        rows.scrollToPosition(0);
        Host.settle(0);
        // The title of row 1 is read before the tap, so the opened page can be matched by its h3
        // heading.
        String title = ((TextView) rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_article_word)).getText().toString();
        Host.tapRow(rows, 1);
        Host.settle(0);
        ArticleActivity opened = (ArticleActivity) Host.front();
        assertTrue(opened != daily);
        assertTrue(page(opened).contains("<h3>" + title + "</h3>"));
    }

    @Test
    public void wordCheckFromHiFiIsRenderedWithoutTheListButton() throws Exception {
        Activity home = Host.launch();
        // The inquire icon opens the HiFi screen, and its article button opens ArticleActivity in
        // word-check mode.
        home.findViewById(R.id.iv_inquire_icon).performClick();
        Host.settle(0);
        Host.front().findViewById(R.id.tv_hifi_ctArticle).performClick();
        Host.settle(0);
        ArticleActivity check = (ArticleActivity) Host.front();
        assertEquals("文章检测", ((TextView) check.findViewById(R.id.tv_tb_title)).getText().toString());
        assertEquals(View.GONE, check.findViewById(R.id.tv_article_list).getVisibility());
        String page = page(check);
        assertTrue(page.contains("<h3>单词检测："));
        Matcher word = WORD.matcher(page);
        assertTrue(word.find());
        tapWord(check, "99999");
        // An unknown id such as 99999 opens no word dialog; a real id from the page does.
        assertNull(check.getSupportFragmentManager().findFragmentByTag("word"));
        tapWord(check, word.group(1));
        assertTrue(dialog(check).getDialog().isShowing());
    }

    private static ArticleActivity openDaysArticle() throws Exception {
        return (ArticleActivity) Users.openSignedIn(Users.newUser(null), R.id.iv_recite_article);
    }

    private static String page(ArticleActivity a) {
        // This returns the HTML last passed to loadDataWithBaseURL, which is how the article
        // content reaches the web view.
        return shadowOf((WebView) a.findViewById(R.id.wv_article_content)).getLastLoadDataWithBaseURL().data;
    }

    /** Calls the page's word bridge as the web view does: only a method marked for JavaScript. */
    private static void tapWord(ArticleActivity a, String id) throws Exception {
        // The bridge was registered under the name "word". getMethod finds only public methods,
        // and the annotation check matches what the web view allows to be called from JavaScript.
        Object bridge = shadowOf((WebView) a.findViewById(R.id.wv_article_content)).getJavascriptInterface("word");
        Method labelClick = bridge.getClass().getMethod("labelClick", String.class);
        assertTrue(labelClick.isAnnotationPresent(JavascriptInterface.class));
        // setAccessible lets the call go through even if the bridge class itself is not public;
        // the argument is the JSON the page would send, such as {"id":"42"}.
        labelClick.setAccessible(true);
        labelClick.invoke(bridge, "{\"id\":\"" + id + "\"}");
        Host.settle(0);
    }

    private static ArticleWordDialog dialog(FragmentActivity a) {
        // The word dialog is added under the tag "word"; the result is null when no dialog was
        // opened.
        return (ArticleWordDialog) a.getSupportFragmentManager().findFragmentByTag("word");
    }
}
