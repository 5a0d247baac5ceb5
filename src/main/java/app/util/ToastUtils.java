/*
 * Shows one toast at a time using process-wide style settings held in public static fields.
 * showToast cancels any toast still held, then builds either a custom-view toast from anchorView
 * or a text toast, optionally tinting the text. It then applies the background override, the
 * gravity and the offsets, and shows the toast. The static fields are initialised from AppState's
 * context, so AppState.init must have run before this class is first used.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class ToastUtils {

    /**
     * This is a sentinel meaning no colour was chosen, so text and background colours equal to it
     * keep the system look.
     */
    private static final int COLOR_DEFAULT = 0x12000000;
    public static Toast toast = null;
    public static int gravity = Gravity.BOTTOM|Gravity.CENTER;
    public static int xOffset = 0;
    /**
     * This is 64 dp in pixels, rounded. At density 2.0 it is 64 × 2 + 0.5 = 128.5, cast to 128.
     */
    public static int yOffset = (int) (64 * AppState.getInstance().getContext().getResources().getDisplayMetrics().density + 0.5);

    public static int backgroundColor = COLOR_DEFAULT;
    /**
     * -1 means no background resource, and any other value takes precedence over backgroundColor.
     */
    public static int backgroundResId = -1;

    /**
     * The view is held weakly, and once it is collected showToast falls back to a text toast.
     */
    public static WeakReference<View> anchorView = null;
    public static int textColor = COLOR_DEFAULT;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void cancelToast() {
        if (null != toast) {
            toast.cancel();
            toast = null;
        }
    }

    public static void showShortToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(final CharSequence text,
                                 final int duration) {
        // Null or empty text shows nothing and leaves any current toast in place.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Dropping the previous toast first keeps toasts from queuing behind each other.
        cancelToast();
        boolean useTextToast = true;
        if (null != anchorView) {
            View customView = anchorView.get();
            if (customView != null) {
                toast = new Toast(AppState.getInstance().getContext());
                toast.setView(customView);
                toast.setDuration(duration);
                useTextToast = false;
            }
        }
        if (useTextToast) {
            if (textColor != COLOR_DEFAULT) {
                SpannableString spannableStr = new SpannableString(
                        text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                        textColor);
                // The span covers the whole text, so every character takes textColor.
                spannableStr.setSpan(colorSpan, 0, spannableStr.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                toast = Toast.makeText(AppState.getInstance().getContext(), spannableStr,
                        duration);
            } else {
                toast = Toast.makeText(AppState.getInstance().getContext(),
                        text, duration);
            }
        }

        View toastView = toast.getView();

        if (backgroundResId != -1) {
            toastView.setBackgroundResource(backgroundResId);
        } else if (backgroundColor != COLOR_DEFAULT) {
            toastView.setBackgroundColor(backgroundColor);
        }

        // With the defaults, the toast sits at bottom centre, 64 dp above the bottom edge.
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

}
