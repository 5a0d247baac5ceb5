/*
 * Drives the withdraw screen end to end under Robolectric against the shared StubServer. The
 * server's coin balance and daily withdrawal count are what the screen's buttons and texts are
 * checked against. The single test opens the screen from the app's mine tab and checks how the
 * chosen option, the credit and the day's remaining count set the bottom button. It then withdraws
 * three times, each time waiting in the helper until the screen's reload and the app's stored
 * money both match the server. It ends with the rules panel, the records list and the balance
 * screen, so each step builds on the server state left by the one before.
 */
package com.xq.qyad.ui.tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.util.AppState;

import com.xq.news_ad.R;
import com.xq.qyad.TestSupport;
import com.xq.qyad.ui.mine.CoinMyActivity;
import com.xq.qyad.ui.mine.TxRecordActivity;
import com.xq.stub.StubServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TixianActivityTest {

    /** Opens the withdraw screen from the mine tab, as a user does, and waits for its options. */
    private static ActivityController<TixianActivity> openFromMineTab(Activity main) {
        // Child 3 of the bottom strip is the mine tab; idle() runs the tab switch's pending work
        // before the withdraw entry is looked up on the new page.
        ViewGroup strip = main.findViewById(R.id.navigation_view);
        strip.getChildAt(3).performClick();
        TestSupport.idle();
        main.findViewById(R.id.mine_withdraw).performClick();
        ActivityController<TixianActivity> tx = TestSupport.startedBy(main, TixianActivity.class);
        // The options arrive asynchronously, so the controller is returned only once txData is
        // filled and callers can read the grid at once.
        TestSupport.idleUntil(() -> tx.get().txData != null);
        return tx;
    }

    /** Withdraws with the selected option and waits until the screen has reloaded. */
    private static void withdraw(StubServer server, TixianActivity t) {
        int before = server.withdrawalsToday();
        // performClick runs the listener even on a view that isn't clickable, so this check keeps
        // the helper from withdrawing through a disabled button.
        assertTrue(t.binding.txBottomMoneyBtn.isClickable());
        t.binding.txBottomMoneyBtn.performClick();
        // Both conditions are waited for, so the caller's next assertions see the reloaded counter
        // one past the baseline and the app-wide money already equal to the server's coins.
        TestSupport.idleUntil(() -> t.txData.getToday_txflag() == before + 1
                && AppState.getInstance().getMoney() == server.getCoins());
    }

    private static int highlighted(TixianActivity t) {
        // Index i stands for txGrid(i+1), so 0 is the 0.3元 option and 3 the 10元 one.
        LinearLayout[] grid = {t.binding.txGrid1, t.binding.txGrid2, t.binding.txGrid3, t.binding.txGrid4,
                t.binding.txGrid5, t.binding.txGrid6};
        int found = -1;
        for (int i = 0; i < grid.length; i++) {
            // An option counts as chosen when its background came from ic_tx_m_bg_c; a second
            // match fails the assertion, and no match returns -1.
            if (shadowOf(grid[i].getBackground()).getCreatedFromResId() == R.mipmap.ic_tx_m_bg_c) {
                assertEquals("one option highlighted", -1, found);
                found = i;
            }
        }
        return found;
    }

    @Test
    public void optionsSetTheButtonByCountAndCreditAndWithdrawingReloads() throws Exception {
        StubServer server = TestSupport.server();
        // Set before launch so the app's first load sees 60000; at 10000 coins a yuan that reads
        // as 6.00元.
        server.setCoins(60000);
        ActivityController<? extends Activity> main = TestSupport.launchApp();
        ActivityController<TixianActivity> tc = openFromMineTab(main.get());
        TixianActivity t = tc.get();
        assertEquals(Arrays.asList("我的金币", "60000", "约合现金", "6.00元"), TestSupport.texts(t.binding.txCoinLayout).subList(0, 4));
        assertEquals("【今天还能提现3次】", t.binding.txGridCount.getText().toString());
        assertEquals("微信客服：qykf10001", t.binding.txWxAccount.getText().toString());
        assertEquals(View.GONE, t.binding.wxName.getVisibility());
        assertEquals(Arrays.asList("0.3元", "约3000金币", "1元", "约10000金币", "5元", "约50000金币"),
                TestSupport.texts((View) t.binding.txGrid1.getParent()));
        assertEquals(Arrays.asList("10元", "约100000金币", "20元", "约200000金币", "50元", "约500000金币"),
                TestSupport.texts((View) t.binding.txGrid4.getParent()));
        assertEquals(0, highlighted(t));
        assertEquals(Arrays.asList("提现", "0.3元", "实际到账0.3元"), TestSupport.texts(t.binding.txBtnLayout));

        // More than the credit covers: the button says so and can't be tapped.
        t.binding.txGrid4.performClick();
        assertEquals(3, highlighted(t));
        assertEquals("10元", t.binding.txBottomMoney.getText().toString());
        // 10元 costs 100000 coins, more than the 60000 held, so the button shows 余额不足 instead of
        // withdrawing.
        assertEquals("余额不足", t.binding.txBottomMoneyBtn.getText().toString());
        assertFalse(t.binding.txBottomMoneyBtn.isClickable());

        t.binding.txGrid2.performClick();
        assertEquals(1, highlighted(t));
        assertEquals(Arrays.asList("提现", "1元", "实际到账1元"), TestSupport.texts(t.binding.txBtnLayout));
        assertEquals("选择提现金额", t.binding.txGridName.getText().toString());
        // Withdraws 1元, taking 10000 coins: 60000 becomes 50000, shown as 5.00元, and the remaining
        // count drops from 3 to 2.
        withdraw(server, t);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals(50000, server.getCoins());
        assertEquals("50000", t.binding.txCoinCoin.getText().toString());
        assertEquals("5.00元", t.binding.txCoinXj.getText().toString());
        assertEquals("【今天还能提现2次】", t.binding.txGridCount.getText().toString());
        // After the reload the choice is back on option 0, so the next two withdrawals take 0.3元,
        // or 3000 coins, each.
        assertEquals(0, highlighted(t));

        // The day's last two withdrawals; then no option can be withdrawn, whatever the credit.
        withdraw(server, t);
        withdraw(server, t);
        assertEquals(44000, server.getCoins());
        assertEquals("【今天还能提现0次】", t.binding.txGridCount.getText().toString());
        // With 0 left the button shows 次数不足 even though 44000 coins would cover the 0.3元 option.
        assertEquals("次数不足", t.binding.txBottomMoneyBtn.getText().toString());
        assertFalse(t.binding.txBottomMoneyBtn.isClickable());

        // Rules panel.
        assertEquals(View.GONE, t.binding.hbGzLayout.getVisibility());
        t.binding.txCoinZsLayout.performClick();
        assertEquals(View.VISIBLE, t.binding.hbGzLayout.getVisibility());
        t.binding.hbGzClose.performClick();
        assertEquals(View.GONE, t.binding.hbGzLayout.getVisibility());

        // Records, newest first.
        t.binding.txRecord.performClick();
        ActivityController<TxRecordActivity> rc = TestSupport.startedBy(t, TxRecordActivity.class);
        ListView list = rc.get().listView;
        // Records load asynchronously; the wait ends when all three withdrawals are listed.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 3);
        // A ListView builds its row views only during layout, so without measure and layout the
        // row texts would be empty.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        List<String> rows = TestSupport.texts(list);
        // The first row's second text is a yyyy-MM-dd HH:mm timestamp; removeIf then drops every
        // such time and leaves amount and coin pairs.
        assertTrue(rows.get(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        rows.removeIf(s -> s.matches("[-\\d :]+"));
        assertEquals(Arrays.asList("0.3元", "3000金币", "0.3元", "3000金币", "1元", "10000金币"), rows);
        rc.pause().stop().destroy();

        // Balances; back on the withdraw screen the coin texts come from what the reload stored.
        t.binding.txCoinLayout.performClick();
        ActivityController<CoinMyActivity> cc = TestSupport.startedBy(t, CoinMyActivity.class);
        TestSupport.idleUntil(() -> "44000".contentEquals(cc.get().coinView.getText()));
        assertEquals("4.40元", cc.get().moneyView.getText().toString());
        cc.pause().stop().destroy();
        // Pausing and resuming runs the withdraw screen's onResume, which rewrites the coin texts;
        // 44000 comes out as 4.4元 there, while the balance screen showed 4.40元.
        tc.pause().resume();
        assertEquals("44000", t.binding.txCoinCoin.getText().toString());
        assertEquals("4.4元", t.binding.txCoinXj.getText().toString());

        tc.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
