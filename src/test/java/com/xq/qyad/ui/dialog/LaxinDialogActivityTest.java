/*
 * Opens the invite and reactivation dialogs from the earn tab, with a fresh login beforehand. The
 * invite dialog must show the user's code and copy it to the clipboard with a toast. The
 * reactivation dialog's open button must only toast while no matching app is installed. Once the
 * shadow package manager knows a launcher activity for the partner package, the same button must
 * start that activity and finish the dialog.
 */
package com.xq.qyad.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import app.home.task.HomeFragment;
import app.util.AppState;

import com.xq.news_ad.R;
import com.xq.qyad.TestSupport;
import com.xq.qyad.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaxinDialogActivityTest {

    /** Taps the button of the earn tab's row of the given scene. */
    private static void tapScene(HomeFragment tab, int scene) {
        // Forces a layout at a fixed size so the RecyclerView has bound view holders before it is
        // queried by adapter position.
        tab.binding.recyclerview.layout(0, 0, 1080, 4000);
        // Every task whose scene matches gets its button tapped, not just the first.
        for (int pos = 0; pos < tab.adapter.tasks.size(); pos++) {
            if (tab.adapter.tasks.get(pos).getScene() == scene) {
                ((HomeFragment.TaskAdapter.TaskViewHolder) tab.binding.recyclerview
                        .findViewHolderForAdapterPosition(pos)).signButton.performClick();
            }
        }
    }

    @Test
    public void inviteCopiesTheCodeAndReactivateOpensTheAppOnlyWhenInstalled() throws Exception {
        TestSupport.server();
        // Clearing the login info makes the launch log in again, and the wait below holds until
        // that has finished.
        AppState.getInstance().setLoginInfo(null);
        ActivityController<? extends Activity> app = TestSupport.launchApp();
        MainActivity main = (MainActivity) app.get();
        TestSupport.idleUntil(() -> AppState.getInstance().getLoginInfo() != null);
        ((ViewGroup) main.findViewById(R.id.navigation_view)).getChildAt(2).performClick();
        TestSupport.idle();
        // The earn tab is looked up under the fragment tag "fra_2" that the navigation click used.
        HomeFragment tab = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("fra_2");
        TestSupport.idleUntil(() -> tab.adapter != null);

        // Scene 8 opens the invite dialog; scene 9 further down opens the reactivation dialog.
        tapScene(tab, 8);
        Activity d = TestSupport.startedBy(main, LaxinDialogActivity.class).get();
        assertEquals("QY10001", ((TextView) d.findViewById(R.id.laxin_code)).getText().toString());
        d.findViewById(R.id.laxin_copy).performClick();
        TestSupport.idle();
        assertEquals("QY10001", ((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());

        tapScene(tab, 9);
        d = TestSupport.startedBy(main, LahuoDialogActivity.class).get();
        d.findViewById(R.id.lahuo_open).performClick();
        TestSupport.idle();
        // With nothing installed, the dialog only toasts and starts no activity.
        assertEquals("应用未安装", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(d).getNextStartedActivity());

        // Registering an activity with a MAIN/LAUNCHER filter lets the partner package's launch
        // intent resolve in the shadow package manager.
        ComponentName partner = new ComponentName("com.example.partner", "com.example.partner.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(d.getPackageManager()).addActivityIfNotPresent(partner);
        shadowOf(d.getPackageManager()).addIntentFilterForActivity(partner, launcher);
        d.findViewById(R.id.lahuo_open).performClick();
        // Once the app resolves, the dialog starts its launcher activity and closes itself.
        assertEquals(partner, shadowOf(d).getNextStartedActivity().getComponent());
        assertTrue(d.isFinishing());
        app.pause().stop().destroy();
    }
}
