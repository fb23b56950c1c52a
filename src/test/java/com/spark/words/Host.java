package com.spark.words;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.spark.words.api.Api;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.plugins.RxJavaHooks;

/**
 * The host's activity manager under Robolectric: launches the manifest's launcher, starts the
 * activities the app asks for (honouring a singleTask launch mode), closes finished ones and
 * resumes the one below, and runs the main looper while requests to the server are in flight.
 */
public final class Host {
    /**
     * Back stack, bottom first; the last entry is the activity in front.
     */
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Controllers already paused and stopped; add() returning false keeps one from being stopped
     * twice.
     */
    private static final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** Simple names of the activities opened since the launch. */
    public static final List<String> visited = new ArrayList<>();
    /** What the app started for a result or outside itself (camera, album, installer). */
    public static final List<ShadowActivity.IntentForResult> outside = new ArrayList<>();

    /**
     * Rx actions scheduled and not yet finished: a request runs, and its reply is handed to the
     * main thread, inside one. One cancelled before it ran never finishes, so a count that has
     * not moved for three seconds is taken as stale.
     */
    private static final AtomicInteger rxPending = new AtomicInteger();
    private static volatile long rxMoved;

    static {
        // Every scheduled action is counted in and out; the finally keeps the count right when an
        // action throws.
        RxJavaHooks.setOnScheduleAction(action -> {
            rxPending.incrementAndGet();
            rxMoved = System.currentTimeMillis();
            return () -> {
                try {
                    action.call();
                } finally {
                    rxPending.decrementAndGet();
                    rxMoved = System.currentTimeMillis();
                }
            };
        });
    }

    private Host() {
    }

    /** Starts the app from its launcher and lets the first screens settle. */
    public static Activity launch() {
        stack.clear();
        stopped.clear();
        outside.clear();
        visited.clear();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher);
        return settle();
    }

    public static Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the app for at least 3.5 s of its clock (start and welcome pages), then until it is quiet. */
    public static Activity settle() {
        return settle(3500);
    }

    public static Activity settle(long minMillis) {
        long start = System.currentTimeMillis();
        int quiet = 0;
        // Steps of 100 ms of looper time: at least minMillis of it, then five quiet steps in a
        // row, capped at 30 s of wall time; e.g. settle(0) returns after 500 ms of quiet.
        for (long clock = 0; (clock < minMillis || quiet < 5) && System.currentTimeMillis() - start < 30000; clock += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = step();
            quiet = changed || busy() ? 0 : quiet + 1;
            try {
                // Gives the OkHttp and Rx threads real time to run, as idling the looper does not
                // move them.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return front();
    }

    /** Taps a row of a list as a finger would (BRVAH's item click listener reads touches). */
    public static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP 50 ms after DOWN at the same point, so it reads as a tap, not a move.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(0);
    }

    /** What a web view gets for the page it was last told to load, with the headers it was given. */
    public static String page(WebView web) throws IOException {
        Request.Builder page = new Request.Builder().url(shadowOf(web).getLastLoadedUrl());
        for (Map.Entry<String, String> h : shadowOf(web).getLastAdditionalHttpHeaders().entrySet()) page.header(h.getKey(), h.getValue());
        // Goes through the app's own OkHttpClient, so the page is fetched with the same client
        // setup as the app's requests.
        try (Response response = ((OkHttpClient) Api.getInstance().retrofit.callFactory()).newCall(page.build()).execute()) {
            return response.body().string();
        }
    }

    private static boolean busy() {
        // Busy while OkHttp calls run, or while the Rx count is above zero and moved within the
        // last 3 s.
        return ((OkHttpClient) Api.getInstance().retrofit.callFactory()).dispatcher().runningCallsCount() > 0
                || rxPending.get() > 0 && System.currentTimeMillis() - rxMoved < 3000;
    }

    /** Closes finished screens, then opens those the app started (the one below resumes only if none). */
    private static boolean step() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<Intent> opening = new ArrayList<>();
        List<ShadowActivity.IntentForResult> elsewhere = new ArrayList<>();
        // Adding at index 0 reverses the order they are handed back in.
        for (ShadowActivity.IntentForResult next; (next = app.getNextStartedActivityForResult()) != null; ) {
            // A request code or no explicit component means a result request or another app:
            // recorded, not opened.
            if (next.requestCode >= 0 || next.intent.getComponent() == null) {
                elsewhere.add(0, next);
            } else {
                opening.add(0, next.intent);
            }
        }
        outside.addAll(elsewhere);
        boolean changed = !opening.isEmpty();
        // Walks top down, so removing by index leaves the lower indexes valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                // Only the front activity is resumed, so only it needs pausing.
                if (top) controller.pause();
                controller.stop().destroy();
                // The one below resumes only when nothing new is opening; otherwise the new screen
                // takes the front.
                if (top && !stack.isEmpty() && opening.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    stopped.remove(below);
                    below.restart().resume();
                }
                changed = true;
            }
        }
        for (Intent intent : opening) {
            open(intent);
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private static void open(Intent intent) {
        try {
            // Only explicit intents reach here: step sends component-less ones to outside.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0)
                    .launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && bringToFront(type, intent)) {
                return;
            }
            // The front is paused and stopped once before the new one starts; stopped.add guards
            // against a repeat.
            if (!stack.isEmpty() && stopped.add(stack.get(stack.size() - 1))) {
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            visited.add(type.getSimpleName());
            // setup() creates, starts, resumes and shows the new activity.
            controller.setup();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** singleTask: the screens above an open instance finish, and it gets the intent and resumes. */
    private static boolean bringToFront(Class<? extends Activity> type, Intent intent) {
        int i = stack.size() - 1;
        while (i >= 0 && stack.get(i).get().getClass() != type) i--;
        if (i < 0) return false;
        while (stack.size() > i + 1) {
            ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
            above.get().finish();
            // Only the front one still runs; the others were stopped when covered.
            if (stopped.add(above)) above.pause().stop();
            above.destroy();
        }
        ActivityController<? extends Activity> open = stack.get(i);
        open.newIntent(intent);
        // Resumed only if it was stopped; it may already be in front.
        if (stopped.remove(open)) open.restart().resume();
        return true;
    }
}
