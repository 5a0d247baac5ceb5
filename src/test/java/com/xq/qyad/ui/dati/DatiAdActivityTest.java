/*
 * Runs the quiz screen from the earn tab's second row against the stub server. One wrong answer
 * shows the correct answer and an ad, and unlocks continuing after a countdown. One right answer
 * pays a red packet, which raises the coins and the task progress and starts the reward dialog.
 * Returning from that dialog restarts the answer timer, and letting it run out uses up another
 * question without paying.
 */
package com.xq.qyad.ui.dati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.task.ui.ActivityDatiBinding;

import com.xq.news_ad.R;
import com.xq.qyad.TestSupport;
import com.xq.stub.StubServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DatiAdActivityTest {

    private static String texts(TextView... views) {
        StringBuilder s = new StringBuilder();
        // Joins the views' texts with "|", so one assertion covers several views in order.
        for (TextView v : views) s.append(s.length() > 0 ? "|" : "").append(v.getText());
        return s.toString();
    }

    @Test
    public void answersWrongRightAndTimedOutAndTheRedPacketPaysThroughAdAndDialog() throws Exception {
        StubServer server = TestSupport.server();
        ActivityController<? extends Activity> app = TestSupport.launchApp();
        ((ViewGroup) app.get().findViewById(R.id.navigation_view)).getChildAt(2).performClick();
        TestSupport.idleUntil(() -> app.get().findViewById(R.id.recyclerview) != null
                && ((RecyclerView) app.get().findViewById(R.id.recyclerview)).getChildCount() > 1);
        // Row 1 must be the quiz row; the title assertion guards this.
        View row = ((RecyclerView) app.get().findViewById(R.id.recyclerview)).getChildAt(1);
        assertEquals("答题赚金币", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.sign_btn).performClick();
        ActivityController<DatiAdActivity> quiz = TestSupport.startedBy(app.get(), DatiAdActivity.class);
        ActivityDatiBinding b = quiz.get().binding;
        assertEquals("0题|(剩20次)|1、中国的首都是哪座城市？|北京|上海",
                texts(b.questionCountText, b.remainingText, b.questionText, b.answerOne, b.answerTwo));

        // The second choice is wrong for the first question.
        b.answerTwo.performClick();
        TestSupport.idle();
        assertEquals(View.VISIBLE, b.wrongLayout.getVisibility());
        // The continue button starts as a "2s" countdown instead of its label.
        assertEquals("中国的首都是哪座城市？|北京|2s", texts(b.answerTitleText, b.trueAnswerText, b.continueButton));
        assertEquals(1, b.adContainer.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("继续答题", b.continueButton.getText().toString());
        assertTrue(b.continueButton.isClickable());
        b.continueButton.performClick();
        assertEquals(View.GONE, b.resultLayout.getVisibility());
        // A wrong answer still uses up one of the 20 daily answers (20 to 19) but adds nothing to
        // the count of correct answers.
        assertEquals("0题|(剩19次)|2、一年有多少个月？", texts(b.questionCountText, b.remainingText, b.questionText));

        // The second choice is right for the second question.
        b.answerTwo.performClick();
        TestSupport.idle();
        assertEquals(View.VISIBLE, b.correctLayout.getVisibility());
        assertEquals("答题正确红包|1题", texts(b.correctTitleText, b.questionCountText));
        b.getRewardButton.performClick();
        TestSupport.idle();
        assertEquals(5050, server.getCoins());
        // Paying the red packet also moves task 102's progress on the server by one.
        assertEquals(1, server.taskProgress(102));
        ShadowActivity.IntentForResult dialog = shadowOf(quiz.get()).getNextStartedActivityForResult();
        assertEquals("恭喜获得50金币", dialog.intent.getStringExtra("title"));
        // Feeds back the dialog's result; the null callback key stands for a result with no key
        // set.
        shadowOf(quiz.get()).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent().putExtra("callBackKey", (String) null));

        // the dialog's return restarts the 20 s; the question then goes unanswered
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // The timed-out question is reported like a wrong one, and it uses up another answer (18
        // to 17) without changing the coins.
        assertEquals("水在一个标准大气压下的沸点是多少摄氏度？|100|(剩17次)",
                texts(b.answerTitleText, b.trueAnswerText, b.remainingText));
        assertEquals(5050, server.getCoins());

        b.ruleButton.performClick();
        assertEquals("显示规则", ShadowToast.getTextOfLatestToast());
        quiz.pause().stop().destroy();
        app.pause().stop().destroy();
    }
}
