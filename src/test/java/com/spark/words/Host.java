package com.spark.words;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.spark.words.api.Api;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import rx.plugins.RxJavaHooks;

/**
 * The host's activity manager under Robolectric: launches the manifest's launcher, starts the
 * activities the app asks for, closes finished ones and resumes the one below, and runs the main
 * looper while requests to the server are in flight.
 */
public final class Host {
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Simple names of the activities opened since the launch. */
    public static final List<String> visited = new ArrayList<>();
    /** What the app started for a result or outside itself (camera, album, installer). */
    public static final List<ShadowActivity.IntentForResult> outside = new ArrayList<>();

    /** Rx actions running on background threads: a reply is read and handed on inside one. */
    private static final AtomicInteger rxRunning = new AtomicInteger();

    static {
        RxJavaHooks.setOnScheduleAction(action -> () -> {
            rxRunning.incrementAndGet();
            try {
                action.call();
            } finally {
                rxRunning.decrementAndGet();
            }
        });
    }

    private Host() {
    }

    /** Starts the app from its launcher and lets the first screens settle. */
    public static Activity launch() {
        stack.clear();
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
        for (long clock = 0; (clock < minMillis || quiet < 5) && System.currentTimeMillis() - start < 30000; clock += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = step();
            if (System.getProperty("hostdebug") != null) System.err.println("HOST " + clock + " " + changed + " " + running() + " " + stack.size() + " " + front());
            quiet = changed || running() > 0 || rxRunning.get() > 0 ? 0 : quiet + 1;
            try {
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
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(0);
    }

    private static int running() {
        return ((OkHttpClient) Api.getInstance().retrofit.callFactory()).dispatcher().runningCallsCount();
    }

    private static boolean step() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                if (top) c.pause();
                c.stop().destroy();
                if (top && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    below.restart().resume();
                }
                changed = true;
            }
        }
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = app.getNextStartedActivityForResult()) != null; ) {
            started.add(0, next);
        }
        for (ShadowActivity.IntentForResult next : started) {
            if (next.requestCode >= 0 || next.intent.getComponent() == null) {
                outside.add(next);
            } else {
                open(next.intent);
                changed = true;
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private static void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
            stack.add(c);
            visited.add(type.getSimpleName());
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
