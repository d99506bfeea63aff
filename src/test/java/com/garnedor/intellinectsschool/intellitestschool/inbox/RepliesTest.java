/*
 * Runs the inbox's reply screens end to end under Robolectric against the fake backend held by the
 * Server rule. Parents reply to a homework, teachers answer with attachments, and reply lists are
 * searched and paged. Robolectric never starts activities itself, so each step takes the Intent
 * the previous screen started, builds that activity by hand and feeds results back with
 * receiveResult, as the platform would. Loads are asynchronous, so every check first awaits its
 * adapter, visibility or row count. The store is shared across a test's screens; tests seed or
 * edit its rows directly, and switching users goes through openHomework, which clears the saved
 * session first.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.Constant;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.HMCSDetailsActivity;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.InboxActivity;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.ParentReplyActivity;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.ParentReplyDetailsActivity;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.ReplyListActivity;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.TeacherReplyActivity;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.TeacherReplyDetailsActivity;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.TeacherReplyListActivity;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;
import com.google.gson.JsonParser;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Replies to the seed homework "Fractions worksheet" (501), whose seed replies are Kabir Joshi's. */
@RunWith(RobolectricTestRunner.class)
public class RepliesTest {
    /**
     * Each test gets a new Server, since JUnit builds a new test instance per method; tests seed
     * rows through server.store and check what the app saved there.
     */
    @Rule
    public final Server server = new Server();

