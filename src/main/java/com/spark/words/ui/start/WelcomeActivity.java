package com.spark.words.ui.start;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.spark.words.R;
import com.spark.words.base.utils.SpUtil;

/**
 * Shown on the first launch only: it marks the launch and closes after a moment.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Marked at once, so a later launch skips Welcome even if this page is left before its 1.5
        // s are up.
        SpUtil.setFirst();
        new Handler().postDelayed(this::finish, 1500);
    }
}
