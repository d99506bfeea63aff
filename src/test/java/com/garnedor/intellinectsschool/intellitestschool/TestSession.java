package com.garnedor.intellinectsschool.intellitestschool;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.home.HomeActivity;
import com.garnedor.intellinectsschool.intellitestschool.authentication.LoginActivity;
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppDatabaseRoom;
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.junit.rules.ExternalResource;
import schoolserver.SchoolServer;
import schoolserver.Store;

/** Test helpers: the school server stand-in on a free port, signing in as a user does, waiting for answers. */
public final class TestSession {
    public static final String TEACHER = "9000000101", TEACHER_PASSWORD = "teacher123";
    public static final String PARENT = "9000000201", PARENT_PASSWORD = "parent123";
    public static final String PRINCIPAL = "9000000100", PRINCIPAL_PASSWORD = "principal123";

    private TestSession() {
    }

    /** Starts a new server (its own store, from the seed) and points APIClient at it. Stop it after the test. */
    public static SchoolServer startServer() throws Exception {
        // lifecycle 2.3's AndroidViewModelFactory keeps the first test's Application (and so its preferences)
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // the app's Room database is a static too: each test opens its own
        Field db = AppDatabaseRoom.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        // and FileProvider keeps the first test's files folder, which the next test's files are not in
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        SchoolServer server = new SchoolServer();
        APIClient.BASE_URL = "http://127.0.0.1:" + server.start(0) + "/";
        return server;
    }

    /** The server of one test: {@code @Rule public final Server server = new Server();} starts it before, stops it after. */
    public static final class Server extends ExternalResource {
        private SchoolServer server;
        public Store store;

        @Override
        protected void before() throws Exception {
            server = startServer();
            store = server.store;
        }

        private ServerSocket dropping;

        @Override
        protected void after() {
            server.stop();
            try {
                if (dropping != null) dropping.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /** A second host, whose downloads break off: it sends the first bytes of a file, then drops the connection. */
        public String dropsMidway() throws IOException {
            dropping = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread answers = new Thread(() -> {
                while (true) try (Socket socket = dropping.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) { }
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n9\r\nThe first\r\n".getBytes());
                } catch (IOException e) {
                    return; // closed after the test
                }
            });
            answers.setDaemon(true);
            answers.start();
            return "http://127.0.0.1:" + dropping.getLocalPort();
        }

        /** Takes the server down, as when the device is offline. */
        public void stop() {
            server.stop();
        }
    }

    /** Types mobile and password into the login screen and taps Login; returns the login screen. */
    public static LoginActivity typeLogin(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etMobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Signs in through the login screen and waits until it opens home; returns home's intent. */
    public static Intent signIn(String mobile, String password) {
        Activity login = typeLogin(mobile, password);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Opens home from its intent, taps the feature's tile and returns the intent of the screen it starts. */
    public static Intent openTile(Intent home, String feature) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_features);
        await(() -> rv.getAdapter() != null);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_feature_name);
            if (name.getText().toString().equals(feature)) rv.getChildAt(i).performClick();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays a view out at phone width, so that its lists bind their rows. */
    public static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** A list's rows, laid out: each row's texts of the given views, joined by spaces. */
    public static List<String> rows(RecyclerView rv, int... ids) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (int id : ids) texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    /** The texts a user sees in a view, in order (a check box's label aside). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && !(view instanceof CheckBox) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Runs the main looper until the condition holds: the server answers on OkHttp's threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for the server's answer");
    }
}
