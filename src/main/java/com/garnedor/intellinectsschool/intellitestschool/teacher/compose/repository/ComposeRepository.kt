/*
 * Turns a Retrofit call into LiveData that moves from loading to a success, HTTP-error or failure
 * value.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.repository

import androidx.lifecycle.MutableLiveData
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Runs one compose or draft call: loading first, then the body, the HTTP error or the failure. */
class ComposeRepository {

    fun <T> call(call: Call<T>): MutableLiveData<RetrofitExceptions<T>> {
        val data = MutableLiveData<RetrofitExceptions<T>>()
        // This is set before enqueue, so an observer attached afterwards first sees loading; the
        // callbacks later replace it on the main thread.
        data.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, resp: Response<T>) {
                // A non-2xx reply carries the status message and code, and a 2xx reply may still
                // have a null body.
                data.value = if (resp.isSuccessful) RetrofitExceptions.success(resp.body())
                else RetrofitExceptions.httpError(resp.message(), resp.code())
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                t.printStackTrace()
                // A null exception message becomes the text "null".
                data.value = RetrofitExceptions.error(t.message.toString(), null)
            }
        })
        return data
    }
}
