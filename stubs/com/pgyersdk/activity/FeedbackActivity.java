// Plain stand-in for the feedback service's activity: a bar in the colours set here above a
// text box. Nothing is sent.
package com.pgyersdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeedbackActivity extends Activity {

    private static boolean barImmersive;
    private static String barBackgroundColor = "#2e7d32", barButtonPressedColor = "#1b5e20",
            colorPickerBackgroundColor = "#ffffff";

    public static void setBarImmersive(boolean immersive) {
        barImmersive = immersive;
    }

    public static void setBarBackgroundColor(String color) {
        barBackgroundColor = color;
    }

    public static void setBarButtonPressedColor(String color) {
        barButtonPressedColor = color;
    }

    public static void setColorPickerBackgroundColor(String color) {
        colorPickerBackgroundColor = color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (barImmersive) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor(colorPickerBackgroundColor));
        TextView bar = new TextView(this);
        bar.setText("Feedback");
        bar.setTextColor(Color.WHITE);
        bar.setPadding(32, 32, 32, 32);
        bar.setBackgroundColor(Color.parseColor(barBackgroundColor));
        bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                v.setBackgroundColor(Color.parseColor(e.getAction() == MotionEvent.ACTION_DOWN
                        ? barButtonPressedColor : barBackgroundColor));
                return false;
            }
        });
        layout.addView(bar);
        layout.addView(new EditText(this));
        setContentView(layout);
    }
}
