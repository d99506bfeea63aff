/*
 * Checks the principal's school profile screen against the server's counts. @Before signs the
 * principal in and keeps the tile's intent; open builds the activity from it, so any store rows or
 * server state set earlier in a test are in place before the screen asks for them. saved writes
 * attendance rows for a date and student.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.view.SchoolProfileActivity;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SchoolProfileTest {
    @Rule
    public final Server server = new Server();
    private Intent profileScreen;

    @Before
    public void start() throws Exception {
        profileScreen = openTile(signIn(PRINCIPAL, PRINCIPAL_PASSWORD), "School Profile");
    }

    @Test
    public void principalSeesTheSchoolsCountsAndTodaysAttendance() {
        // as a teacher's saved attendance and a parent's sign-in leave them in the store
        saved(LocalDate.now().toString(), "STU301", "p");
        // Yesterday's absence does not count toward today, so today gives 1 present, 0 absent, and
        // 1 of the 2 students not marked.
        saved(LocalDate.now().minusDays(1).toString(), "STU302", "a");
        // Issuing the parent a token counts that parent as using the app: 1 of 1.
        server.store.issueToken(server.store.find("users", "garnedorId", "PAR201"), "phone");

        SchoolProfileActivity profile = open();
        // The sections become visible only after the answer has been shown.
        await(() -> profile.findViewById(R.id.ll_school_profile_sections).getVisibility() == View.VISIBLE);
        assertEquals("Green Valley School", text(profile, R.id.tv_school_name));
        assertEquals("2", text(profile, R.id.tv_total_students));
        assertEquals("2", text(profile, R.id.tv_total_staff));
        assertEquals("1", text(profile, R.id.tv_present));
        assertEquals("0", text(profile, R.id.tv_absent));
        assertEquals("1", text(profile, R.id.tv_not_marked));
        assertEquals("1 of 1 parents use the app", text(profile, R.id.tv_parents_on_app));
    }

    @Test
    public void failedRequestShowsTheError() {
        // With the server stopped the request cannot connect, and the screen shows the error.
        server.stop();
        SchoolProfileActivity profile = open();
        TextView error = profile.findViewById(R.id.tvError);
        await(() -> error.getVisibility() == View.VISIBLE);
        // The message is passed as the assertion's text, so a failure prints what the screen
        // showed.
        assertTrue(error.getText().toString(), error.getText().toString().contains("Failed to connect"));
    }

    @Test
    public void answerWithAnUnknownTokenSaysTheSessionExpired() {
        // The token issued in @Before is no longer known, so the answer is the expired-session
        // case.
        server.store.rows("tokens").clear();
        open();
        await(() -> "Your session has expired, please sign in again".equals(ShadowToast.getTextOfLatestToast()));
    }

    private SchoolProfileActivity open() {
        // Each call builds a new activity, which makes its own request.
        return Robolectric.buildActivity(SchoolProfileActivity.class, profileScreen).setup().get();
    }

    private void saved(String date, String student, String status) {
        // The row carries the school code, date, student id and status, the same fields a saved
        // attendance leaves in the store.
        JsonObject row = new JsonObject();
        row.addProperty("schoolCode", "INTELL");
        row.addProperty("date", date);
        row.addProperty("intellinectId", student);
        row.addProperty("isAttendance", status);
        server.store.add("attendance", row);
    }

    private static String text(SchoolProfileActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
