// Stand-in for the tab item base type of the pagerbottomtabstrip library (me.majiajie.pagerbottomtabstrip):
// a view the strip lays out and checks when its tab is selected.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    /** Shows this item as the selected (checked) tab or not. */
    public abstract void setChecked(boolean checked);
}
