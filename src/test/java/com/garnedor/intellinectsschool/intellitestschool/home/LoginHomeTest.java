/*
 * Drives LoginActivity against each test's own server and checks what follows. The role-specific
 * tiles home shows come from the intent signIn returns, which a fresh LoginActivity also reaches
 * with no typing once signed in. A wrong password brings the server's refusal text, and an empty
 * field gets a message without any request.
 */
package com.garnedor.intellinectsschool.intellitestschool.home;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.authentication.LoginActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginHomeTest {
    @Rule
    public final Server server = new Server();

    @Test
    public void teacherSignsInAndHomeShowsTheTeachersFeatures() {
        // signIn returns only once the login screen has started another activity; that intent
        // opens home.
        Intent home = signIn(TEACHER, TEACHER_PASSWORD);
        List<String> tiles = tiles(home);
        // A teacher gets thirteen tiles, with Inbox first.
        assertEquals(13, tiles.size());
        assertEquals("Inbox", tiles.get(0));
        assertEquals(true, tiles.contains("Intellipay"));
        // the next start goes straight home
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A new login screen starts home on its own, so the sign-in from above is kept beyond that
        // activity.
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void parentSignsInAndSeesTheParentsFeatures() {
        // The parent's tiles must be exactly these five in this order; an extra or reordered tile
        // fails.
        assertEquals(List.of("Inbox", "Attendance", "Events", "News", "LMS"), tiles(signIn(PARENT, PARENT_PASSWORD)));
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        // typeLogin clicks Login but does not wait, so the refusal is awaited below.
        LoginActivity login = typeLogin(TEACHER, "wrong");
        TextView error = login.findViewById(R.id.tvError);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Incorrect password", error.getText().toString());
        // No screen was started, so a refused sign-in stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        LoginActivity login = typeLogin(TEACHER, "");
        TextView error = login.findViewById(R.id.tvError);
        // No await: the message is already set when the click returns, before any server answer.
        assertEquals("Enter your mobile number and password", error.getText().toString());
    }

    /**
     * Lays the tiles out 4000 pixels tall so every tile is bound as a child; rows below that
     * height would be missed.
     */
    private static List<String> tiles(Intent home) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_features);
        await(() -> rv.getAdapter() != null);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_feature_name)).getText().toString());
        }
        return names;
    }
}
