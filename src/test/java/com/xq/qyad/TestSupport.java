/*
 * Gathers helpers every test uses. server resets the stub server; launchApp turns the manifest's
 * launch intent into an activity class and sets it up; startedBy pops a started intent and builds
 * the activity it names. idle and idleUntil run the main looper so replies posted from other
 * threads get handled. texts walks a view tree depth-first, collecting visible, non-empty texts.
 */
package com.xq.qyad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xq.stub.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests share: the stub server, idling the main looper, starting screens as the app does. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts (or resets) the stub server: every test begins from the server's first state. */
    public static StubServer server() {
        return StubServer.start();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds: replies from other threads are posted to it. */
    public static void idleUntil(BooleanSupplier cond) {
        // The deadline is wall-clock time because replies come from real threads; each pass idles,
        // then sleeps 20 ms to let them post.
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle after the loop; a condition still false after 10 s fails the test instead
        // of letting it hang.
        idle();
        if (!cond.getAsBoolean()) {
            throw new AssertionError("condition not met within 10 s");
        }
    }

    /** Launches the app as its manifest says; its first tab's data arrives later, through the main looper. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launchApp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class the launch intent names is cast to an Activity type unchecked; Class.forName
        // throws if it cannot be loaded.
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(main, launch).setup();
    }

    /** Builds the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startedBy(Activity from, Class<T> type) {
        // The intent is removed from the queue, so each started activity can be built only once; a
        // null intent or one for another class fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The texts shown under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree from the result.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
