/*
 * Each LMS Retrofit call is wrapped in a LiveData of RetrofitExceptions through one helper, load.
 * load publishes a loading state at once, and later a success, HTTP-error or failure state from
 * the enqueued callback. Three of the calls pass the response body through unchanged; the
 * question-bank call converts its body by re-parsing its text. No state is shared between calls:
 * each call builds a fresh LiveData, so observers of an earlier call see nothing of a later one.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garnedor.intellinectsschool.intellitestschool.lms.model.AcademicYear
import com.garnedor.intellinectsschool.intellitestschool.lms.model.LessonList
import com.garnedor.intellinectsschool.intellitestschool.lms.model.MainSubject
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The LMS calls: subjects, lessons, question-bank years and questions; each call makes a new LiveData. */
class LMSRepository {

    fun getMutableLiveData(token: String, schoolCode: String, year: String, classId: String, role: String):
            LiveData<RetrofitExceptions<MainSubject>> =
        load(APIClient.getApiService3()!!.getMainSubjectList(token, schoolCode, year, classId, role)) { it }

    fun getLessonListMutableLiveData(token: String, schoolCode: String, year: String, classId: String,
                                     subjectCode: String, role: String): LiveData<RetrofitExceptions<LessonList>> =
        load(APIClient.getApiService3()!!.getLessonList(token, schoolCode, year, classId, subjectCode, role)) { it }

    fun getAcademicYearMutableLiveData(token: String, schoolCode: String, academicYear: String):
            LiveData<RetrofitExceptions<AcademicYear>> =
        load(APIClient.getApiService3()!!.getAcademicYear(token, schoolCode, academicYear)) { it }

    // The API answers a Gson JsonObject; the view model hands org.json's JSONObject to its screen.
    fun getQuestionBankListMutableLiveData(body: HashMap<String, String>): LiveData<RetrofitExceptions<JSONObject>> =
        load(APIClient.getApiService3()!!.getQuestionBankList(body)) { JSONObject(it.toString()) }

    /**
     * Values are set with setValue rather than postValue, so load must be called on the main
     * thread. Retrofit on Android delivers enqueue callbacks on the main thread, so the callbacks
     * below can set values directly too.
     */
    private fun <T, R> load(call: Call<T>, convert: (T) -> R): LiveData<RetrofitExceptions<R>> {
        val data = MutableLiveData<RetrofitExceptions<R>>()
        data.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, resp: Response<T>) {
                // A 2xx answer with an empty body still counts as success, with null data; convert
                // runs only on a non-null body.
                data.value = if (resp.isSuccessful) RetrofitExceptions.success(resp.body()?.let(convert))
                else RetrofitExceptions.httpError(resp.message(), resp.code())
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                t.printStackTrace()
                // The message goes through a string template, so a throwable without a message
                // reaches the observer as the text "null".
                data.value = RetrofitExceptions.error("${t.message}", null)
            }
        })
        return data
    }
}
