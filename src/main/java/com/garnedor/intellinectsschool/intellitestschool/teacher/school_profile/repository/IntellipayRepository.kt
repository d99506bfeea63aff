/*
 * Fetches a class's fee-paid report and a teacher's class list, each call returning a new
 * MutableLiveData that its Retrofit callback fills later with a RetrofitExceptions value. Nothing
 * is shared between calls; each request has its own LiveData and its own enqueued Call. The fee
 * report treats a missing body or a false success flag as an HTTP error, while the class list
 * relies on the HTTP status alone and starts in the loading state.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.model.FeeReportModel
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.Teacher_Classlist_Model
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IntellipayRepository {


    ///I provide Live data of the fee paid report/////////////
    fun getFeeReportLiveData(
        token: String,
        schoolcode: String,
        academicYear: String,
        classCode: String,
        division: String
    ): MutableLiveData<RetrofitExceptions<FeeReportModel>> {
        // The !! below throws NullPointerException at once if this returns null, before any
        // LiveData is returned.
        val service = APIClient.getApiService10()

        // Unlike getClassList, no loading value is set, so observers see nothing until the
        // callback runs.
        val data = MutableLiveData<RetrofitExceptions<FeeReportModel>>()

        service!!.feePaidReport(
            token,
            schoolcode,
            academicYear, classCode, division
        )
            .enqueue(object : Callback<FeeReportModel?> {
                override fun onResponse(
                    call: Call<FeeReportModel?>,
                    resp: Response<FeeReportModel?>
                ) {
                    // A null body, which Retrofit gives for non-2xx responses, is reported as an
                    // HTTP error with the transport message and code.
                    if (resp.body() != null) {
                        Log.d("VVV", resp.message())
                        // A 2xx body with success false is still reported as httpError, carrying
                        // the transport status such as 200 and its message.
                        if (resp.body()!!.success) {
                            data.setValue(RetrofitExceptions.success(resp.body()))
                        } else {
                            data.setValue(
                                RetrofitExceptions.httpError(
                                    resp.message(),
                                    resp.code()
                                )
                            )
                        }
                    } else {
                        data.setValue(RetrofitExceptions.httpError(resp.message(), resp.code()))
                    }
                }

                override fun onFailure(call: Call<FeeReportModel?>, t: Throwable) {
                    Log.d("VVV", t.message.toString())
                    // t.message.toString() turns a null message into the text null, so the error
                    // value always holds a string.
                    data.setValue(RetrofitExceptions.error(t.message.toString(), null))
                }
            })

        // Returned before the enqueued call completes, so the value arrives later.
        return data
    }

    ///I provide Live data of the teacher's class list
    fun getClassList(
        token: String,
        schoolCode: String,
        academicYear: String,
        empGarnedorId: String,
        roleID: String
    ): MutableLiveData<RetrofitExceptions<Teacher_Classlist_Model>> {
        val service = APIClient.getApiService3()


        val data = MutableLiveData<RetrofitExceptions<Teacher_Classlist_Model>>()
        // Observers see loading first, then the success, httpError or error value set by the
        // callback.
        data.setValue(RetrofitExceptions.loading(null))

        service!!.getTeacherlist_Timetable(
            token, schoolCode, empGarnedorId, academicYear, roleID
        )
            .enqueue(object : Callback<Teacher_Classlist_Model?> {
                override fun onResponse(
                    call: Call<Teacher_Classlist_Model?>,
                    resp: Response<Teacher_Classlist_Model?>
                ) {
                    // isSuccessful covers statuses 200 to 299 without checking any flag in the
                    // body, so a 204 with no body passes null to success.
                    if (resp.isSuccessful) {
                        val model = resp.body()
                        data.setValue(RetrofitExceptions.success(resp.body()))
                    } else {
                        data.setValue(
                            RetrofitExceptions.httpError(
                                resp.message(),
                                resp.code()
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<Teacher_Classlist_Model?>, t: Throwable) {
                    t.printStackTrace()
                    // The stack trace goes to standard error, while the message follows the same
                    // null-to-text rule as the fee report.
                    data.setValue(RetrofitExceptions.error(t.message.toString(), null))
                }
            })
        return data
    }
}
