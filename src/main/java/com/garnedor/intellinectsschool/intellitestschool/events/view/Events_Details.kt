/*
 * Shows one event's details, taken from the extras of the launching intent. onCreate inflates the
 * layout, binds every view, then fills the views. That order is required because the text views
 * are lateinit and must be assigned before they are written. A back action finishes the screen.
 */
package com.garnedor.intellinectsschool.intellitestschool.events.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.garnedor.intellinectsschool.intellitestschool.R

class Events_Details : AppCompatActivity() {

    internal lateinit var tv_header: TextView
    internal lateinit var tv_event_title: TextView
    internal lateinit var tv_event_all_date: TextView
    internal lateinit var tv_event_time: TextView
    internal lateinit var tv_event_details: TextView
    internal lateinit var tv_event_description: TextView
    internal lateinit var tv_event_typeOfEvent: TextView
    internal lateinit var tv_event_place: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_events_details)
        events_details_initilization()
        get_shareprefrance_and_intent_data()
    }

    fun events_details_initilization() {
        // The header view lives in the flavour's own resources
        tv_header = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text) as TextView
        tv_header.visibility = View.VISIBLE
        tv_header.text = resources.getString(R.string.event_details)

        tv_event_title = findViewById(R.id.tv_event_title) as TextView
        tv_event_all_date = findViewById(R.id.tv_event_all_date) as TextView
        tv_event_time = findViewById(R.id.tv_event_time) as TextView
        tv_event_details = findViewById(R.id.tv_event_details) as TextView
        tv_event_description = findViewById(R.id.tv_event_description) as TextView
        tv_event_typeOfEvent = findViewById(R.id.tv_event_typeOfEvent) as TextView
        tv_event_place = findViewById(R.id.tv_event_place) as TextView
    }

    fun get_shareprefrance_and_intent_data() {
        // With no extras at all, every view keeps its layout default.
        val bundle = intent.extras

        if (bundle != null) {
            // Each missing key yields null, and a TextView given null text shows nothing.
            val title = bundle.getString("events_title", null)
            val date = bundle.getString("events_date", null)
            val details = bundle.getString("events_details", null)
            val time = bundle.getString("events_time", null)

            val back_color = bundle.getString("back_color", null)
            val typeOfEvent = bundle.getString("typeOfEvent", null)
            val place = bundle.getString("place", null)
            val description = bundle.getString("description", null)

            tv_event_title.text = title
            tv_event_time.text = time
            tv_event_details.text = details
            tv_event_all_date.text = date
            // parseColor accepts strings such as "#FF5722". A missing or unparsable back_color
            // makes it throw, which aborts onCreate.
            tv_event_all_date.setBackgroundColor(Color.parseColor(back_color))
            tv_event_description.text = description
            // String templates print a missing value literally, e.g. "Type Of Event: null".
            tv_event_typeOfEvent.text = "Type Of Event: $typeOfEvent"
            tv_event_place.text = "Place: $place"

        }
    }

    /**
     * The single View parameter matches the signature XML onClick handlers need. The view is
     * ignored, and the call routes through onBackPressed.
     */
    fun BackToPrevious(view: View) {
        onBackPressed()
    }

    /**
     * Runs the default back handling first, then calls finish explicitly so the activity is closed
     * either way.
     */
    public override fun onBackPressed() {

        super.onBackPressed()
        finish()
    }

}
