/*
 * Fetches a school's events for an academic year over Retrofit and reports progress through one
 * LiveData holding a loading, success, HTTP-error or failure wrapper. getMutableEventsData sets
 * the loading state at once, enqueues the call and returns the LiveData straight away. The
 * callback later replaces that value with the outcome.
 */
package com.garnedor.intellinectsschool.intellitestschool.events.repository

import androidx.lifecycle.MutableLiveData

import com.garnedor.intellinectsschool.intellitestschool.events.model.Event_response
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient
import com.garnedor.intellinectsschool.ischool.retrofit.APIServices

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventsRepository {
    private var event_list: Event_response = Event_response()

    /**
     * A single instance is shared by every call on this repository, so a later request overwrites
     * what observers of an earlier one see.
     */
    private val mutableLiveData = MutableLiveData<RetrofitExceptions<Event_response>>()

    fun getMutableEventsData(
        str_token: String,
        str_schoolcode: String,
        str_ac_yr: String
    ): MutableLiveData<RetrofitExceptions<Event_response>> {

        val apiService: APIServices? = APIClient.getApiService3()
        // Assigning value requires the main thread, so this method must be called from it.
        mutableLiveData.value = RetrofitExceptions.loading(null)

        // The !! throws a NullPointerException here if getApiService3 returns null.
        val call = apiService!!.get_events(str_token, str_schoolcode, str_ac_yr)

        call.enqueue(object : Callback<Event_response>{
            internal var message: String? = null
            override fun onResponse(call: Call<Event_response>, resp: Response<Event_response>) {

                // isSuccessful covers 2xx codes only, and the body may still be null.
                if (resp.isSuccessful){
                    mutableLiveData.value = RetrofitExceptions.success(
                        resp.body()
                    )
                }else{
                    mutableLiveData.value = RetrofitExceptions.httpError(
                        resp.message(),
                        resp.code()
                    )
                }
            }


            override fun onFailure(call: Call<Event_response>, t: Throwable) {
                // If the throwable has no message, toString yields the text "null".
                mutableLiveData.value = RetrofitExceptions.error(
                    t.message.toString(),
                    null
                )
            }
        })

        return mutableLiveData
    }
}
