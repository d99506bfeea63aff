/*
 * Drives the LMS screens from the home tile down to a subject's lessons and its question bank, as
 * a teacher and as a parent. openSubject chains three screens, each built from the Intent the
 * previous one started. rows lays a list out and reads the first text of each row, and click finds
 * a row by that text, taps it and returns what it started. The same helpers serve lists whose rows
 * use different layouts, since firstText falls back from the LMS title view to the home tile's
 * name view.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.home.HomeActivity;
import com.garnedor.intellinectsschool.intellitestschool.lms.view.LMSActivity;
import com.garnedor.intellinectsschool.intellitestschool.lms.view.MainLMSSubjectActivity;
import com.garnedor.intellinectsschool.intellitestschool.lms.view.SubjectDetailListActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LmsTest {
    @Rule
    public final Server server = new Server();

    @Test
    public void teacherOpensASubjectAndSeesItsLessons() {
        LMSActivity lms = openSubject(TEACHER, TEACHER_PASSWORD, "English");
        // The header joins the class and the subject name.
        assertEquals("Class 5 - English", ((TextView) lms.findViewById(R.id.tvLMSClassNameSubjectName)).getText().toString());
        assertEquals(List.of("1. The Tiny Seed", "2. Nouns and Pronouns"), rows(lms.findViewById(R.id.rvLMSSubject)));
    }

    @Test
    public void questionBankShowsTheYearsThenAYearsQuestions() {
        LMSActivity lms = openSubject(PARENT, PARENT_PASSWORD, "English");
        // Awaiting the lessons first means the topic tap below comes after the subject has loaded.
        rows(lms.findViewById(R.id.rvLMSSubject));
        // Choosing Question Bank switches the view inside the same screen, so no Intent is
        // returned here.
        click(lms.findViewById(R.id.rvLMSTopic), "Question Bank");
        assertEquals(List.of("2026-2027", "2025-2026"), rows(lms.findViewById(R.id.rvLMSQuestionBank)));
        // The lesson card is hidden while the question bank shows.
        assertEquals(View.GONE, lms.findViewById(R.id.cvLMSSubject).getVisibility());

        // Tapping a year does start a screen, built here from the returned Intent.
        SubjectDetailListActivity questions = Robolectric.buildActivity(SubjectDetailListActivity.class,
                click(lms.findViewById(R.id.rvLMSQuestionBank), "2025-2026")).setup().get();
        assertEquals(List.of("What is a verb?"), rows(questions.findViewById(R.id.rvQuestionBankList)));
    }

    @Test
    public void subjectWithNoLessonsShowsTheNoLessonMessage() {
        LMSActivity lms = openSubject(PARENT, PARENT_PASSWORD, "Science");
        TextView error = lms.findViewById(R.id.tvLMSSubjectError);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No lessons for this subject yet", error.getText().toString());
    }

    /** Signs in, taps home's LMS tile, then the subject in the year's list; returns the started LMSActivity. */
    private static LMSActivity openSubject(String mobile, String password, String subject) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signIn(mobile, password)).setup().get();
        Intent subjects = click(home.findViewById(R.id.rv_features), "LMS");
        MainLMSSubjectActivity main = Robolectric.buildActivity(MainLMSSubjectActivity.class, subjects).setup().get();
        return Robolectric.buildActivity(LMSActivity.class, click(main.findViewById(R.id.rvMainLMSSubjectList), subject)).setup().get();
    }

    /** The first text of each row, once the list has rows. */
    private static List<String> rows(RecyclerView rv) {
        // A loaded but empty list keeps waiting; a subject without lessons cannot be read with
        // rows.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        // Robolectric does not lay lists out, so this fixed 1080 by 4000 frame makes the rows
        // exist; only rows fitting in it are read.
        rv.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) texts.add(firstText(rv.getChildAt(i)));
        return texts;
    }

    /** Taps the row showing text; returns the activity it started, if any. */
    private static Intent click(RecyclerView rv, String text) {
        // A text not found gives index -1, getChildAt then returns null, and the tap fails with a
        // NullPointerException.
        int row = rows(rv).indexOf(text);
        rv.getChildAt(row).performClick();
        // Idling the main looper runs whatever the click posted, including starting the next
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing.
        return shadowOf((Activity) rv.getContext()).getNextStartedActivity();
    }

    private static String firstText(View row) {
        TextView title = row.findViewById(R.id.tvLMSItemTitle);
        return (title != null ? title : (TextView) row.findViewById(R.id.tv_feature_name)).getText().toString();
    }
}
