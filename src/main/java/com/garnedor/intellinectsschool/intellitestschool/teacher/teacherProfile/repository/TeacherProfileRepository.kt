/*
 * Fetches a teacher's profile through a Retrofit call and publishes the result on one LiveData
 * that the repository holds. getMutableLiveData queues the request and returns that LiveData at
 * once. The callback later sets its value to the response body or to null. Every call on the same
 * instance returns the same object, so whichever response arrives last sets the value observers
 * see.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.repository

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.TeacherProfile
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeacherProfileRepository {

    companion object {
        private const val TAG = "Leave_list_repositioy"
    }

    /**
     * This is shared by all calls on this instance, so an observer from an earlier call also
     * receives later results.
     */
    private val mutableLiveData: MutableLiveData<TeacherProfile> = MutableLiveData()

    fun getMutableLiveData(str_token: String, str_schoolcode: String, employeeId: String, str_ac_yr: String, str_role: String, str_garnedorId: String): MutableLiveData<TeacherProfile> {
        // The !! throws NullPointerException if the client returns no service.
        val apiService = APIClient.getApiService3()!!

        // The six arguments are passed in the same order the endpoint declares them. enqueue
        // returns immediately, so callers must observe the returned LiveData rather than read its
        // value right away.
        apiService.get_teachersProfile(str_token,str_schoolcode,employeeId,str_ac_yr,str_role,str_garnedorId).enqueue(object : Callback<TeacherProfile> {
            internal var message: String? = null

            override fun onResponse(call: Call<TeacherProfile>, resp: Response<TeacherProfile>) {

                val gson: Gson = GsonBuilder().create()
                // Only a non-null body with success set is published; otherwise observers get null.
                if (resp.body()!=null) {
                    if (resp.body()!!.success) {
                        mutableLiveData.value = resp.body()!!
                    } else {
                        mutableLiveData.value = null
                    }
                } else {
                    mutableLiveData.value = null
                }
            }

            // A failure is printed and observers get null.
            override fun onFailure(call: Call<TeacherProfile>, t: Throwable) {
                t.printStackTrace()
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }

}
