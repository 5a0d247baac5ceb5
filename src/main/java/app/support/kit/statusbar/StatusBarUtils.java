/*
 * Gives an activity's window a solid status bar in the primary_dark colour.
 */
package app.support.kit.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.xq.news_ad.R;

/** Gives a screen the app's coloured status bar. */
public class StatusBarUtils {
    public static void init(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and system bar background drawing enabled for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.primary_dark));
    }
}
