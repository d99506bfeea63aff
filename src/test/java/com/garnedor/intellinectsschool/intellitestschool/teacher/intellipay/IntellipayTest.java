/*
 * Checks the teacher's fee-report screens. @Before signs in, checks that the home tile leads to
 * the class list, builds that list and lays out its rows, so the tests can tap a row by index.
 * openReport clicks a class row and builds the report activity from the intent the click started,
 * and the tests read the report's tabs and rows. One test empties the server's token table to
 * reach the session-expired message.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.view.Intellipay_Teachers;
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.view.TeacherClassList;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntellipayTest {
    @Rule
    public final Server server = new Server();
    private TeacherClassList classList;

    @Before
    public void start() throws Exception {
        Intent screen = openTile(signIn(TEACHER, TEACHER_PASSWORD), "Intellipay");
        // The tile has to lead to the class list, not straight to a report.
        assertEquals(TeacherClassList.class.getName(), screen.getComponent().getClassName());
        classList = Robolectric.buildActivity(TeacherClassList.class, screen).setup().get();
        RecyclerView rv = classList.findViewById(R.id.classListRecyclerview);
        await(() -> rv.getAdapter().getItemCount() > 0);
        // Measuring and laying out with fixed bounds turns the adapter's rows into children, which
        // openReport clicks by index.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
    }

    @Test
    public void classListShowsOnlyTheClassesTheTeacherIsClassTeacherOf() {
        // the teacher also teaches 5-B, whose class teacher is someone else
        assertEquals(List.of("5 5-A", "6 6-A"), rows(classList.findViewById(R.id.classListRecyclerview), R.id.teacherClassName, R.id.teacherDivsionName));
    }

    @Test
    public void reportPutsEachStudentInItsTabWithTheOutstandingAmounts() {
        // Row 0 is 5-A.
        Intellipay_Teachers report = openReport(0);
        assertEquals("Fees Report for 5 - 5-A", ((TextView) report.findViewById(R.id.header_text)).getText().toString());
        RecyclerView partial = report.findViewById(R.id.partialPaidRecycler);
        RecyclerView notPaid = report.findViewById(R.id.notPaidRecycler);
        // Partial paid: 24000 in fees minus 12000 paid gives 12000, and the unpaid ad-hoc fee
        // brings it to the expected 13500.
        await(() -> partial.getAdapter().getItemCount() > 0);
        // this year's fees and an unpaid ad-hoc fee; last year's record is left out
        assertEquals(List.of("Meera Shah Fees: Rs. 24000 Paid: Rs. 12000 Outstanding: Rs. 13500"),
                rows(partial, R.id.tvStudentName, R.id.tvTotalAmount, R.id.tvPaidAmount, R.id.tvOutstanding));
        TabLayout tabs = report.findViewById(R.id.tabs);
        // Selecting the second tab swaps the visible layout from partial paid to not paid. There,
        // 24000 in fees with nothing paid gives 24000, and the concession lowers it to the
        // expected 22000.
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, report.findViewById(R.id.notpaidLayout).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.partialpaidLayout).getVisibility());
        // a concession lowers what is outstanding
        assertEquals(List.of("Kabir Joshi Fees: Rs. 24000 Paid: Rs. 0 Outstanding: Rs. 22000"),
                rows(notPaid, R.id.tvStudentName, R.id.tvTotalAmount, R.id.tvPaidAmount, R.id.tvOutstanding));
    }

    @Test
    public void classWithNoFeeRecordsShowsTheNoDataLayout() {
        // Row 1 (6-A) has no fee records.
        Intellipay_Teachers report = openReport(1);
        View noData = report.findViewById(R.id.ndaLayout);
        await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.findViewById(R.id.partialpaidLayout).getVisibility());
    }

    @Test
    public void reportAnsweredWithAnUnknownTokenSaysTheSessionExpired() {
        // With the tokens table empty, the token issued at sign-in is no longer known to the
        // server.
        server.store.rows("tokens").clear();
        openReport(0);
        await(() -> "Your session has expired, please sign in again".equals(ShadowToast.getTextOfLatestToast()));
    }

    private Intellipay_Teachers openReport(int row) {
        RecyclerView rv = classList.findViewById(R.id.classListRecyclerview);
        // The click needs the rows laid out in @Before; getNextStartedActivity hands back and
        // consumes the intent the click started.
        rv.getChildAt(row).performClick();
        return Robolectric.buildActivity(Intellipay_Teachers.class, shadowOf(classList).getNextStartedActivity()).setup().get();
    }
}
