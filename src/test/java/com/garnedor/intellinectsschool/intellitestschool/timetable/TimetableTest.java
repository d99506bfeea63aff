/*
 * Drives the timetable screens under Robolectric with the Server rule active. start() signs in as
 * the teacher, opens the home tile named "Timetable", clicks the first class in the list and
 * builds ClassTimetableActivity from the intent that click started, so every test begins on that
 * class's week pager. The tests find each day's page by the day name shown on it rather than by
 * pager position. They then check the periods listed, the next and back buttons, and the link a
 * period opens.
 */
package com.garnedor.intellinectsschool.intellitestschool.timetable;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.garnedor.intellinectsschool.intellitestschool.Parent.support.WebViewActivity;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.timetable.view.ClassTimetableActivity;
import com.garnedor.intellinectsschool.intellitestschool.timetable.view.TimetableClassList;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    @Rule
    public final Server server = new Server();
    private ClassTimetableActivity week;
    private ViewPager pager;

    /** From home's tile to the class list, then 5-A's week. */
    @Before
    public void start() throws Exception {
        TimetableClassList classList = Robolectric.buildActivity(TimetableClassList.class,
                openTile(signIn(TEACHER, TEACHER_PASSWORD), "Timetable")).setup().get();
        RecyclerView rv = classList.findViewById(R.id.classListRecyclerview);
        await(() -> rv.getAdapter() != null);
        // RecyclerView creates its item views only during layout, so without measure and layout
        // getChildCount would stay 0 and there would be no row to count or click.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        // every class-division the teacher teaches, class teacher or not
        assertEquals(3, rv.getChildCount());
        // Robolectric records the activity this click starts instead of launching it, so the next
        // line takes that recorded intent and builds the week activity from it, extras included.
        rv.getChildAt(0).performClick();
        week = Robolectric.buildActivity(ClassTimetableActivity.class, shadowOf(classList).getNextStartedActivity()).setup().get();
        pager = week.findViewById(R.id.viewPager);
        // The test waits for the pager's adapter before the first layout, since page() can only
        // search pages the adapter has produced.
        await(() -> pager.getAdapter() != null);
        layout();
    }

    @Test
    public void mondaysPageListsThatDaysPeriodsInOrder() {
        assertEquals("Timetable 5-A", ((TextView) week.findViewById(R.id.header_text)).getText().toString());
        assertEquals(6, pager.getAdapter().getCount());
        List<String> periods = new ArrayList<>();
        // Each child of main_layout is one period's card. The card's first child is a row whose
        // children 1 to 3 are read as time, subject and teacher, and joined with spaces to match
        // the expected strings.
        LinearLayout cards = page("Monday").findViewById(R.id.main_layout);
        for (int i = 0; i < cards.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) ((ViewGroup) cards.getChildAt(i)).getChildAt(0);
            periods.add(text(row.getChildAt(1)) + " " + text(row.getChildAt(2)) + " " + text(row.getChildAt(3)));
        }
        assertEquals(List.of("09:00 English Anil Kulkarni", "10:00 Mathematics Anil Kulkarni", "11:00 Science Anil Kulkarni"), periods);
    }

    @Test
    public void nextAndBackMoveBetweenDays() {
        page("Monday").findViewById(R.id.btn_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The pager is laid out again after the page change so that Tuesday's page is among its
        // children when page() searches them.
        layout();
        page("Tuesday").findViewById(R.id.btn_back).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void periodLinkOpensTheWebViewWithItsUrl() {
        // Card 1 is Monday's second period, the 10:00 Mathematics one in the order the first test
        // expects.
        ViewGroup card = (ViewGroup) ((ViewGroup) page("Monday").findViewById(R.id.main_layout)).getChildAt(1);
        // the subject keeps its own margin beside the links
        View subject = ((ViewGroup) card.getChildAt(0)).getChildAt(2);
        assertEquals(5, ((LinearLayout.LayoutParams) subject.getLayoutParams()).leftMargin);
        assertEquals("Meeting id 5A-MAT", text(((ViewGroup) card.getChildAt(2)).getChildAt(0)));
        // Clicking the card must start WebViewActivity, and the started intent must carry the
        // period's link under the "URL" extra.
        card.performClick();
        Intent web = shadowOf(week).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://meet.school.example/5a-maths", web.getStringExtra("URL"));
    }

    private void layout() {
        // ViewPager adds its page views while measuring, so these exact 1080 by 1800 specs are
        // what give page() children to search; layout then positions them.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1800);
    }

    private View page(String day) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only pages the pager currently holds as children can be found, so a day far from the
            // current page is reported as missing.
            if (text(pager.getChildAt(i).findViewById(R.id.txt_day_name)).equals(day)) return pager.getChildAt(i);
        }
        // Throwing an AssertionError that names the day makes a missing page fail as a test
        // failure, not as a NullPointerException later.
        throw new AssertionError("no page for " + day);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
