/*
 * Fetches a teacher's attendance data: class groups, the classes of a group, terms, a
 * class-division's students, and saving attendance. Each method starts an asynchronous Retrofit
 * call and returns LiveData that later gets a RetrofitExceptions value. That value is success with
 * the body, an HTTP error with status message and code, or an error with the throwable's message.
 * Class-group and class results go into two fields that live as long as the repository, so
 * repeated calls post into the same objects.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.repository

import androidx.lifecycle.MutableLiveData

import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.AttendanceNewRes
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.AttendanceStudent
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.ClassbyClassGroup
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.TermResponse
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.model.ClassGroupResponse
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.enqueueLiveData
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendanceRepository {
    /**
     * Shared by every getMutableLiveData call, so a new request overwrites what earlier observers
     * see.
     */
    private val mutableLiveData: MutableLiveData<RetrofitExceptions<ClassGroupResponse>> = MutableLiveData()
    /**
     * Shared the same way for getClassLiveData.
     */
    private val classbyclassgroupmiveData: MutableLiveData<RetrofitExceptions<ClassbyClassGroup>> = MutableLiveData()

    public fun getMutableLiveData(str_token: String, str_schoolcode: String, str_ac_yr: String,str_role:String,str_garnedorId:String): MutableLiveData<RetrofitExceptions<ClassGroupResponse>> {
        // The !! throws NullPointerException here if apiService2 is unset, before loading is
        // posted.
        val call: Call<ClassGroupResponse> = APIClient.apiService2!!.getClassGroupListing(str_token, str_schoolcode, str_ac_yr, str_role, str_garnedorId)
        // Posted before enqueue so observers see loading until onResponse or onFailure replaces
        // it.
        mutableLiveData.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<ClassGroupResponse> {
            internal var message: String? = null

            override fun onResponse(call: Call<ClassGroupResponse>, response: Response<ClassGroupResponse>) {
                if (response.body() != null) {
                    val classGroupResponse = response.body()
                    // A body can arrive with success false, for example at status 200; that case
                    // is reported as an HTTP error.
                    if (classGroupResponse!!.success){
                        mutableLiveData.value = RetrofitExceptions.success(response.body())
                    } else {
                        // Only the HTTP status text and code are passed on; the body's own message
                        // field is dropped.
                        mutableLiveData.value = RetrofitExceptions.httpError(response.message(), response.code())
                    }
                } else {
                    // A null body is what Retrofit gives for a non-2xx status such as 404.
                    mutableLiveData.value = RetrofitExceptions.httpError(response.message(), response.code())
                }
            }

            override fun onFailure(call: Call<ClassGroupResponse>, t: Throwable) {
                t.printStackTrace()
                // If the throwable has no message, toString() turns the null into the text "null".
                mutableLiveData.value = RetrofitExceptions.error(t.message.toString(), null)
            }
        })
        return mutableLiveData
    }

    fun getClassLiveData(str_token: String, str_schoolcode: String, str_ac_yr: String, classgroup: String?,str_role:String,str_garnedorId:String): MutableLiveData<RetrofitExceptions<ClassbyClassGroup>> {
        // A null classgroup is sent as the text "null", because toString() on a null String gives
        // that.
        val call: Call<ClassbyClassGroup> =  APIClient.apiService3!!.getClassListByClassGroup(str_token, str_schoolcode,  str_ac_yr, classgroup.toString(),str_role,str_garnedorId)
        // No loading value is posted first, so observers keep the previous result until this call
        // answers.
        call.enqueue(object : Callback<ClassbyClassGroup> {
            internal var message: String? = null

            override fun onResponse(call: Call<ClassbyClassGroup>, response: Response<ClassbyClassGroup>) {
                // Unlike the class-group call, no success flag is checked, so any non-null body
                // counts as success.
                if (response.body() != null) {
                    classbyclassgroupmiveData.value = RetrofitExceptions.success(response.body())
                } else {
                    classbyclassgroupmiveData.value = RetrofitExceptions.httpError(response.message(), response.code())
                }
            }

            override fun onFailure(call: Call<ClassbyClassGroup>, t: Throwable) {
                t.printStackTrace()
                classbyclassgroupmiveData.value = RetrofitExceptions.error(t.message.toString(), null)
            }
        })
        return classbyclassgroupmiveData
    }

    /** The terms of a class group; posts the answer, or the HTTP error or failure. */
    fun getTermLiveData(str_token: String, str_schoolcode: String, str_ac_yr: String, classgroupId: String, str_role: String, str_garnedorId: String): MutableLiveData<RetrofitExceptions<TermResponse>> =
        enqueueLiveData(APIClient.apiService3!!.getTermListing(str_token, str_schoolcode, str_ac_yr, classgroupId, str_role, str_garnedorId))

    /** A class-division's students with their status on a date (the fields in params). */
    fun getStudentLiveData(params: Map<String, String>): MutableLiveData<RetrofitExceptions<AttendanceStudent>> =
        enqueueLiveData(APIClient.apiService3!!.getattendanceStudentList(params))

    /** Saves a class-division's attendance of a date. */
    fun saveLiveData(params: Map<String, String>): MutableLiveData<RetrofitExceptions<AttendanceNewRes>> =
        enqueueLiveData(APIClient.apiService3!!.saveAttendance(params))
}
