// Small working replacement of the sliding side-menu library (see SideBar): told as a finger
// moves over an item (onHover), lifts on one (onSelect) or lifts elsewhere (onCancel).
package com.github.mzule.fantasyslide;

import android.view.View;

public interface FantasyListener {

    boolean onHover(View view);

    boolean onSelect(View view);

    void onCancel();
}
