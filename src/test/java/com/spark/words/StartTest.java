/*
 * Launches the app twice in one test. The first launch must end on Home with five rows in the
 * inquire list, after passing through WelcomeActivity. The second launch must reach Home without
 * Welcome, because the first-launch mark stored by the first run persists.
 */
package com.spark.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.spark.words.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensHomeWithHotWordsAndWelcomesOnlyOnce() {
        HomeActivity home = (HomeActivity) Host.launch();
        RecyclerView words = (RecyclerView) home.findViewById(R.id.rv_inquire_list);
        assertEquals(5, words.getAdapter().getItemCount());
        assertTrue(Host.visited.contains("WelcomeActivity"));

        assertEquals(HomeActivity.class, Host.launch().getClass());
        // Host.launch clears visited, so this checks only the second launch's screens.
        assertTrue(!Host.visited.contains("WelcomeActivity"));
    }
}
