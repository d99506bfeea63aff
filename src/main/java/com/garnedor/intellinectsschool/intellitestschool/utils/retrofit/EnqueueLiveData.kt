package com.garnedor.intellinectsschool.intellitestschool.utils.retrofit

import androidx.lifecycle.MutableLiveData
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Enqueues the call on a new LiveData: loading first, then the body, the HTTP error (also for an empty body), or the failure. */
fun <T> enqueueLiveData(call: Call<T>): MutableLiveData<RetrofitExceptions<T>> {
    val liveData = MutableLiveData<RetrofitExceptions<T>>(RetrofitExceptions.loading(null))
    call.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            liveData.value = if (body != null) RetrofitExceptions.success(body) else RetrofitExceptions.httpError(response.message(), response.code())
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            liveData.value = RetrofitExceptions.error(t.message.toString(), null)
        }
    })
    return liveData
}
