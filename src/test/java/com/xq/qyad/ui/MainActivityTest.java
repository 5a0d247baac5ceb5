package com.xq.qyad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.xq.news_ad.R;
import com.xq.qyad.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static List<Fragment> visibleTabs(MainActivity activity) {
        List<Fragment> visible = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.frameLayout) {
                visible.add(f);
            }
        }
        return visible;
    }

    @Test
    public void startShowsFourTabsWithTheNewsTabFirstAndTappingATabSwitchesToIt() throws Exception {
        MainActivity activity = (MainActivity) TestSupport.launchApp().get();
        ViewGroup strip = activity.findViewById(R.id.navigation_view);
        assertEquals(4, strip.getChildCount());
        List<Fragment> visible = visibleTabs(activity);
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof app.shared.core.ui.news.HomeFragment);

        strip.getChildAt(2).performClick();
        TestSupport.idle();
        visible = visibleTabs(activity);
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof app.home.task.HomeFragment);
        assertFalse(strip.getChildAt(0).isSelected());
    }
}
