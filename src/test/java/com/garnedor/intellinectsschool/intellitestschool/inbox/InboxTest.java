/*
 * Signs in as a parent or teacher, opens Inbox from home's first tile, selects a tab and checks
 * the list and HMCSDetailsActivity built from the intent a row click starts. Between them the
 * tests cover the shown texts, a date kept as stored, an attachment that downloads and then opens,
 * and a broken download that leaves no file. They also cover the teacher's delivery table, SMS
 * recipients read back from the Room cache with no network, and the toast for a token the server
 * no longer knows. The helpers openInbox, list and open chain these steps.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.Constant;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.home.HomeActivity;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.HMCSDetailsActivity;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.InboxActivity;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    /**
     * Tab positions in the inbox's TabLayout.
     */
    private static final int HOMEWORK = 0, SMS = 3;
    @Rule
    public final Server server = new Server();

    @Test
    public void parentSeesTheHomeworkOfTheChildsClassAndOpensItWithItsAttachment() {
        InboxActivity inbox = openInbox(PARENT, PARENT_PASSWORD);
        RecyclerView list = list(inbox, HOMEWORK);
        // the other homework is for another child of the class
        assertEquals(List.of("A", "Anil Kulkarni", " | Mathematics", "14 Jul 2026", "Fractions worksheet",
                "Solve questions 1 to 10 of the worksheet.", "fractions.pdf"), texts(list));
        HMCSDetailsActivity details = open(inbox, list, 0);
        // The details screen adds the section title, the group type line and a Reply label to the
        // row's texts.
        assertEquals(List.of("Homework", "A", "Anil Kulkarni", "14 Jul 2026", "Fractions worksheet", "GroupType: class",
                "Solve questions 1 to 10 of the worksheet.", "fractions.pdf", "Reply"), texts(details.findViewById(android.R.id.content)));
    }

    @Test
    public void anItemWhoseDateIsNotYearMonthDayShowsItAsStored() {
        // Changing the stored record's date to another layout makes the app show it unchanged
        // instead of as day, month name and year.
        server.store.find("hmcs", "id", "501").addProperty("date", "14/07/2026");
        InboxActivity inbox = openInbox(PARENT, PARENT_PASSWORD);
        assertTrue(texts(list(inbox, HOMEWORK)).contains("14/07/2026"));
        // list selects the tab again and lays out the current list before opening its first row.
        assertEquals("14/07/2026", ((TextView) open(inbox, list(inbox, HOMEWORK), 0).findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void anAttachmentDownloadsOnTheFirstTapAndOpensOnTheNext() throws Exception {
        InboxActivity inbox = openInbox(PARENT, PARENT_PASSWORD);
        HMCSDetailsActivity details = open(inbox, list(inbox, HOMEWORK), 0);
        // The first child of the attachment layout is the tappable attachment.
        View attachment = ((ViewGroup) details.findViewById(R.id.attachment_layout)).getChildAt(0);
        attachment.performClick();
        // The download reports its end with a toast, so the file is read only after one appears.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Downloads are saved under the app's external files folder, in the app name's homework
        // folder, with the attachment's file name.
        File file = new File(details.getExternalFilesDir(null), Constant.Companion.getAPP_NAME() + "/homework/fractions.pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("Fractions worksheet"));

        // The file now exists, so the second tap opens it instead of downloading again.
        attachment.performClick();
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file goes out through the app's FileProvider, whose authority is the package name
        // plus ".provider".
        assertEquals(details.getPackageName() + ".provider", view.getData().getAuthority());
    }

    @Test
    public void aDownloadThatBreaksOffLeavesNoFileForTheNextTapToOpen() throws Exception {
        InboxActivity inbox = openInbox(PARENT, PARENT_PASSWORD);
        list(inbox, HOMEWORK).getChildAt(0).performClick();
        // The attachments extra is replaced by a JSON array naming the dropping host, which sends
        // headers and one 9-byte chunk and then closes without the closing chunk, so reading the
        // body fails.
        Intent opened = shadowOf(inbox).getNextStartedActivity().putExtra("attachments", "[\"" + server.dropsMidway() + "/files/9/fractions.pdf\"]");
        HMCSDetailsActivity details = Robolectric.buildActivity(HMCSDetailsActivity.class, opened).setup().get();
        ((ViewGroup) details.findViewById(R.id.attachment_layout)).getChildAt(0).performClick();
        // Waits for the failure toast, not just any toast, so the download has ended before the
        // check.
        await(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // A partial file would make the next tap try to open it, so none may remain.
        assertFalse(new File(details.getExternalFilesDir(null), Constant.Companion.getAPP_NAME() + "/homework/fractions.pdf").exists());
    }

    @Test
    public void teacherSeesTheClassWiseDeliveryTableOfAHomework() {
        InboxActivity inbox = openInbox(TEACHER, TEACHER_PASSWORD);
        RecyclerView list = list(inbox, HOMEWORK);
        // The teacher's homework tab holds two items; the second is the one with a delivery table.
        assertEquals(2, list.getAdapter().getItemCount());
        HMCSDetailsActivity details = open(inbox, list, 1);
        RecyclerView table = details.findViewById(R.id.recyclerview_hmcdetail);
        await(() -> table.getAdapter() != null);
        assertEquals(View.VISIBLE, details.findViewById(R.id.HMCDetail_layout).getVisibility());
        // The table's one row gives the class and its figure.
        assertEquals(List.of("5-A", "2"), texts(layout(table)));
    }

    @Test
    public void groupSmsRecipientsComeBackFromTheRoomCacheOffline() throws Exception {
        InboxActivity inbox = openInbox(TEACHER, TEACHER_PASSWORD);
        RecyclerView list = list(inbox, SMS);
        list.getChildAt(0).performClick();
        // The same intent is kept to build the details screen a second time offline.
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        HMCSDetailsActivity online = Robolectric.buildActivity(HMCSDetailsActivity.class, opened).setup().get();
        RecyclerView recipients = online.findViewById(R.id.recyclerview_smsdetail);
        // Waits for the server's recipients, exactly one row.
        await(() -> recipients.getAdapter() != null && recipients.getAdapter().getItemCount() == 1);
        assertEquals("School closes at 12:30 tomorrow.", ((TextView) online.findViewById(R.id.tv_title)).getText().toString());
        Thread.sleep(500); // the empty cache's answer, from the disk thread, must not hide them
        // Runs what the disk thread posted, so the check below sees the layout after the cache's
        // answer.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, online.findViewById(R.id.smsDetail_layout).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app reads recipients from its Room cache instead of the
        // server.
        shadowOf(cm).setActiveNetworkInfo(null);
        HMCSDetailsActivity offline = Robolectric.buildActivity(HMCSDetailsActivity.class, opened).setup().get();
        RecyclerView cached = offline.findViewById(R.id.recyclerview_smsdetail);
        // The cache was filled during the online visit above; the offline screen must find the
        // same single recipient.
        await(() -> cached.getAdapter() != null && cached.getAdapter().getItemCount() == 1);
        // The row shows its serial number, name, mobile number and delivery status.
        assertEquals(List.of("1", "Ravi Shah", "9000000201", "Delivered"), texts(layout(cached)));
        // The principal check box is restored from the cache as well.
        assertTrue(((CheckBox) offline.findViewById(R.id.checkbox_principal)).isChecked());
    }

    @Test
    public void aListAnsweredWithAnUnknownTokenSaysTheSessionExpired() {
        signIn(PARENT, PARENT_PASSWORD);
        // Clearing the server's tokens makes the token the app saved at sign-in unknown to it.
        server.store.rows("tokens").clear();
        // The inbox is built directly; setup sends the list request that the server turns down.
        Robolectric.buildActivity(InboxActivity.class, new Intent().putExtra("from", "Inbox")).setup();
        await(() -> "Your session has expired, please sign in again".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in, then taps home's Inbox tile (the first for every role). */
    private static InboxActivity openInbox(String mobile, String password) {
        // signIn's intent opens home, whose tiles are laid out so the first can be clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signIn(mobile, password)).setup().get();
        RecyclerView tiles = home.findViewById(R.id.rv_features);
        await(() -> tiles.getAdapter() != null);
        layout(tiles).getChildAt(0).performClick();
        return Robolectric.buildActivity(InboxActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView list(InboxActivity inbox, int tab) {
        ((TabLayout) inbox.findViewById(R.id.tabs)).getTabAt(tab).select();
        // The list is looked up on each pass, since after a tab change it may not exist or have
        // its adapter yet.
        await(() -> {
            RecyclerView rv = inbox.findViewById(R.id.rv_messages);
            return rv != null && rv.getAdapter() != null;
        });
        // Lays the list out at phone width so its rows are bound and getChildAt works.
        return layout(inbox.findViewById(R.id.rv_messages));
    }

    private static HMCSDetailsActivity open(InboxActivity inbox, RecyclerView list, int row) {
        // Clicking a row starts the details screen, which is built from that intent.
        list.getChildAt(row).performClick();
        return Robolectric.buildActivity(HMCSDetailsActivity.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
    }
}
