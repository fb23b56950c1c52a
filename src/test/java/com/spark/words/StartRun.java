package com.spark.words;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: launches the app from its launcher against the API server stand-in, lets
 * the first screens settle, prints the activity in front and its texts, and saves a PNG of it.
 * Run alone: mvn -B -q test -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void start() throws Exception {
        Activity front = Host.launch();
        System.out.println("In front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        print(root);
        // Bitmap.createBitmap throws for a width or height of 0, so the decor view must be laid
        // out by now.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Written under target, relative to the working directory.
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
    }

    private static void print(View view) {
        // Hidden and off-screen views are skipped with all their children, so only what the screen
        // shows is printed.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