    @Test
    public void aParentsReplyIsSentAndShowsInTheTeachersReplyList() {
        HMCSDetailsActivity parent = openHomework(PARENT, PARENT_PASSWORD);
        parent.findViewById(R.id.btnSendReply).performClick();
        // Only the Intent is recorded; the reply screen is built from it on the next line.
        Intent write = shadowOf(parent).getNextStartedActivity();
        ParentReplyActivity reply = Robolectric.buildActivity(ParentReplyActivity.class, write).setup().get();
        ((EditText) reply.findViewById(R.id.etEnterMessage)).setText("Meera needs help with question 4.");
        reply.findViewById(R.id.ic_send).performClick();
        // Sending shows an alert; the reply counts as sent only once its OK is tapped, which is
        // what sets the result read next.
        assertEquals("Reply sent", okTheAlert());
        assertEquals("ADDED", shadowOf(reply).getResultIntent().getStringExtra("ADDED"));
        // Handing the reply's result back to the details screen is what makes it reload the
        // parent's own replies.
        shadowOf(parent).receiveResult(write, Activity.RESULT_OK, shadowOf(reply).getResultIntent());
        RecyclerView yours = parent.findViewById(R.id.parentMessageRecycler);
        await(() -> yours.getAdapter() != null);
        assertTrue(texts(layout(yours)).contains("Meera needs help with question 4."));

        // Signing in as the teacher clears the parent's session first, so this checks the same
        // store from the other side.
        HMCSDetailsActivity teacher = openHomework(TEACHER, TEACHER_PASSWORD);
        RecyclerView preview = teacher.findViewById(R.id.parentMessageRecycler);
        await(() -> preview.getAdapter() != null);
        // The preview shows 3 rows even though the full list below has 5; row 0 is the newest, so
        // it names the parent who just wrote.
        assertEquals(3, layout(preview).getChildCount());
        assertEquals("Meera Shah", ((TextView) preview.getChildAt(0).findViewById(R.id.tv_teachername)).getText().toString());
        teacher.findViewById(R.id.tvMore).performClick();
        // The seed has 4 parent replies, and 4 + the new one gives the 5 rows awaited here, newest
        // first.
        RecyclerView all = showList(Robolectric.buildActivity(ReplyListActivity.class, shadowOf(teacher).getNextStartedActivity()).setup().get(), 5);
        assertEquals("Meera needs help with question 4.", ((TextView) all.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aTeachersAnswerWithAnAttachmentShowsUnderThatParentsReply() {
        HMCSDetailsActivity details = openHomework(TEACHER, TEACHER_PASSWORD);
        RecyclerView preview = details.findViewById(R.id.parentMessageRecycler);
        await(() -> preview.getAdapter() != null);
        layout(preview).getChildAt(1).performClick(); // "May he use a calculator?", not answered yet
        ParentReplyDetailsActivity thread = Robolectric.buildActivity(ParentReplyDetailsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        thread.findViewById(R.id.btnSendReply).performClick();
        Intent write = shadowOf(thread).getNextStartedActivity();
        TeacherReplyActivity answer = Robolectric.buildActivity(TeacherReplyActivity.class, write).setup().get();
        // The attachment icon only opens the panel; idling the looper lets it show so its
        // choose-files button can be clicked.
        answer.findViewById(R.id.ic_attachment).performClick();
        ShadowLooper.idleMainLooper();
        answer.findViewById(R.id.btn_choose_files).performClick();
        Uri file = Uri.parse("content://downloads/calculators.pdf");
        // The content URI gets real bytes, so the app can read the chosen file as it would a
        // picked download.
        shadowOf(answer.getContentResolver()).registerInputStream(file, new ByteArrayInputStream("Calculators allowed: basic only".getBytes()));
        // The picker was started for a result; answering it with the URI stands in for the user
        // choosing that file.
        shadowOf(answer).receiveResult(shadowOf(answer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals("1 file selected", ((TextView) answer.findViewById(R.id.tvAttachmentCount)).getText().toString());
        ((EditText) answer.findViewById(R.id.etEnterMessage)).setText("Only a basic calculator, please.");
        answer.findViewById(R.id.ic_send).performClick();
        assertEquals("Reply sent", okTheAlert());
        // Handing the answer's result back to the thread is what makes it load the teacher's
        // answers.
        shadowOf(thread).receiveResult(write, Activity.RESULT_OK, shadowOf(answer).getResultIntent());

        RecyclerView answers = thread.findViewById(R.id.teacherMessageRecycler);
        await(() -> answers.getAdapter() != null);
        // The row's texts in order are role letter, teacher name, message and attachment count;
        // the filter drops only the send time, which starts with four digits and a dash.
        assertEquals(List.of("T", "Anil Kulkarni", "Only a basic calculator, please.", "1 Attachment"), texts(layout(answers)).stream()
                .filter(t -> !t.matches("\\d{4}-.*")).toList()); // but its time
        answers.getChildAt(0).performClick();
        TeacherReplyDetailsActivity one = Robolectric.buildActivity(TeacherReplyDetailsActivity.class, shadowOf(thread).getNextStartedActivity()).setup().get();
        assertEquals("Only a basic calculator, please.", ((TextView) one.findViewById(R.id.tvDescription)).getText().toString());
        // The detail screen lists each attachment by its original file name.
        assertTrue(texts(one.findViewById(R.id.attachment_layout)).contains("calculators.pdf"));
    }

    @Test
    public void aTeachersAttachmentThatBreaksOffLeavesNoFileForTheNextTapToOpen() throws Exception {
        // Seeds answer 706 to the newest parent reply 705, with an attachment whose path comes
        // from server.dropsMidway(); the test expects that download to fail partway.
        server.store.add("replies", JsonParser.parseString("{id: '706', hmcId: '501', lastmessageid: '705', replyBy: 'EMP101', sendby: 'T', sendTime: '2026-07-17 09:00',"
                + " message: 'Two more.', attachment: [{filepath: '" + server.dropsMidway() + "/files/9', file_original_name: 'more.pdf'}]}").getAsJsonObject());
        ParentReplyDetailsActivity thread = openThread();
        RecyclerView answers = thread.findViewById(R.id.teacherMessageRecycler);
        await(() -> answers.getAdapter() != null);
        layout(answers).getChildAt(0).performClick();
        TeacherReplyDetailsActivity one = Robolectric.buildActivity(TeacherReplyDetailsActivity.class, shadowOf(thread).getNextStartedActivity()).setup().get();
        // With storage permissions granted, tapping the attachment goes straight to the download
        // rather than asking for them.
        shadowOf(one.getApplication()).grantPermissions(CommonConstant.PERMISSIONS_STORAGE);
        ((ViewGroup) one.findViewById(R.id.attachment_layout)).getChildAt(0).performClick();
        await(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure no file may remain at the path a later tap would open, under the app's
        // external files folder, the app name and employee.
        assertFalse(new File(one.getExternalFilesDir(null), Constant.Companion.getAPP_NAME() + "/employee/more.pdf").exists());
    }

    @Test
    public void aLinkInAParentsReplyStaysALinkBesideTheAddressesLinkifyFinds() {
        // Reply 705 gets an HTML anchor and a plain email address, so the shown text must hold
        // both the anchor's link and one found in the bare text.
        server.store.find("replies", "id", "705").addProperty("message", "See <a href=\"https://school.example/sums\">these sums</a> or write to meera@example.com");
        TextView message = openThread().findViewById(R.id.tvDescription);
        URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class);
        // Spans come back in no fixed order, so their URLs are sorted before comparing; the
        // address becomes a mailto link.
        assertEquals(List.of("https://school.example/sums", "mailto:meera@example.com"), Arrays.stream(links).map(URLSpan::getURL).sorted().toList());
        // Without LinkMovementMethod the spans would show but could not be tapped.
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void searchingTheReplyListNarrowsIt() {
        HMCSDetailsActivity teacher = openHomework(TEACHER, TEACHER_PASSWORD);
        // More only shows after the preview has loaded, so it is awaited before the tap.
        await(() -> teacher.findViewById(R.id.tvMore).getVisibility() == View.VISIBLE);
        teacher.findViewById(R.id.tvMore).performClick();
        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class, shadowOf(teacher).getNextStartedActivity()).setup().get();
        // The seed's 4 parent replies before the search narrows them.
        showList(list, 4);
        ((EditText) list.findViewById(R.id.et_search)).setText("calculator");
        // Only one of the four contains "calculator".
        RecyclerView found = showList(list, 1);
        assertEquals("May he use a calculator?", ((TextView) found.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theTeacherReplyListShowsTheAnswersToOneParent() {
        // The seed has a single teacher answer to this parent.
        RecyclerView answers = showList(teacherReplyList(), 1);
        assertEquals("Thank you, please finish the rest by Friday.", ((TextView) answers.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theTeacherReplyListPagesOnToOlderAnswers() {
        // 22 more answers plus the seed's 1 make 23, which pages as 10, 20 and then 23.
        addAnsweredThreads(22);
        RecyclerView answers = showList(teacherReplyList(), 10); // its last row shows: the next page is asked for
        nextPage(answers, 10);
        assertEquals(20, answers.getAdapter().getItemCount());
        // Laying out again binds the rows the second page added, so the 20th row shows and asks
        // for the third page.
        layout(answers);
        nextPage(answers, 20);
        assertEquals(23, answers.getAdapter().getItemCount());
    }

    @Test
    public void aSearchedTeacherReplyListPagesOnInItsResults() {
        addAnsweredThreads(22);
        TeacherReplyListActivity screen = teacherReplyList();
        RecyclerView answers = screen.findViewById(R.id.parentMessageRecycler);
        // The first page is awaited before typing, so the search replaces a loaded list.
        await(() -> answers.getVisibility() == View.VISIBLE && answers.getAdapter().getItemCount() == 10);
        ((EditText) screen.findViewById(R.id.et_search)).setText("help");
        // The expected results are the answers to the 11 even-numbered threads, i = 0, 2, …, 20,
        // whose messages start "Help"; the first page holds 10 of them.
        showList(screen, 10);
        nextPage(answers, 10);
        assertEquals(11, answers.getAdapter().getItemCount());
        // The 11th row, on the second page, is the answer to thread 0, the first one added.
        assertEquals("Answer 0", ((TextView) layout(answers).getChildAt(10).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aReplyWithAnEmptyMessageIsRefused() {
        HMCSDetailsActivity parent = openHomework(PARENT, PARENT_PASSWORD);
        parent.findViewById(R.id.btnSendReply).performClick();
        ParentReplyActivity reply = Robolectric.buildActivity(ParentReplyActivity.class, shadowOf(parent).getNextStartedActivity()).setup().get();
        reply.findViewById(R.id.ic_send).performClick();
        // An empty field is stopped on the screen with a toast and no alert.
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // blanks pass the screen's check; the server refuses them and nothing is added
        ((EditText) reply.findViewById(R.id.etEnterMessage)).setText("   ");
        reply.findViewById(R.id.ic_send).performClick();
        assertEquals("Please enter message", okTheAlert());
        // A refused reply still sets a result, but with an empty ADDED extra.
        assertEquals("", shadowOf(reply).getResultIntent().getStringExtra("ADDED"));
        // The seed's 5 reply rows, with nothing added by either try.
        assertEquals(5, server.store.rows("replies").size());
    }

    /** Signs in (after signing out whoever was in), opens the inbox and the homework "Fractions worksheet". */
    private static HMCSDetailsActivity openHomework(String mobile, String password) {
        // The session lives in the preferences named after the app; clearing them signs out
        // whoever was in before this sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constant.Companion.getAPP_NAME(), Context.MODE_PRIVATE).edit().clear().commit();
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, openTile(signIn(mobile, password), "Inbox")).setup().get();
        await(() -> ((RecyclerView) inbox.findViewById(R.id.rv_messages)).getAdapter() != null);
        RecyclerView rows = layout(inbox.findViewById(R.id.rv_messages));
        // Every row whose texts include the title is clicked; the inbox's started Intent is then
        // read once.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Fractions worksheet")) rows.getChildAt(i).performClick();
        }
        return Robolectric.buildActivity(HMCSDetailsActivity.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
    }

    /** The teacher opens the newest parent's reply to "Fractions worksheet" (705) from the item's preview. */
    private static ParentReplyDetailsActivity openThread() {
        HMCSDetailsActivity details = openHomework(TEACHER, TEACHER_PASSWORD);
        RecyclerView preview = details.findViewById(R.id.parentMessageRecycler);
        await(() -> preview.getAdapter() != null);
        // Row 0 of the preview is the newest parent reply.
        layout(preview).getChildAt(0).performClick();
        return Robolectric.buildActivity(ParentReplyDetailsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
    }

    /** Adds Kabir Joshi's threads i = 0..n-1, newer than the seed's ("Help with sum i" for even i, else "Note i"), each answered "Answer i". */
    private void addAnsweredThreads(int n) {
        // A parent row has an empty lastmessageid and starts a thread; an answer row's
        // lastmessageid holds its thread's id.
        String row = "{id: '%s', hmcId: '501', lastmessageid: '%s', replyBy: '%s', sendby: '%s', sendTime: '2026-07-18 10:00', message: '%s'}";
        for (int i = 0; i < n; i++) {
            String thread = server.store.nextId();
            // For example i = 3 adds the parent row "Note 3"; i = 4 adds "Help with sum 4".
            server.store.add("replies", JsonParser.parseString(String.format(row, thread, "", "STU302", "P", (i % 2 == 0 ? "Help with sum " : "Note ") + i)).getAsJsonObject());
            // A fresh id is taken for the answer too, so the thread and answer ids never clash.
            server.store.add("replies", JsonParser.parseString(String.format(row, server.store.nextId(), thread, "EMP101", "T", "Answer " + i)).getAsJsonObject());
        }
    }

    /** Opens, as the teacher, the answers to Kabir Joshi's replies, with the extras ParentReplyDetailsActivity's More gives. */
    private static TeacherReplyListActivity teacherReplyList() {
        signIn(TEACHER, TEACHER_PASSWORD);
        // The screen is opened straight from these extras, without going through the details
        // screens first.
        Intent more = new Intent(RuntimeEnvironment.getApplication(), TeacherReplyListActivity.class).putExtra("ID", "501")
                .putExtra("INTELLID", "EMP101").putExtra("ROLE", "3").putExtra("ReplyBy_INTELLID", "STU302");
        return Robolectric.buildActivity(TeacherReplyListActivity.class, more).setup().get();
    }

    /** Lets the list's 3-second loading row pass, then waits until the next page adds rows. */
    private static void nextPage(RecyclerView list, int rows) {
        // Moving the clock on 3 seconds lets the loading row's delay pass, so the next page's
        // request runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        await(() -> list.getAdapter().getItemCount() > rows);
    }

    /** Waits until the list screen shows this many rows; returns its laid-out list. */
    private static RecyclerView showList(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.parentMessageRecycler);
        // Visibility is checked too, so a list still hidden behind a loading state does not pass
        // on its count alone.
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == rows);
        return layout(list);
    }

    /** Waits for the answer's alert, taps its OK and returns its message. */
    private static String okTheAlert() {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after OK lets the dialog's handler run, which is where the screen sets its
        // result.
        ShadowLooper.idleMainLooper();
        return message;
    }
}
