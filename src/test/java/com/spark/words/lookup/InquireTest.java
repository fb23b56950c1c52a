/*
 * Checks the home inquire tab. Its hot-word list is replaced batch by batch with the change
 * button: the first batch plus five changes must show 30 distinct words. A further press must
 * bring back words already seen, and tapping a row opens that word's detail. A second test sets
 * the stored theme to 1, then leaves home and returns so its titles and level labels are redrawn
 * for that theme.
 */
package com.spark.words.lookup;

import static com.spark.words.lookup.Lookup.back;
import static com.spark.words.lookup.Lookup.cell;
import static com.spark.words.lookup.Lookup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.ui.word.WordDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class InquireTest {

    /**
     * Reads every adapter row's word, laying the list out through cell each time.
     */
    static List<String> batch(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(cell(list, i, R.id.item_inquire_word));
        return names;
    }

    @Test
    public void batchesChangeThenReshuffleAndARowOpensTheWord() {
        Activity home = Host.launch();
        RecyclerView list = home.findViewById(R.id.rv_inquire_list);
        assertEquals("每日高考热词", text(home, R.id.tv_inquire_hotTitle));
        assertEquals("高频词汇", text(home, R.id.iv_inquire_icon));
        assertEquals("experience", cell(list, 0, R.id.item_inquire_word));
        assertEquals("n.", cell(list, 0, R.id.item_inquire_property));
        assertEquals("经验；经历", cell(list, 0, R.id.item_inquire_implication));
        assertEquals(" • 考频  196+", cell(list, 0, R.id.item_inquire_number));

        Set<String> seen = new HashSet<>(batch(list));
        // The first batch plus five presses make six batches. Getting 30 distinct words means no
        // word repeated across them.
        for (int i = 1; i < 6; i++) {
            home.findViewById(R.id.tv_inquire_change).performClick();
            Host.settle(0);
            seen.addAll(batch(list));
        }
        assertEquals(30, seen.size());
        // The seventh batch still holds five words and shares at least one with those already
        // seen, so the list cycles instead of running out.
        home.findViewById(R.id.tv_inquire_change).performClick();
        Host.settle(0);
        List<String> shuffled = batch(list);
        assertEquals(5, shuffled.size());
        shuffled.retainAll(seen);
        assertFalse(shuffled.isEmpty());

        // The word is read before the tap so the detail page's title can be compared with it.
        String word = cell(list, 2, R.id.item_inquire_word);
        Host.tapRow(list, 2);
        Host.settle();
        assertTrue(Host.front() instanceof WordDetailActivity);
        assertEquals(word, text(Host.front(), R.id.tv_detail_word));
    }

    @Test
    public void secondThemeShowsItsTitlesAndLevels() {
        Activity home = Host.launch();
        // Setting the theme does not redraw home by itself. Opening the search screen and coming
        // back makes home redraw with theme 1.
        SpUtil.setTheme(1);
        home.findViewById(R.id.tv_inquire_search).performClick();
        Host.settle(0);
        back();
        Host.settle();
        RecyclerView list = home.findViewById(R.id.rv_inquire_list);
        assertEquals("每日考试词汇", text(home, R.id.tv_inquire_hotTitle));
        assertEquals("核心词汇", text(home, R.id.iv_inquire_icon));
        assertEquals(" • 核心", cell(list, 0, R.id.item_inquire_number));
    }
}
