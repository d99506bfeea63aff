/*
 * Covers the teacher's per-student screens, each reached by the same route: home tile, class list,
 * first class, student row. openStudent walks that route, asserting each started screen's class
 * along the way, and returns the final intent for the test to build. loaded waits for a list's
 * rows and lays them out so that children can be clicked or read. The journal tests check entries
 * by category tab and by academic year, the attachment chip and the empty state; the others check
 * the profile and evaluation screens and the session-expired toast of the SMS details screen.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.journal;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.Parent.evaluation.view.EvaluationActivity;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.view.TeacherClassList;
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.view.JournalEntryDetailsActivity;
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.view.Journal_For_Student;
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.view.Journal_Student_List;
import com.garnedor.intellinectsschool.intellitestschool.teacher.studentProfile.StudentProfileActivity;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JournalTest {
    @Rule
    public final Server server = new Server();

    @Test
    public void journalEntryOpensWithItsTextAndAttachment() {
        // Student 0 is the first student in 5-A.
        Journal_For_Student journal = Robolectric.buildActivity(Journal_For_Student.class, openStudent("Journal", 0, Journal_For_Student.class)).setup().get();
        RecyclerView rv = loaded(journal.findViewById(R.id.rvJournal));
        // Tapping the first entry starts the details screen for that entry.
        rv.getChildAt(0).performClick();
        Intent entry = shadowOf(journal).getNextStartedActivity();
        assertEquals(JournalEntryDetailsActivity.class.getName(), entry.getComponent().getClassName());
        JournalEntryDetailsActivity details = Robolectric.buildActivity(JournalEntryDetailsActivity.class, entry).setup().get();
        assertEquals("Helped a new classmate find her way around the school", text(details, R.id.tvDescription));
        // The teacher's name and the entry's date are joined with one space for a single
        // comparison.
        assertEquals("Anil Kulkarni 14 Jul 2026", text(details, R.id.tv_teachername) + " " + text(details, R.id.tv_date));
        LinearLayout attachments = details.findViewById(R.id.attachment_layout);
        // The first child of the attachment layout holds a chip, and the chip's second child is
        // the file's name.
        ViewGroup chip = (ViewGroup) ((ViewGroup) attachments.getChildAt(0)).getChildAt(0);
        assertEquals("kindness_note.pdf", ((TextView) chip.getChildAt(1)).getText().toString());
    }

    @Test
    public void eachCategoryTabShowsThatCategorysEntriesOfTheYear() {
        // The first tab lists only the current year's entries in its category.
        Journal_For_Student journal = Robolectric.buildActivity(Journal_For_Student.class, openStudent("Journal", 0, Journal_For_Student.class)).setup().get();
        // last year's Behaviour note is left out
        assertEquals(List.of("Helped a new classmate find her way around the school"), rows(loaded(journal.findViewById(R.id.rvJournal)), R.id.tv_title));
        ((TabLayout) journal.findViewById(R.id.tabs)).getTabAt(1).select();
        // The list is reloaded after the tab switch and now shows the entries of the second
        // category.
        assertEquals(List.of("Full marks in the fractions test"), rows(loaded(journal.findViewById(R.id.rvJournal)), R.id.tv_title));
    }

    @Test
    public void studentWithNoEntriesShowsTheNoJournalMessage() {
        // Student 1 has no journal entries.
        Journal_For_Student journal = Robolectric.buildActivity(Journal_For_Student.class, openStudent("Journal", 1, Journal_For_Student.class)).setup().get();
        TextView error = journal.findViewById(R.id.tvError);
        // The error view becomes visible once the empty answer arrives.
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No journal entries in this category", error.getText().toString());
    }

    @Test
    public void studentProfileShowsTheStudentsData() {
        StudentProfileActivity profile = Robolectric.buildActivity(StudentProfileActivity.class, openStudent("Student Profile", 0, StudentProfileActivity.class)).setup().get();
        // The test waits for the name because the profile loads asynchronously.
        await(() -> text(profile, R.id.tvStudentName).equals("Meera Shah"));
        // Five fields are joined with spaces to compare them at once.
        assertEquals("Class: 5-A Roll No: 1 Date of Birth: 2016-03-12 Blood Group: B+ Father: Ravi Shah",
                String.join(" ", text(profile, R.id.tvClassName), text(profile, R.id.tvRollNo), text(profile, R.id.tvDob),
                        text(profile, R.id.tvBloodGroup), text(profile, R.id.tvFatherName)));
    }

    @Test
    public void evaluationShowsTheStudentsResultsOfTheYear() {
        EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class, openStudent("Evaluation", 0, EvaluationActivity.class)).setup().get();
        // Each row joins exam, subject, marks out of the maximum, and grade; only this year's
        // results are listed.
        assertEquals(List.of("Term 1 English 78 / 100 B+", "Term 1 Mathematics 95 / 100 A+"),
                rows(loaded(evaluation.findViewById(R.id.rvEvaluation)), R.id.tvExamName, R.id.tvSubjectName, R.id.tvMarks, R.id.tvGrade));
    }

    @Test
    public void smsDetailsAnsweredWithAnUnknownTokenSaysTheSessionExpired() {
        // Signing in stores a session, and clearing tokens afterwards makes the server treat its
        // token as unknown.
        signIn(TEACHER, TEACHER_PASSWORD);
        server.store.rows("tokens").clear();
        Intent sms = new Intent(RuntimeEnvironment.getApplication(), JournalEntryDetailsActivity.class)
                .putExtra(CommonConstant.HMC_TYPE, "sms").putExtra("message_type", "group").putExtra("id", 1);
        // The intent asks for a group SMS with id 1 instead of a journal entry, so the details
        // screen requests that message with the stale token.
        Robolectric.buildActivity(JournalEntryDetailsActivity.class, sms).setup();
        await(() -> "Your session has expired, please sign in again".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Home tile, the class list's first class (5-A), then the student at that row; returns the intent of the screen it starts. */
    private static Intent openStudent(String tile, int student, Class<? extends Activity> screen) {
        // The class list comes up again for each tile, so every tile passes through the same class
        // and student lists.
        TeacherClassList classList = Robolectric.buildActivity(TeacherClassList.class, openTile(signIn(TEACHER, TEACHER_PASSWORD), tile)).setup().get();
        loaded(classList.findViewById(R.id.classListRecyclerview)).getChildAt(0).performClick();
        Intent list = shadowOf(classList).getNextStartedActivity();
        assertEquals(Journal_Student_List.class.getName(), list.getComponent().getClassName());
        Journal_Student_List students = Robolectric.buildActivity(Journal_Student_List.class, list).setup().get();
        // The header shows the class and the division of the first class.
        assertEquals("5 - 5-A", text(students, R.id.header_text));
        loaded(students.findViewById(R.id.rvStudentList)).getChildAt(student).performClick();
        Intent next = shadowOf(students).getNextStartedActivity();
        // The student row has to start the screen this tile leads to.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the list's rows and lays them out. */
    private static RecyclerView loaded(RecyclerView rv) {
        // The wait ends once the adapter exists and has at least one row.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        // Laying out with fixed bounds turns rows into children for getChildAt.
        rv.layout(0, 0, 1080, 2000);
        return rv;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
