/*
 * Checks that screens opened while every request fails do not act on taps that need their missing
 * data. The quiz, idiom and sign screens each get a tap. The log must then hold no entry reading
 * exactly "requestRewardAd type 6", and the withdraw screen's money button must stay unclickable.
 */
package com.xq.qyad.ui;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.xq.qyad.TestSupport;
import com.xq.qyad.ui.ccy.CCYAdActivity;
import com.xq.qyad.ui.dati.DatiAdActivity;
import com.xq.qyad.ui.sign.SignAdActivity;
import com.xq.qyad.ui.tixian.TixianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {

    /**
     * Builds the activity through its full startup and idles, so its failing requests finish
     * before the caller taps anything.
     */
    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        TestSupport.idle();
        return activity;
    }

    @Test
    public void screensOpenedWithoutTheirDataIgnoreTheTapsThatNeedIt() {
        TestSupport.server().stop(); // no network: every request fails

        open(DatiAdActivity.class).binding.answerOne.performClick();
        open(CCYAdActivity.class).binding.ccyLetter1.performClick();
        open(SignAdActivity.class).binding.signButton.performClick();
        TestSupport.idle();
        // Compares whole log messages, so only an entry with exactly this text fails the test.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("requestRewardAd type 6")));
        // With no data loaded, the withdraw button must not accept clicks at all.
        assertFalse(open(TixianActivity.class).binding.txBottomMoneyBtn.isClickable());
    }
}
