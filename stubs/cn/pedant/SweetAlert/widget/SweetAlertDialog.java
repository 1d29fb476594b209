// Small working replacement of the alert-dialog library: a dialog of a type (0 normal, 1 error,
// 2 success, 3 warning; each but normal marked by a coloured disc), a title, an optional
// content text and confirm and cancel buttons that call the callback's On确定 or On取消 and close.
package cn.pedant.SweetAlert.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {

    private static final int[] TYPE_COLORS = {0, 0xffe53935, 0xff43a047, 0xfffb8c00};

    private final TextView title, content;
    private final Button cancel, confirm;
    private Oku5f39u51fau8fd4u56de callback;

    public SweetAlertDialog(Context context) {
        this(context, 0);
    }

    public SweetAlertDialog(Context context, int type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(40, 40, 40, 40);
        layout.setBackgroundColor(Color.WHITE);
        // Only types 1 to 3 get a coloured disc here, so types 4 and up show no mark; the library
        // also has a custom-image type 4 and a progress type 5.
        if (type > 0 && type < TYPE_COLORS.length) {
            View mark = new View(context);
            GradientDrawable disc = new GradientDrawable();
            disc.setShape(GradientDrawable.OVAL);
            disc.setColor(TYPE_COLORS[type]);
            mark.setBackground(disc);
            layout.addView(mark, new LinearLayout.LayoutParams(80, 80));
        }
        title = new TextView(context);
        title.setTextSize(20);
        title.setTextColor(Color.DKGRAY);
        layout.addView(title);
        content = new TextView(context);
        content.setTextColor(Color.GRAY);
        content.setVisibility(View.GONE);
        layout.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setVisibility(View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(false);
            }
        });
        confirm = new Button(context);
        confirm.setText("OK");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        layout.addView(buttons);
        setContentView(layout);
    }

    private void close(boolean confirmed) {
        dismiss();
        if (callback != null) {
            if (confirmed) {
                callback.On确定();
            } else {
                callback.On取消();
            }
        }
    }

    public void seton弹出返回(Oku5f39u51fau8fd4u56de callback) {
        this.callback = callback;
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    /**
     * Null text still makes the content line visible here, with no text; the library leaves it
     * hidden when the text is null.
     */
    public SweetAlertDialog setContentText(String text) {
        content.setText(text);
        content.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancel.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }
}
