/*
 * Builds its whole layout in code from the extras that CrashConfig puts on the Intent: an optional
 * picture, a fixed message, an optional restart button and an optional scrolling stack trace,
 * stacked vertically. The restart button starts the named activity as the root of a cleared new
 * task, then finishes this screen and ends the process.
 */
package com.c2.mobile.core.exception.crash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.c2.mobile.core.exception.crash.config.CrashConfig;

/**
 * Shown after a crash (see CrashConfig): the error picture, a message, the stack trace and a
 * button that restarts the app at its restart activity.
 */
public class CustomErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 96, 48, 48);
        root.setBackgroundColor(Color.WHITE);
        // 0 means no drawable was given, and then no image view is added.
        int drawable = in.getIntExtra(CrashConfig.EXTRA_ERROR_DRAWABLE, 0);
        if (drawable != 0) {
            ImageView image = new ImageView(this);
            image.setImageResource(drawable);
            root.addView(image, new LinearLayout.LayoutParams(240, 240));
        }
        TextView message = new TextView(this);
        message.setText("抱歉，应用发生了错误");
        message.setTextColor(Color.BLACK);
        message.setTextSize(18);
        message.setPadding(0, 32, 0, 32);
        root.addView(message);
        String restart = in.getStringExtra(CrashConfig.EXTRA_RESTART_ACTIVITY);
        // The button needs both the flag and a class name; if either is missing there is no
        // button.
        if (in.getBooleanExtra(CrashConfig.EXTRA_SHOW_RESTART, false) && restart != null) {
            Button button = new Button(this);
            button.setText("重新启动");
            button.setOnClickListener(v -> restartApp(restart));
            root.addView(button);
        }
        if (in.getBooleanExtra(CrashConfig.EXTRA_SHOW_DETAILS, false)) {
            TextView details = new TextView(this);
            details.setText(in.getStringExtra(CrashConfig.EXTRA_STACK_TRACE));
            details.setTextColor(Color.DKGRAY);
            details.setTextSize(11);
            ScrollView scroll = new ScrollView(this);
            scroll.addView(details);
            // Height 0 with weight 1 gives the scroll view the remaining height, so a long trace
            // scrolls inside it instead of pushing the layout off screen.
            root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
    }

    private void restartApp(String activityClass) {
        try {
            // A class name that cannot be found is only printed; finish and the process kill below
            // still run, so the app just closes.
            Intent intent = new Intent(this, Class.forName(activityClass));
            // NEW_TASK with CLEAR_TASK makes the restart activity the root of a fresh task with
            // nothing behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        finish();
        // The process is killed after the restart is requested, so nothing of the crashed process
        // keeps running.
        Process.killProcess(Process.myPid());
    }
}
