/*
 * Builds Events_Details straight from an intent carrying the extras the events list sends, with no
 * server, and checks each text view and the date's background colour.
 */
package com.garnedor.intellinectsschool.intellitestschool.events;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.events.view.Events_Details;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventsDetailsTest {

    @Test
    public void showsTheExtrasTheListPasses() {
        // The extra keys must match the names the details screen reads, or its views stay empty.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Events_Details.class)
                .putExtra("events_title", "Sports Day")
                .putExtra("events_date", "12-01-2027")
                .putExtra("events_details", "Annual meet")
                .putExtra("events_time", "09:00")
                .putExtra("back_color", "#336699")
                .putExtra("typeOfEvent", "Sports")
                .putExtra("place", "Ground")
                .putExtra("description", "All classes");
        Events_Details a = Robolectric.buildActivity(Events_Details.class, i).setup().get();
        // The header is fixed by the screen, not taken from any extra.
        assertEquals("Event Details", text(a, R.id.header_text));
        assertEquals("Sports Day", text(a, R.id.tv_event_title));
        assertEquals("12-01-2027", text(a, R.id.tv_event_all_date));
        assertEquals("09:00", text(a, R.id.tv_event_time));
        assertEquals("Annual meet", text(a, R.id.tv_event_details));
        assertEquals("All classes", text(a, R.id.tv_event_description));
        // The screen adds the labels "Type Of Event: " and "Place: " in front of the raw extras.
        assertEquals("Type Of Event: Sports", text(a, R.id.tv_event_typeOfEvent));
        assertEquals("Place: Ground", text(a, R.id.tv_event_place));
        // The back_color string becomes a plain colour drawable behind the date, so the cast and
        // the parsed value must both match.
        assertEquals(Color.parseColor("#336699"),
                ((ColorDrawable) a.findViewById(R.id.tv_event_all_date).getBackground()).getColor());
    }

    /**
     * Reads a text view's text by id.
     */
    private static String text(Events_Details a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
