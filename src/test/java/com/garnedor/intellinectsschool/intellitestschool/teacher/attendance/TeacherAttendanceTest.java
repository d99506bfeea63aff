/*
 * Tests the teacher's attendance flow through class groups, classes and students against the fake
 * backend. One test walks from the home tile to the marking screen by tapping rows and building
 * each started screen, then checks the rows the server stored for today. Others check that class
 * groups still show from the cache when the server is stopped or refuses the session, and that a
 * group without classes shows its message. next, layout and clickRow carry the screen-to-screen
 * steps; clickRow lays the list out first, since Robolectric does not, so positions index only the
 * laid-out rows.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.home.HomeActivity;
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.view.ClassListbyClassGroupActivity;
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.view.NewClassGroupAttendanceActivity;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import schoolserver.Store;

@RunWith(RobolectricTestRunner.class)
public class TeacherAttendanceTest {
    @Rule
    public final Server server = new Server();

    @Test
    public void teacherMarksOneStudentAbsentAndTheServerHoldsTheDay() {
        // the day is saved with Primary's term that today falls in: the seed's, or one added around today when none is
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // Finds class group 1's term whose start and end dates hold today; when none does, a
        // one-day term is added and kept for the check below.
        JsonObject term = server.store.where("terms", "classGroupId", "1").stream()
                .filter(t -> today.compareTo(Store.str(t, "startDate")) >= 0 && today.compareTo(Store.str(t, "endDate")) <= 0)
                .findFirst().orElseGet(() -> server.store.add("terms", termAround(today)));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signIn(TEACHER, TEACHER_PASSWORD)).setup().get();
        RecyclerView tiles = home.findViewById(R.id.rv_features);
        await(() -> tiles.getAdapter() != null);
        clickRow(tiles, 3); // Inbox, Compose, Drafts, Attendance
        Activity groups = next(home);
        RecyclerView groupList = groups.findViewById(R.id.rvClassGroupList);
        // Both seeded groups must load before the first is tapped.
        await(() -> groupList.getAdapter().getItemCount() == 2);
        clickRow(groupList, 0); // Primary
        Activity classes = next(groups);
        RecyclerView classList = classes.findViewById(R.id.rvClassList);
        await(() -> classList.getAdapter() != null);
        clickRow(classList, 0); // 5-A
        Activity marking = next(classes);
        RecyclerView students = marking.findViewById(R.id.rvStudents);
        await(() -> students.getAdapter() != null);
        layout(students);
        ((CheckBox) students.getChildAt(0).findViewById(R.id.cbPresent)).performClick(); // Meera: absent
        marking.findViewById(R.id.btnSave).performClick();
        // One attendance row per student of the class, so 2 rows means the whole day is saved.
        await(() -> server.store.rows("attendance").size() == 2);

        Map<String, String> day = new HashMap<>();
        for (JsonObject row : server.store.where("attendance", "date", today)) {
            day.put(Store.str(row, "intellinectId"), Store.str(row, "isAttendance"));
            // Every row of the day must carry the term chosen above.
            assertEquals(Store.str(term, "termId"), Store.str(row, "termId"));
        }
        // The unticked student is stored as "a" and the other as "p".
        assertEquals(Map.of("STU301", "a", "STU302", "p"), day);
    }

    @Test
    public void classGroupsShowFromTheCacheWhenTheServerIsDown() {
        // Signing in only sets the session; the group screen is then opened straight from its own
        // Intent.
        signIn(TEACHER, TEACHER_PASSWORD);
        RecyclerView online = openGroups().findViewById(R.id.rvClassGroupList);
        await(() -> online.getAdapter().getItemCount() == 2);
        // After one online load, stopping the server leaves only the cache for the next open.
        server.stop();

        Activity offline = openGroups();
        RecyclerView list = offline.findViewById(R.id.rvClassGroupList);
        await(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("Primary", ((TextView) list.getChildAt(0).findViewById(R.id.tvClassGroupName)).getText().toString());
        // The cached groups show without the error view.
        assertEquals(View.GONE, offline.findViewById(R.id.tvError).getVisibility());
    }

    @Test
    public void classGroupsShowFromTheCacheWhenTheServerRefusesTheToken() {
        signIn(TEACHER, TEACHER_PASSWORD);
        RecyclerView online = openGroups().findViewById(R.id.rvClassGroupList);
        await(() -> online.getAdapter().getItemCount() == 2);
        // Clearing the server's tokens makes it refuse the saved session, and the list must still
        // come from the cache.
        server.store.rows("tokens").clear();

        RecyclerView list = openGroups().findViewById(R.id.rvClassGroupList);
        await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aGroupWithNoClassesShowsTheMessage() {
        signIn(TEACHER, TEACHER_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassListbyClassGroupActivity.class)
                .putExtra("from", "Attendance")
                .putExtra(CommonConstant.CLASS_GROUP_ID, "2")
                .putExtra(CommonConstant.CLASS_GROUP_NAME, "Secondary");
        Activity classes = Robolectric.buildActivity(ClassListbyClassGroupActivity.class, intent).setup().get();
        TextView error = classes.findViewById(R.id.tvError);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No classes in this class group", error.getText().toString());
    }

    private static JsonObject termAround(String day) {
        JsonObject term = new JsonObject();
        // Term 3 for class group 1 starts and ends on the given day, so only that day falls in it.
        term.addProperty("termId", "3");
        term.addProperty("classGroupId", "1");
        term.addProperty("academicYear", "2026-2027");
        term.addProperty("startDate", day);
        term.addProperty("endDate", day);
        return term;
    }

    private static Activity openGroups() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewClassGroupAttendanceActivity.class).putExtra("from", "Attendance");
        return Robolectric.buildActivity(NewClassGroupAttendanceActivity.class, intent).setup().get();
    }

    /** The activity the given one started, created and resumed. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class is looked up from the Intent's component, so any started screen can be
            // built; an unknown class name fails the test with an AssertionError.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void layout(RecyclerView rv) {
        // Exact width and at-most height give the rows a real size; the same 1080 by 4000 frame is
        // then applied.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
    }

    static void clickRow(RecyclerView rv, int position) {
        layout(rv);
        // Calls layout first on every tap, so rows loaded since the last layout can be clicked.
        rv.getChildAt(position).performClick();
    }
}
