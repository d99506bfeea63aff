/*
 * Supplies the events of the signed-in user's school and academic year. It reads the token, school
 * code and year from SharedPreferenceProvider and passes them to EventsRepository. Each getEvents
 * call asks the repository afresh and returns the LiveData it gives; nothing is cached here.
 */
package com.garnedor.intellinectsschool.intellitestschool.events.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garnedor.intellinectsschool.intellitestschool.events.model.Event_response
import com.garnedor.intellinectsschool.intellitestschool.events.repository.EventsRepository
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

/** The events of the signed-in user's school and academic year. */
class EventsViewModel(application: Application) : AndroidViewModel(application) {

    private val sharedPreferenceProvider = SharedPreferenceProvider(application)
    private val eventsRepository = EventsRepository()

    /**
     * The string templates turn each preference into a String whatever its type; a null value
     * becomes the text "null".
     */
    fun getEvents(): LiveData<RetrofitExceptions<Event_response>> =
        eventsRepository.getMutableEventsData(
            "${sharedPreferenceProvider.token}",
            "${sharedPreferenceProvider.schoolCode}",
            "${sharedPreferenceProvider.academicYear}"
        )
}
