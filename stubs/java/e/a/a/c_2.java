// Stand-in for the pagerbottomtabstrip library's tab controller (me.majiajie.pagerbottomtabstrip), under the
// name MainActivity uses: a(listener) adds a selection listener, setSelect(index) selects a tab as a tap does.
package e.a.a;

import java.util.ArrayList;
import java.util.List;

import e.a.a.f.a_2;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class c_2 {
    private final List<BaseTabItem> items;
    private final List<a_2> listeners = new ArrayList<>();
    private int selected = -1;

    /** Item 0 starts selected; tapping an item selects it. */
    public c_2(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        if (!items.isEmpty()) {
            selected = 0;
            items.get(0).setChecked(true);
        }
    }

    public void a(a_2 listener) {
        listeners.add(listener);
    }

    /** Checks the item at index and tells the listeners (a(index, old)); the selected one again calls b(index). */
    public void setSelect(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        if (index == selected) {
            for (a_2 listener : listeners) {
                listener.b(index);
            }
            return;
        }
        int old = selected;
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
        for (a_2 listener : listeners) {
            listener.a(index, old);
        }
    }
}
