/*
 * Shows one icon in the bottom tab strip, swapping between a normal and a checked drawable and
 * mirroring the checked flag in the view's selected state.
 */
package app.shared.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * One item of the bottom tab strip: shows its normal icon, or its checked icon while its tab is
 * selected (the view is then also marked selected).
 */
public class TabItemBuilder extends BaseTabItem {
    private final ImageView icon;
    private int normalRes;
    /**
     * Both resource ids stay 0 until setIcons is called.
     */
    private int checkedRes;
    private boolean checked;

    public TabItemBuilder(Context context) {
        super(context);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setIcons(int normalRes, int checkedRes) {
        this.normalRes = normalRes;
        this.checkedRes = checkedRes;
        // Re-applies the stored checked flag so icons set after setChecked still show the right
        // drawable.
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        icon.setImageResource(checked ? checkedRes : normalRes);
    }
}
