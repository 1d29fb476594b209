// Small working replacement of the UI kit's action sheet (see LKActionSheetView): one item, its
// name in its colour; touching it calls its delegate with the name.
package net.lemonsoft.lemonkit.ui.tip.LKActionSheet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LKActionItem extends TextView {

    public interface OnItemTouchDelegate {
        void onItemTouchAction(String itemName);
    }

    public LKActionItem(Context context, final String name, int color, final OnItemTouchDelegate delegate) {
        super(context);
        setText(name);
        setTextColor(color);
        setTextSize(18);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onItemTouchAction(name);
            }
        });
    }
}
