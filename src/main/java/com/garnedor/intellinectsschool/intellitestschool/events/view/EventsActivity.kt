/*
 * Lists the school's events. It inflates activity_events through data binding, titles the shared
 * header and observes the LiveData from EventsViewModel.getEvents. Each emission sets the progress
 * bar, which is visible only while loading. Then, by status, it fills the list, passes HTTP errors
 * to HttpErrorHandler or shows the error text. A successful emission replaces the adapter whole;
 * nothing is paged.
 */
package com.garnedor.intellinectsschool.intellitestschool.events.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityEventsBinding
import com.garnedor.intellinectsschool.intellitestschool.events.adapter.EventsAdapter
import com.garnedor.intellinectsschool.intellitestschool.events.viewmodel.EventsViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler

/** The school's events (home tile "Events"); a row opens Events_Details. */
class EventsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEventsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_events)
        findViewById<TextView>(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text).text = getString(R.string.str_events)
        // The layout manager is set once, before any data arrives, so every adapter set later lays
        // out as a vertical list.
        binding.rvEvents.layoutManager = LinearLayoutManager(this)

        // getEvents is called once per onCreate, and the observer is tied to this activity's
        // lifecycle.
        ViewModelProvider(this).get(EventsViewModel::class.java).getEvents().observe(this) {
            binding.progressBar.visibility = if (it.status == RetrofitExceptions.Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                RetrofitExceptions.Status.SUCCESS -> {
                    // A missing body and a null data list both become an empty list. That list
                    // still gets an adapter, which clears old rows, and the no_events text.
                    val events = it.data?.data.orEmpty()
                    binding.rvEvents.adapter = EventsAdapter(this, events)
                    if (events.isEmpty()) showError(getString(R.string.no_events))
                }
                // HTTP_ERROR is expected to carry a statusCode; !! throws NullPointerException if
                // it is null.
                RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(this, it.statusCode!!)
                // A null message leaves the error view showing empty text.
                RetrofitExceptions.Status.ERROR -> showError(it.message)
                else -> {}
            }
        }
    }

    /**
     * No path in this screen hides tvError again once it is shown.
     */
    private fun showError(message: String?) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }

    /**
     * A public method taking one View is the form an android:onClick handler in XML needs; it
     * closes the screen.
     */
    fun BackToPrevious(view: View) {
        finish()
    }
}
