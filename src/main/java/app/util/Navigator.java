/*
 * Starts the app's screens through explicit Intents, with one static method per destination. Each
 * method names the target Activity class, attaches the extras that screen reads under fixed string
 * keys and calls startActivity on the passed Context. No intent flags are set. A Context outside
 * an Activity, such as the application context from AppState, would need FLAG_ACTIVITY_NEW_TASK,
 * which these methods do not add.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.ccy.CCYAdActivity;
import com.xq.qyad.ui.dati.DatiAdActivity;
import com.xq.qyad.ui.dialog.LahuoDialogActivity;
import com.xq.qyad.ui.dialog.LaxinDialogActivity;
import com.xq.qyad.ui.dialog.VersionDialogActivity;
import com.xq.qyad.ui.mine.CoinMyActivity;
import com.xq.qyad.ui.sign.SignAdActivity;
import com.xq.qyad.ui.tixian.TixianActivity;
import com.xq.qyad.ui.webview.QYWebActivity;
import com.xq.qyad.ui.zhuanpan.ZpAdActivity;

public class Navigator {
    public static void openMainTabZero(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // The int extra "index" chooses the tab, and the three openMainTab methods differ only in
        // this value: 0, 1 or 2.
        intent.putExtra("index", 0);
        context.startActivity(intent);
    }

    public static void openMainTabOne(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("index", 1);
        context.startActivity(intent);
    }

    public static void openMainTabTwo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("index", 2);
        context.startActivity(intent);
    }

    public static void openDatiAd(Context context, long taskId) {
        Intent intent = new Intent();
        intent.setClass(context, DatiAdActivity.class);
        // task_id is put as a long, so the receiving screen must read it with getLongExtra.
        // openZpAd and openCcyAd use the same key and type.
        intent.putExtra("task_id", taskId);
        context.startActivity(intent);
    }

    public static void openZpAd(Context context, long taskId) {
        Intent intent = new Intent();
        intent.setClass(context, ZpAdActivity.class);
        intent.putExtra("task_id", taskId);
        context.startActivity(intent);
    }

    public static void openVersionDialog(Context context, String url, String content, String versionCode) {
        Intent intent = new Intent();
        intent.setClass(context, VersionDialogActivity.class);
        // All three extras are Strings, versionCode included, and versionCode is stored under the
        // key "version" rather than its parameter name.
        intent.putExtra("url", url);
        intent.putExtra("content", content);
        intent.putExtra("version", versionCode);
        context.startActivity(intent);
    }

    public static void openCcyAd(Context context, long taskId) {
        Intent intent = new Intent();
        intent.setClass(context, CCYAdActivity.class);
        intent.putExtra("task_id", taskId);
        context.startActivity(intent);
    }

    public static void openLahuoDialog(Context context, String logId, String packageName) {
        Intent intent = new Intent();
        intent.setClass(context, LahuoDialogActivity.class);
        // logId and packageName travel as String extras, while openLaxinDialog sends only logId
        // under the same key.
        intent.putExtra("logId", logId);
        intent.putExtra("packageName", packageName);
        context.startActivity(intent);
    }

    public static void openSignAd(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SignAdActivity.class);
        // Starts with no extras, as openCoinMy and openWithdraw also do.
        context.startActivity(intent);
    }

    public static void openCoinMy(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CoinMyActivity.class);
        context.startActivity(intent);
    }

    public static void openLaxinDialog(Context context, String logId) {
        Intent intent = new Intent();
        intent.setClass(context, LaxinDialogActivity.class);
        intent.putExtra("logId", logId);
        context.startActivity(intent);
    }

    public static void openWithdraw(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TixianActivity.class);
        context.startActivity(intent);
    }

    public static void openUserAgreement(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, QYWebActivity.class);
        // The web screen takes its page address from the String extra "qy_web_url".
        intent.putExtra("qy_web_url", "http://app.example/h5/fwxy.html");
        // The page opens without a toolbar; only the URL differs from openPrivacyPolicy.
        intent.putExtra("qy_web_noToolbar", true);
        context.startActivity(intent);
    }

    public static void openPrivacyPolicy(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, QYWebActivity.class);
        intent.putExtra("qy_web_url", "http://app.example/h5/ystk.html");
        // Same flag as openUserAgreement; only the URL differs.
        intent.putExtra("qy_web_noToolbar", true);
        context.startActivity(intent);
    }
}
