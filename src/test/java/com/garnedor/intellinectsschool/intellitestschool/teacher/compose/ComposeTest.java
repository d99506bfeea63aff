/*
 * Drives the teacher compose screen end to end under Robolectric against the in-process server
 * rule. Each test signs in, opens a home tile, fills the form through picker dialogs and text
 * fields, presses a button and checks the toast and the rows the server stored. The helpers work
 * in a fixed order: open clears the session before signing in again, and pick calls picker to tap
 * a field until its dialog has rows, then ticks a row and presses OK. sent waits for the
 * confirmation toast before last reads the newest row of a store table, so a stored row is only
 * read after the request has returned. The picker tests read a dialog's ticked rows and the
 * fragment's getters directly.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.Constant;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.InboxActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComposeTest {
    /**
     * JUnit builds a new test instance, and so a new server, for each test; last, rows and nextId
     * all read this server's store.
     */
    @Rule
    public final Server server = new Server();

    @Test
    public void aHomeworkSentToAClassShowsInItsDivisionsParentInbox() {
        View compose = view(open("Compose"));
        pick(compose, R.id.tv_message_type, "Homework");
        pick(compose, R.id.tv_class, "5");
        // Division ids come back asynchronously after a class is picked, so the test waits for
        // them before the subject picker and the send run.
        await(() -> !((Fragment_Compose) fragment(compose)).getDivisionIds().isEmpty());
        pick(compose, R.id.tv_subject, "Mathematics");
        type(compose, "Decimals", "Exercise 4 of the book.");
        sent(compose, R.id.btn_send, "Sent");
        // The newest row of hmcs is the homework just sent; the draft test below also reads sent
        // messages from this table.
        JsonObject homework = last("hmcs");
        // Class 5 sends both of its divisions; the draft test ties 71 to 5-A, since unpicking 5-B
        // leaves only 71.
        assertEquals("[\"71\",\"72\"]", homework.get("classDivisionIds").toString());

        // The parent signs in on the same app storage, so the teacher's stored session is cleared
        // first.
        signOut();
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, openTile(signIn(PARENT, PARENT_PASSWORD), "Inbox")).setup().get();
        // The inbox fills its list asynchronously, so the test waits until the view and its
        // adapter both exist.
        await(() -> inbox.findViewById(R.id.rv_messages) != null && ((RecyclerView) inbox.findViewById(R.id.rv_messages)).getAdapter() != null);
        // Only laid-out rows are children, so the list is laid out before getChildCount and
        // getChildAt are used.
        RecyclerView list = layout(inbox.findViewById(R.id.rv_messages));
        // The |= keeps a match once one row's title is Decimals, so any matching row makes the
        // test pass.
        boolean shown = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            shown |= "Decimals".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertTrue(shown);
    }

    @Test
    public void anSmsToPickedStaffIsStoredForTheirNumbers() {
        View compose = view(open("Compose"));
        pick(compose, R.id.tv_message_type, "SMS");
        // The staff row's label puts the number in brackets, and that number is what the stored
        // SMS row must list under mobiles.
        pick(compose, R.id.tv_staff, "Sunita Rao (9000000100)");
        // An SMS is sent with no title, only the message text.
        type(compose, "", "Staff meeting at 3.");
        sent(compose, R.id.btn_send, "Sent");
        JsonObject sms = last("sms");
        assertEquals("[\"9000000100\"]", sms.get("mobiles").toString());
        // Picking staff records the receiver group as teaching staff.
        assertEquals("TeachingStaff", sms.get("receiver_group_type").getAsString());
    }

    @Test
    public void aDraftIsSavedListedOpenedSentToOneDivisionAndDeleted() {
        View compose = view(open("Compose"));
        pick(compose, R.id.tv_message_type, "Message");
        pick(compose, R.id.tv_class, "5");
        await(() -> !((Fragment_Compose) fragment(compose)).getDivisionIds().isEmpty());
        type(compose, "Picnic", "Bring a cap.");
        // btn_draft saves instead of sending; the Draft saved toast marks the round trip as done.
        sent(compose, R.id.btn_draft, "Draft saved");

        // The Drafts tile opens the same ComposeActivity, with the draft list in its nav host.
        ComposeActivity activity = open("Drafts");
        RecyclerView list = activity.findViewById(R.id.rv_drafts);
        // Exactly one draft is expected: the one just saved.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list).getChildAt(0).performClick();
        // Idling the main looper runs the queued navigation to the form before its views are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The view is fetched again because the nav host now shows the form, not the draft list.
        View form = view(activity);
        assertEquals("Picnic", ((EditText) form.findViewById(R.id.et_title)).getText().toString());
        // Opening the draft restores both divisions of class 5, joined by a comma.
        assertEquals("5-A,5-B", ((TextView) form.findViewById(R.id.tv_division)).getText().toString());
        // 5-B is already ticked, so picking it toggles it off and leaves 5-A.
        pick(form, R.id.tv_division, "5-B");
        assertEquals("5-A", ((TextView) form.findViewById(R.id.tv_division)).getText().toString());
        form.findViewById(R.id.btn_send).performClick();
        await(() -> "Sent".equals(ShadowToast.getTextOfLatestToast()));
        // Only division 71 (5-A) is sent.
        assertEquals("[\"71\"]", last("hmcs").get("classDivisionIds").toString());

        RecyclerView again = activity.findViewById(R.id.rv_drafts);
        // After the send the draft list shows again and still holds the draft, so there is one row
        // to tick and delete.
        await(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 1);
        ((CheckBox) layout(again).getChildAt(0).findViewById(R.id.checkbox_select)).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        // The delete must empty both the server's drafts table and the list's adapter.
        await(() -> server.store.rows("drafts").isEmpty() && again.getAdapter().getItemCount() == 0);
    }

    @Test
    public void sendingWithNoClassOrAnEmptyTitleIsRefused() {
        View compose = view(open("Compose"));
        pick(compose, R.id.tv_message_type, "Circular");
        type(compose, "Holiday", "School is closed on Monday.");
        // No class has been picked, so the press is refused with the Select Class toast.
        compose.findViewById(R.id.btn_send).performClick();
        assertEquals("Select Class", ShadowToast.getTextOfLatestToast());
        pick(compose, R.id.tv_class, "6");
        // A title of one space counts as empty once a class is picked.
        type(compose, " ", "School is closed on Monday.");
        compose.findViewById(R.id.btn_send).performClick();
        assertEquals("Enter Title", ShadowToast.getTextOfLatestToast());
        // hmcs must still hold exactly four rows, so neither refused press adds one.
        assertEquals(4, server.store.rows("hmcs").size());
    }

    @Test
    public void untickingSelectAllAfterItsSearchIsClearedUnticksEveryClass() {
        View compose = view(open("Compose"));
        pick(compose, R.id.tv_message_type, "Message");
        Dialog dialog = picker(compose, R.id.tv_class);
        // The search narrows the rows to class 5 while select-all is ticked, then select-all is
        // unticked after the search is cleared.
        selectAllUnder(dialog, "5");
        // With the search cleared every class is visible, and none may stay ticked.
        assertEquals(List.of(), checked(dialog));
        // The fragment's picked classes go back to an empty string.
        assertEquals("", ((Fragment_Compose) fragment(compose)).getClasses());
    }

    @Test
    public void untickingSelectAllAfterItsSearchIsClearedUnticksEveryStudent() {
        View compose = view(open("Compose"));
        pick(compose, R.id.tv_message_type, "Message");
        pick(compose, R.id.tv_class, "5");
        Dialog dialog = picker(compose, R.id.tv_student);
        // The same select-all sequence, here on the student picker filtered by a name.
        selectAllUnder(dialog, "Meera");
        assertEquals(List.of(), checked(dialog));
        assertEquals("", ((Fragment_Compose) fragment(compose)).getStudents());
    }

    @Test
    public void studentsHiddenByASearchStayPicked() {
        View compose = view(open("Compose"));
        pick(compose, R.id.tv_message_type, "Message");
        pick(compose, R.id.tv_class, "5");
        Dialog dialog = picker(compose, R.id.tv_student);
        tick(dialog, "Meera Shah");
        search(dialog, "Kabir");
        tick(dialog, "Kabir Joshi");
        // Picked students are stored as name|id pairs joined by commas, in the order they were
        // ticked, so the first pick survives the search.
        assertEquals("Meera Shah|STU301,Kabir Joshi|STU302", ((Fragment_Compose) fragment(compose)).getStudents());
    }

    @Test
    public void theOneClassPickedStaysTheTickedOneThroughASearch() {
        View compose = view(open("Compose"));
        // Homework is the message type this test uses for a class picker holding one picked class.
        pick(compose, R.id.tv_message_type, "Homework");
        Dialog dialog = picker(compose, R.id.tv_class);
        tick(dialog, "5");
        // Searching 6 hides class 5, so no visible row is ticked.
        search(dialog, "6");
        assertEquals(List.of(), checked(dialog));
        // Clearing the search brings class 5 back, still ticked.
        search(dialog, "");
        assertEquals(List.of("5"), checked(dialog));
    }

    @Test
    public void aSearchOfStaffWithATeacherOfNoNameShowsTheMatch() {
        // The added staff user has a mobile but no name fields, so the staff search has to get
        // past a row with no name.
        server.store.add("users", JsonParser.parseString("{garnedorId:'EMP102',schoolCode:'INTELL',roleId:'3',mobile:'9000000102'}").getAsJsonObject());
        View compose = view(open("Compose"));
        pick(compose, R.id.tv_message_type, "SMS");
        Dialog dialog = picker(compose, R.id.tv_staff);
        search(dialog, "Sunita");
        // Only the one staff row matching the search stays in the list.
        assertEquals(1, layout((RecyclerView) dialog.findViewById(R.id.box_list)).getChildCount());
    }

    @Test
    public void aDraftWhoseAttachmentHasNoSizeOpens() {
        JsonObject file = new JsonObject();
        file.addProperty("filepath", "uploads");
        file.addProperty("file_original_name", "plan.pdf");
        // The attachment has a path and a name but no size key, and it is added to the row
        // saveDraft returned before the draft list is opened.
        saveDraft().getAsJsonArray("attachments").add(file);
        ComposeActivity activity = open("Drafts");
        drafts(activity, 1).getChildAt(0).performClick();
        // The looper is idled so the form opened by the click is in place before its title is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Picnic", ((EditText) view(activity).findViewById(R.id.et_title)).getText().toString());
    }

    @Test
    public void aDraftRowReusedForADraftWithNoSubjectHidesTheSubject() {
        // A deep copy of the saved draft gives a second draft that differs only in its new id and
        // its subject.
        JsonObject homework = saveDraft().deepCopy();
        homework.addProperty("draftid", server.store.nextId());
        homework.addProperty("subjectname", "Mathematics");
        server.store.add("drafts", homework);
        // Both drafts must be listed before the adapter is used directly.
        RecyclerView.Adapter adapter = drafts(open("Drafts"), 2).getAdapter();
        // The holder is built outside the list so that one holder can be bound twice, as when a
        // row is recycled.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding one draft and then the other into the same holder checks that a subject shown
        // for one draft does not stay visible for a draft with none.
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 0);
        // After the second bind, the subject view of the reused row must be hidden.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tvSubjects).getVisibility());
    }

    /** Signs the teacher in and opens the home tile's screen. */
    private static ComposeActivity open(String tile) {
        // Signing out first makes each call start a new teacher session, even when a test opens a
        // second screen.
        signOut();
        // setup takes the activity through create, start and resume, so its fragments and views
        // exist when it is returned.
        return Robolectric.buildActivity(ComposeActivity.class, openTile(signIn(TEACHER, TEACHER_PASSWORD), tile)).setup().get();
    }

    /** Forgets the signed-in user, so the login screen asks again. */
    private static void signOut() {
        // commit writes the cleared preferences synchronously, so the next sign-in finds no stored
        // user.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constant.Companion.getAPP_NAME(), 0).edit().clear().commit();
    }

    /** The view of the fragment the screen shows. */
    private static View view(ComposeActivity activity) {
        // requireView throws if the nav host's fragment has no view yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).requireView();
    }

    private static androidx.fragment.app.Fragment fragment(View view) {
        // FragmentManager.findFragment walks up from the view to the fragment that owns it, and
        // throws IllegalStateException if there is none.
        return androidx.fragment.app.FragmentManager.findFragment(view);
    }

    /** Taps a field (again until its list has come), ticks the row with this text and taps OK. */
    private static void pick(View form, int field, String row) {
        Dialog dialog = picker(form, field);
        tick(dialog, row);
        // OK confirms the ticks into the form field.
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    /** Taps a field again until its picker shows rows. */
    private static Dialog picker(View form, int field) {
        await(() -> {
            // Each check taps the field again, so a list still loading gets another dialog opened
            // on a later try.
            form.findViewById(field).performClick();
            return layout((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.box_list)).getChildCount() > 0;
        });
        // The newest dialog is the one whose rows were seen.
        return ShadowDialog.getLatestDialog();
    }

    private static void tick(Dialog dialog, String row) {
        // Only laid-out rows are searched, and each one whose label matches exactly is clicked;
        // with no match nothing changes.
        RecyclerView rows = layout(dialog.findViewById(R.id.box_list));
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox box = rows.getChildAt(i).findViewById(R.id.checkbox);
            if (box.getText().toString().equals(row)) box.performClick();
        }
    }

    /** The labels of a picker's ticked rows. */
    private static List<String> checked(Dialog dialog) {
        // Only rows that are currently shown are counted, so ticks hidden by a search are not
        // returned.
        RecyclerView rows = layout(dialog.findViewById(R.id.box_list));
        List<String> checked = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox box = rows.getChildAt(i).findViewById(R.id.checkbox);
            if (box.isChecked()) checked.add(box.getText().toString());
        }
        return checked;
    }

    private static void search(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.inputSearch)).setText(text);
    }

    /** Ticks select-all while a search shows what matches, clears the search and unticks it. */
    private static void selectAllUnder(Dialog dialog, String text) {
        // Select-all is ticked while only the matching rows show, then unticked after the search
        // is cleared so that every row is visible.
        search(dialog, text);
        ((CheckBox) dialog.findViewById(R.id.checkbox_all)).setChecked(true);
        search(dialog, "");
        ((CheckBox) dialog.findViewById(R.id.checkbox_all)).setChecked(false);
    }

    /** Saves a message draft titled Picnic; its row on the server. */
    private JsonObject saveDraft() {
        // The draft has no class, only a type and text.
        View compose = view(open("Compose"));
        pick(compose, R.id.tv_message_type, "Message");
        type(compose, "Picnic", "Bring a cap.");
        sent(compose, R.id.btn_draft, "Draft saved");
        // The newest drafts row is the one just saved.
        return last("drafts");
    }

    /** The draft list once it shows this many drafts. */
    private static RecyclerView drafts(ComposeActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.rv_drafts);
        // The wait ends only when the adapter holds exactly count drafts.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return layout(list);
    }

    private static void type(View form, String title, String text) {
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_message)).setText(text);
    }

    /**
     * The button is pressed and the test waits until the latest toast reads exactly toast.
     */
    private static void sent(View form, int button, String toast) {
        form.findViewById(button).performClick();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private JsonObject last(String table) {
        List<JsonObject> rows = server.store.rows(table);
        // An empty table makes rows.get(-1) throw IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }
}
