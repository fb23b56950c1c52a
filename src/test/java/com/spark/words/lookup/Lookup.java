/*
 * Helpers read text from a screen or a list row, close the front activity, and prepare audio
 * checks. cell lays a RecyclerView out at a fixed 1080 by 1920 before reading, because an unlaid
 * list has no row views to find.
 */
package com.spark.words.lookup;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.spark.words.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import stub.server.ApiServer;

/** Look-up tests' helpers: reading views, going back, and audio. */
final class Lookup {
    private Lookup() {
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String cell(RecyclerView list, int row, int id) {
        // Without measure and layout the layout manager holds no children and findViewByPosition
        // returns null. A row that falls beyond the 1920 px height would still be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    /** Lets every audio URL play, as a device would, and collects the players the app makes. */
    static List<ShadowMediaPlayer> players() {
        List<ShadowMediaPlayer> made = new ArrayList<>();
        // Every source reports a 1000 ms duration and no preparation delay, so playback can start
        // on any URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The returned list fills as players are created later, so this must be called before the
        // taps it should observe.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
        return made;
    }

    static DataSource audio(String wordId) {
        // Must equal the source the app gives the player: the server base URL plus
        // "audio/<id>.wav".
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(ApiServer.baseUrl() + "audio/" + wordId + ".wav"));
    }

    /**
     * Finishes the front activity and returns whatever is in front after settling.
     */
    static Activity back() {
        Host.front().finish();
        return Host.settle(0);
    }
}
