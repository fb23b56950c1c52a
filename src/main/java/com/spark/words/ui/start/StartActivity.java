package com.spark.words.ui.start;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.lanlaza.TRouter;
import com.spark.words.R;
import com.spark.words.base.utils.SpUtil;

/**
 * Start page shown over Home; it closes after a moment, opening Welcome on the first launch.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // After 1.5 s Welcome opens first if getFirst() is false; this page then closes and the
        // activity beneath shows.
        new Handler().postDelayed(() -> {
            if (!SpUtil.getFirst()) {
                TRouter.go("welcome");
            }
            finish();
        }, 1500);
    }
}
