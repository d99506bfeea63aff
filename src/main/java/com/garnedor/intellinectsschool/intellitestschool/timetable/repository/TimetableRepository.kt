/*
 * Requests one class-division's week timetable through APIClient.getApiService3 and reports it
 * through a LiveData that holds loading, then one result.
 */
package com.garnedor.intellinectsschool.intellitestschool.timetable.repository

import androidx.lifecycle.MutableLiveData
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.Teacher_Timetable_Class_Details_Model
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimetableRepository {

    ///I provide Live data of a class-division's timetable
    fun getTimetable(
        token: String, schoolCode: String, garnedorId: String, academicYear: String,
        classId: String, divisionId: String, role: String
    ): MutableLiveData<RetrofitExceptions<Teacher_Timetable_Class_Details_Model>> {
        val data = MutableLiveData<RetrofitExceptions<Teacher_Timetable_Class_Details_Model>>()
        // setValue must run on the main thread, so callers must call this there; observers see
        // loading before the request ends.
        data.setValue(RetrofitExceptions.loading(null))
        APIClient.getApiService3()!!.getTeacher_timetable(token, schoolCode, garnedorId, academicYear, classId, divisionId, role)
            .enqueue(object : Callback<Teacher_Timetable_Class_Details_Model?> {
                override fun onResponse(
                    call: Call<Teacher_Timetable_Class_Details_Model?>,
                    resp: Response<Teacher_Timetable_Class_Details_Model?>
                ) {
                    // Only an answer whose success is true counts; a null body or false success
                    // goes to the else branch.
                    if (resp.body()?.success == true) {
                        data.setValue(RetrofitExceptions.success(resp.body()))
                    } else {
                        // This reports httpError with the HTTP message and code, so a 200 answer
                        // with success false arrives as an HTTP error with code 200.
                        data.setValue(RetrofitExceptions.httpError(resp.message(), resp.code()))
                    }
                }

                override fun onFailure(call: Call<Teacher_Timetable_Class_Details_Model?>, t: Throwable) {
                    // A failed call becomes error with the throwable's message; a null message
                    // becomes the text null.
                    data.setValue(RetrofitExceptions.error(t.message.toString(), null))
                }
            })
        return data
    }
}
