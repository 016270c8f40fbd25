/*
 * Walks the app from its launcher screen the way a device would, following each screen the app
 * opens by itself. The driver launches an activity, then advances the main looper in 100 ms steps
 * until the activity or the application records a started activity. It then prints and saves the
 * current screen and launches the recorded intent. run() pairs real sleeps with looper time, so
 * replies from the stub server on background threads can post back before the looper drains. The
 * run visits at most 10 screens and stops the stub server at the end.
 */
package com.melbeno.eng2arabic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;
import unnamed.ApiUrls;

/**
 * The program's start (README): starts the stub server, points the app at it, launches the
 * manifest's LAUNCHER activity under Robolectric and lets the main looper and the clock run as on a
 * device. Each screen reached is printed with its visible text and saved as a PNG under
 * target/screens/. It follows the screens the app opens by itself; a screen that waits for the user
 * ends the run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Counts the pictures saved in the whole run, dialogs included; save() increments it before
     * use, so the first file starts with 01.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // StubServer.start(0) returns the port used here, and both the main API and the translate
        // API are pointed at this one loopback server.
        String server = "http://127.0.0.1:" + StubServer.start(0);
        ApiUrls.base = server;
        ApiUrls.translateBase = server;
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line then throws a NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        System.out.println("Launcher activity from the manifest: " + intent.getComponent().getClassName());
        Activity activity = launch(intent);
        for (int screens = 0; activity != null && screens < 10; screens++) {
            Intent next = null;
            // Up to 150 rounds of 100 ms, which gives each screen 15 seconds of both wall time and
            // looper time to start the next one.
            for (int i = 0; i < 150 && next == null; i++) {
                run(100);
                // getNextStartedActivity removes the intent it returns. The application is checked
                // as well, because starts made through the application context are recorded there
                // rather than on the activity.
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
            // The screen is captured after the wait, so the output shows its state just before it
            // moved on or when the 15 seconds ran out.
            show(activity);
            // An intent without a component, such as a link opened in a browser, names no class
            // that could be built, so the run ends here.
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = launch(next);
        }
        StubServer.stop();
    }

    private Activity launch(Intent intent) throws Exception {
        // asSubclass throws a ClassCastException if the named class does not extend Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The started intent is passed to the controller, so the new screen sees its extras;
        // setup() takes it through to resumed and visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Half a second lets work posted during the first frame, and any early network replies,
        // land before the polling starts.
        run(500);
        return activity;
    }

    /** Lets the main looper and the clock move on, and gives background threads real time too. */
    private void run(long millis) throws InterruptedException {
        // Runs in 50 ms steps, so a length that is not a multiple of 50 rounds up: 120 gives steps
        // at t=0, 50 and 100, which is 150 ms.
        for (long t = 0; t < millis; t += 50) {
            // The sleep comes first so that background threads can post their results before
            // idleFor runs what is due.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void show(Activity activity) throws Exception {
        System.out.println("== Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        save(root, activity.getClass().getSimpleName());
        // getLatestDialog returns the last dialog created in the whole run, so the isShowing check
        // keeps a dismissed one from being printed again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog over " + activity.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView());
            save(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
        }
    }

    private void print(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private void collect(View view, List<String> texts) {
        // A view that is GONE or INVISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // This check also catches TextView subclasses such as Button and EditText, so labels and
        // typed text are listed too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Each text is trimmed and its line breaks are flattened so it prints on one line;
                // for example "a\nb " becomes "a b".
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private void save(View root, String name) throws Exception {
        // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi, where one dp is two pixels.
        int width = 720;
        int height = 1280;
        // The width is fixed exactly, while the height may be at most 1280, so a short screen
        // gives a shorter picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        // Math.max keeps the height at 1 or more, because createBitmap throws on a zero dimension.
        root.layout(0, 0, width, Math.max(root.getMeasuredHeight(), 1));
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(root.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third picture, if it is the dialog over Splash_Screen, is named
        // 03-Splash_Screen-dialog.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file.getPath() + ")");
    }
}
