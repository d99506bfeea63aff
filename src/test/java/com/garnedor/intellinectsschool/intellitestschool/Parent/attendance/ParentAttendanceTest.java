/*
 * Runs the parent's attendance screen against the test server. Before each test, a teacher's token
 * saves an absent mark for one student of division 71 for today. Each test then signs in as the
 * parent and checks that the totals grid counts one absent day and that today's calendar cell has
 * the absent colour. One test reaches the screen through the home screen's tiles; the other opens
 * it directly, and again after the server stops and the network is removed.
 */
package com.garnedor.intellinectsschool.intellitestschool.Parent.attendance;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.home.HomeActivity;
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CalendarHelper;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParentAttendanceTest {
    /**
     * Formatted in the default time zone, the same day the calendar check later builds from new
     * Date().
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    @Rule
    public final Server server = new Server();

    @Before
    public void start() throws Exception {
        // the teacher marks the parent's child (Meera, 5-A) absent today
        String token = server.store.issueToken(server.store.find("users", "garnedorId", "EMP101"), "test");
        // attendance is a JSON array string; its one entry marks STU301 with "a".
        Map<String, String> form = Map.of("token", token, "schoolcode", "INTELL", "academicYear", "2026-2027",
                "classDivisionId", "71", "date", today, "termId", "2",
                "attendance", "[{\"intellinectId\":\"STU301\",\"isAttendance\":\"a\"}]");
        // execute() runs the call synchronously; a null body fails the test with a
        // NullPointerException.
        assertTrue(APIClient.Companion.getApiService3().saveAttendance(form).execute().body().getSuccess());
    }

    @Test
    public void theDayTheTeacherMarkedAbsentIsAbsentOnTheParentsCalendarAndInTheTotals() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signIn(PARENT, PARENT_PASSWORD)).setup().get();
        RecyclerView tiles = home.findViewById(R.id.rv_features);
        // The tiles arrive asynchronously, so the test waits until the adapter is set.
        await(() -> tiles.getAdapter() != null);
        // Robolectric does not lay the list out by itself; measure and layout create the children
        // that getChildAt needs.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 4000);
        tiles.getChildAt(1).performClick(); // Inbox, Attendance
        // The tile only records the started Intent, and the test builds that activity from it.
        AppCompatActivity calendar = (AppCompatActivity) Robolectric.buildActivity(ParentNewAttendanceActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertAbsentToday(calendar);
    }

    @Test
    public void offlineTheCachedMonthShows() {
        signIn(PARENT, PARENT_PASSWORD);
        assertAbsentToday(Robolectric.buildActivity(ParentNewAttendanceActivity.class).setup().get());
        // With the server stopped and no active network, the screen has only what the first
        // opening left behind.
        server.stop();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertAbsentToday(Robolectric.buildActivity(ParentNewAttendanceActivity.class).setup().get());
    }

    /** The totals grid counts one absent day and no present day, and today's cell has the absent colour. */
    private void assertAbsentToday(AppCompatActivity activity) {
        GridView grid = activity.findViewById(R.id.gv_attendance_color_count);
        // the calendar's first month change shows the totals before the data arrived: wait for the day
        await(() -> grid.getAdapter() != null && "1".equals(text(grid, 1, R.id.tv_status_count)));
        assertEquals("Absent", text(grid, 1, R.id.tv_status_name));
        assertEquals("0", text(grid, 0, R.id.tv_status_count));

        CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calendar);
        // The calendar's backgrounds are keyed by DateTime, so today's Date is converted first.
        Drawable cell = calendar.getBackgroundForDateTimeMap().get(CalendarHelper.convertDateToDateTime(new Date()));
        assertEquals(ContextCompat.getColor(activity, R.color.absent), ((ColorDrawable) cell).getColor());
    }

    /**
     * getView with no view to reuse builds a fresh row for each read.
     */
    private static String text(GridView grid, int position, int id) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
    }
}
