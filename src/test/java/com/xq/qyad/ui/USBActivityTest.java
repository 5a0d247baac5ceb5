/*
 * Opens the USB screen through an explicit intent and checks that its back button finishes it. The
 * controller is then taken through pause, stop and destroy.
 */
package com.xq.qyad.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.xq.news_ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class USBActivityTest {

    @Test
    public void backButtonClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), USBActivity.class);
        ActivityController<USBActivity> c = Robolectric.buildActivity(USBActivity.class, intent).setup();
        c.get().findViewById(R.id.back_button).performClick();
        assertTrue(c.get().isFinishing());
        // Running the rest of the lifecycle lets the screen release whatever it set up in setup().
        c.pause().stop().destroy();
    }
}
