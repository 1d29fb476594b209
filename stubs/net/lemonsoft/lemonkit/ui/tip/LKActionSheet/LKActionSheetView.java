// Small working replacement of the UI kit's action sheet: a sheet at the bottom of the screen
// with a title over groups of items (group 0 under the title; addActionGroup adds the next).
package net.lemonsoft.lemonkit.ui.tip.LKActionSheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LKActionSheetView {

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout sheet;
    private final TextView title;

    public LKActionSheetView(Context context) {
        this.context = context;
        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(0xffe0e0e0);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(Color.WHITE);
        sheet.addView(title);
        addActionGroup();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setHeadViewHeight(int height) {
        title.setHeight(height);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleColo(int color) {
        title.setTextColor(color);
    }

    /** Takes all groups away but an empty first one. */
    public void clear() {
        sheet.removeViews(1, sheet.getChildCount() - 1);
        addActionGroup();
    }

    public void addActionGroup() {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = sheet.getChildCount() > 1 ? 16 : 0;
        sheet.addView(group, params);
    }

    public void addAction(LKActionItem item, int group) {
        while (sheet.getChildCount() <= group + 1) {
            addActionGroup();
        }
        ((LinearLayout) sheet.getChildAt(group + 1)).addView(item);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }
}
