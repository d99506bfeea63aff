/*
 * Starts a SchoolServer on the port taken from the app's API base URL, then opens the launcher
 * activity named by the package's launch intent. Each screen goes through show, which drains the
 * main looper, lays the decor view out at 480 by 800, prints its visible texts and writes a PNG.
 * Native graphics mode is what makes the drawn bitmap hold real pixels. The sign-in screen follows
 * only when both system properties are given, and the server is stopped whatever happens.
 */
package com.garnedor.intellinectsschool.intellitestschool;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import schoolserver.SchoolServer;

/**
 * The README's start command (not part of the test run): starts the school server stand-in on the
 * port of R.string.api_base_url, launches the manifest's launcher activity, prints what the screen
 * shows and saves it to target/screenshots/start.png. With -Dmobile=.. -Dpassword=.. it signs in and
 * shows the next screen too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SchoolServer server = new SchoolServer();
        // Reusing the port of the app's own base URL lets the app's requests reach this server
        // without changing APIClient.
        server.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The activity class is loaded by name from the launch intent's component, so
            // whichever activity the manifest marks as launcher is shown.
            Activity screen = show(Class.forName(launch.getComponent().getClassName()), launch, "start");
            String mobile = System.getProperty("mobile"), password = System.getProperty("password");
            // Both properties must be set; with one alone only the start screen is shown.
            if (mobile != null && password != null) {
                Intent next = TestSession.signIn(mobile, password);
                show(Class.forName(next.getComponent().getClassName()), next, "signed-in");
                // With a condition that is already true, await idles the main looper once and
                // returns at once.
                TestSession.await(() -> true);
            }
        } finally {
            // The server stops even when a screen fails to build or a screenshot cannot be
            // written.
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Class<?> screen, Intent intent, String name) throws Exception {
        Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
        // Idle, sleep, idle: the first pass runs work already queued, the pause lets answers from
        // background threads arrive, and the second pass runs the callbacks they posted.
        TestSession.await(() -> true);
        Thread.sleep(500);
        TestSession.await(() -> true);
        View root = activity.getWindow().getDecorView();
        // Exact specs give every run the same 480 by 800 layout, matching the bitmap size below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("== " + screen.getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        // Creates the screenshots folder on the first run.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
        return activity;
    }

    private static void print(View view) {
        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is checked first because it is also a TextView; fields print with their hint
        // even when empty.
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited depth first in child order, so output follows the layout's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
