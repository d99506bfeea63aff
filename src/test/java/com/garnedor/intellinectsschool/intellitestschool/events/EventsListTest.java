/*
 * Signs in as a parent against a fresh server per test, taps home's Events tile and builds the
 * events screen from the intent it starts. The first test checks which of the stored events are
 * listed and in what order, then clicks a row and builds Events_Details from the intent the list
 * starts. The second empties the events table to reach the empty message.
 */
package com.garnedor.intellinectsschool.intellitestschool.events;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.events.view.EventsActivity;
import com.garnedor.intellinectsschool.intellitestschool.events.view.Events_Details;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsListTest {
    /**
     * The rule gives each test its own server and store, so clearing a table here does not reach
     * other tests.
     */
    @Rule
    public final Server server = new Server();

    @Test
    public void parentSeesTheSchoolsEventsOfTheYearAndOpensOne() {
        EventsActivity events = openEvents();
        RecyclerView rv = events.findViewById(R.id.rv_events);
        // The adapter is set only once the server's answer has arrived.
        await(() -> rv.getAdapter() != null);
        // Measuring and laying the list out is what makes it bind rows as children; without it
        // getChildAt returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        // this year's events of the parent's school, by date: not last year's, not another school's
        assertEquals(2, rv.getAdapter().getItemCount());
        View first = rv.getChildAt(0);
        assertEquals("Science Exhibition", text(first, R.id.tv_event_title));
        assertEquals("2026-12-12 to 2026-12-13", text(rv.getChildAt(1), R.id.tv_event_date));

        // The second row is clicked, so the details below must be that row's event, not the first.
        rv.getChildAt(1).performClick();
        // Taking the next started activity also removes it from the shadow's queue.
        Intent details = shadowOf(events).getNextStartedActivity();
        assertEquals(Events_Details.class.getName(), details.getComponent().getClassName());
        // Building details from the list's own intent checks that the extras it sends carry title,
        // date range, place and colour.
        View shown = Robolectric.buildActivity(Events_Details.class, details).setup().get().getWindow().getDecorView();
        assertEquals("Annual Sports Day", text(shown, R.id.tv_event_title));
        assertEquals("2026-12-12 to 2026-12-13", text(shown, R.id.tv_event_all_date));
        assertEquals("Place: School ground", text(shown, R.id.tv_event_place));
        // The colour comes from the event's stored record through the list's extras.
        assertEquals(Color.parseColor("#2E7D32"),
                ((ColorDrawable) shown.findViewById(R.id.tv_event_all_date).getBackground()).getColor());
    }

    @Test
    public void noEventsShowsTheMessage() {
        // Clearing the store's rows before the screen opens makes the server answer with no
        // events.
        server.store.rows("events").clear();
        EventsActivity events = openEvents();
        TextView error = events.findViewById(R.id.tvError);
        // The message shows only after the empty answer arrives, so the test waits for visibility
        // rather than reading at once.
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No events yet", error.getText().toString());
    }

    /**
     * Signs in, taps the Events tile and builds the screen that tile starts.
     */
    private static EventsActivity openEvents() {
        Intent screen = openTile(signIn(PARENT, PARENT_PASSWORD), "Events");
        return Robolectric.buildActivity(EventsActivity.class, screen).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
