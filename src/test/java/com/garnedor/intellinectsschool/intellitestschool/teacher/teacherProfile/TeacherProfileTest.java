/*
 * Checks the teacher profile screen's two tabs and the screens it shows when the profile request
 * yields no profile. @Before signs the teacher in and keeps the home intent, from which tests open
 * the Profile tile. The failure tests call the view model's getteacherProfile themselves and wait
 * on the returned LiveData, then check that no tabs were added.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.view.EMP_Teacher_Profile_New;
import com.google.android.material.tabs.TabLayout;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeacherProfileTest {
    @Rule
    public final Server server = new Server();
    /**
     * This is the home intent returned by sign-in, which tests open tiles from.
     */
    private Intent home;

    @Before
    public void start() throws Exception {
        home = signIn(TEACHER, TEACHER_PASSWORD);
    }

    @Test
    public void profileTabShowsTheTeachersDetailsAndUsageTabTheMonths() {
        // The Profile tile has to lead to the new profile activity.
        Intent screen = openTile(home, "Profile");
        assertEquals(EMP_Teacher_Profile_New.class.getName(), screen.getComponent().getClassName());
        EMP_Teacher_Profile_New profile = Robolectric.buildActivity(EMP_Teacher_Profile_New.class, screen).setup().get();
        TabLayout tabs = profile.findViewById(R.id.tabs);
        // The months container exists only after the profile's answer has built the usage tab.
        await(() -> profile.findViewById(R.id.ll_months) != null);
        assertEquals("Teacher Profile", tabs.getTabAt(0).getText().toString());
        assertEquals("Anil Kulkarni", text(profile, R.id.tv_name));
        assertEquals("Class Teacher", text(profile, R.id.tv_designation));
        assertEquals("Mobile: 9000000101", text(profile, R.id.tv_mobile));

        assertEquals("Digital Engagement", tabs.getTabAt(1).getText().toString());
        LinearLayout months = profile.findViewById(R.id.ll_months);
        // only this academic year's months
        assertEquals(2, months.getChildCount());
        // The first month is the start of the academic year; only the current year's months are
        // listed, so there are two.
        assertEquals("June 2026", ((TextView) months.getChildAt(0).findViewById(R.id.tv_month)).getText().toString());
        // Each month row joins the login count and the messages sent.
        assertEquals("22 logins, 57 messages sent", ((TextView) months.getChildAt(1).findViewById(R.id.tv_usage)).getText().toString());
    }

    @Test
    public void employeeTheServerDoesNotKnowShowsNoTabs() {
        // The employee id is unknown to the server, and from sets the header text.
        Intent screen = new Intent(RuntimeEnvironment.getApplication(), EMP_Teacher_Profile_New.class).putExtra("from", "Staff").putExtra("employeeId", "EMP999");
        EMP_Teacher_Profile_New profile = Robolectric.buildActivity(EMP_Teacher_Profile_New.class, screen).setup().get();
        // The view model is asked again for the same id so that the test has a LiveData to wait
        // on.
        LiveData<TeacherProfile> answer = profile.getMainViewModel().getteacherProfile("EMP999");
        await(() -> answer.getValue() != null);
        // No profile comes back, so no tabs are added.
        assertEquals(0, ((TabLayout) profile.findViewById(R.id.tabs)).getTabCount());
        assertEquals("Staff", text(profile, R.id.header_text));
    }

    @Test
    public void failedRequestStillAnswersTheScreen() {
        Intent screen = openTile(home, "Profile");
        // The server is stopped after sign-in and after the tile's intent is built, so only the
        // profile request fails.
        server.stop();
        EMP_Teacher_Profile_New profile = Robolectric.buildActivity(EMP_Teacher_Profile_New.class, screen).setup().get();
        AtomicBoolean answered = new AtomicBoolean();
        // Any emission sets the flag, so a value from a failed request also counts as an answer.
        profile.getMainViewModel().getteacherProfile("EMP101").observeForever(answer -> answered.set(true));
        await(answered::get);
        // A failed request leaves the screen with no tabs.
        assertEquals(0, ((TabLayout) profile.findViewById(R.id.tabs)).getTabCount());
    }

    private static String text(EMP_Teacher_Profile_New activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
