/*
 * Shows each event in a list as a row of event_list_item and opens Events_Details on a tap.
 * onCreateViewHolder inflates the row through data binding and keeps the binding in the holder.
 * onBindViewHolder fills the date, title and place from the event at that position and attaches a
 * listener that copies the event's fields into intent extras. The list is held as given and never
 * changed here, so the row count is its size.
 */
package com.garnedor.intellinectsschool.intellitestschool.events.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.EventListItemBinding
import com.garnedor.intellinectsschool.intellitestschool.events.model.Event_response
import com.garnedor.intellinectsschool.intellitestschool.events.view.Events_Details

/** Rows of the events list (event_list_item); a tap opens Events_Details with the event's extras. */
class EventsAdapter(private val context: Context, private val events: List<Event_response.Event>) :
    RecyclerView.Adapter<EventsAdapter.ViewHolder>() {

    /**
     * Keeps the row's binding so each bind reaches the views without looking them up again.
     */
    class ViewHolder(val binding: EventListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.event_list_item, parent, false)
    )

    override fun getItemCount() = events.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = events[position]
        // dates() gives startDate S alone when endDate is null, empty or equal to S, and "S to E"
        // otherwise.
        holder.binding.tvEventDate.text = event.dates()
        // The event's color string, such as "#RRGGBB", becomes the date's background, and the same
        // string goes to the detail screen as back_color.
        holder.binding.tvEventDate.setBackgroundColor(Color.parseColor(event.color))
        holder.binding.tvEventTitle.text = event.title
        holder.binding.tvEventPlace.text = event.place
        // The lambda captures the event bound at this position; a recycled holder gets a new
        // listener on its next bind.
        holder.itemView.setOnClickListener {
            // The date extra is the formatted dates() text, not the raw start and end, so the
            // detail screen receives the same string the row shows.
            context.startActivity(
                Intent(context, Events_Details::class.java)
                    .putExtra("events_title", event.title)
                    .putExtra("events_date", event.dates())
                    .putExtra("events_details", event.details)
                    .putExtra("events_time", event.time)
                    .putExtra("back_color", event.color)
                    .putExtra("typeOfEvent", event.typeOfEvent)
                    .putExtra("place", event.place)
                    .putExtra("description", event.description)
            )
        }
    }
}
