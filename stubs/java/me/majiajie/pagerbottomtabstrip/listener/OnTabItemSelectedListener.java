// Stand-in for the pagerbottomtabstrip library's tab selection listener (me.majiajie.pagerbottomtabstrip).
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    /** A tab was selected; old is the tab selected before. */
    void onSelected(int index, int old);

    /** The selected tab was tapped again. */
    void onRepeat(int index);
}
