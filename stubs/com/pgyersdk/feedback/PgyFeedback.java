// Plain stand-in for the feedback service: showDialog shows a plain dialog with a text box
// (titled in PgyerDialog's colours), showActivity opens FeedbackActivity. Nothing is sent.
package com.pgyersdk.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.pgyersdk.activity.FeedbackActivity;
import com.pgyersdk.views.PgyerDialog;

public class PgyFeedback {

    private static final PgyFeedback INSTANCE = new PgyFeedback();

    public static PgyFeedback getInstance() {
        return INSTANCE;
    }

    public AlertDialog showDialog(Context context) {
        TextView title = new TextView(context);
        title.setText("Feedback");
        title.setPadding(32, 24, 32, 24);
        title.setBackgroundColor(Color.parseColor(PgyerDialog.getDialogTitleBackgroundColor()));
        title.setTextColor(Color.parseColor(PgyerDialog.getDialogTitleTextColor()));
        return new AlertDialog.Builder(context).setCustomTitle(title).setView(new EditText(context))
                .setPositiveButton("Send", null).setNegativeButton("Cancel", null).show();
    }

    public void showActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }
}
