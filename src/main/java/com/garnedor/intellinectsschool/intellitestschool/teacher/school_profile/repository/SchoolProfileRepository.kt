/*
 * Loads the school profile for a school code, academic year, ID and role, and publishes the
 * outcome through one LiveData owned by the repository instance. Each call enqueues a new request
 * but returns that same LiveData, so observers of the instance see the results of every call. When
 * requests overlap, the response that arrives last sets the final value.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.repository

import androidx.lifecycle.MutableLiveData
import com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.model.School_profile_Model
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolProfileRepository {
    private var schoolProfileModel = School_profile_Model()


    ///I provide Live data of Profile/////////////
    private val mutableLiveData = MutableLiveData<RetrofitExceptions<School_profile_Model>>()

    fun getMutableLiveData(
        str_token: String,
        str_schoolcode: String,
        str_ac_yr: String,
        str_garnedorId: String,
        str_employee_role: String
    ): MutableLiveData<RetrofitExceptions<School_profile_Model>> {
        val apiService = APIClient.getApiService3()

        apiService!!.get_schoolProfile(
            str_token,
            str_schoolcode, str_ac_yr, str_garnedorId, str_employee_role
        )
            .enqueue(object : Callback<School_profile_Model> {
                internal var message: String? = null
                override fun onResponse(
                    call: Call<School_profile_Model>,
                    resp: Response<School_profile_Model>
                ) {
                    // A null body, as for a non-2xx status, is reported as an HTTP error too.
                    if (resp.body() != null) {
                        // Anything other than true takes the httpError branch, so a 200 response
                        // whose success is false yields httpError with code 200.
                        if (resp.body()!!.success == true) {
                            mutableLiveData.setValue(RetrofitExceptions.success(resp.body()))
                        } else {
                            mutableLiveData.setValue(
                                RetrofitExceptions.httpError(
                                    resp.message(),
                                    resp.code()
                                )
                            )
                        }
                    } else {
                        mutableLiveData.setValue(RetrofitExceptions.httpError(resp.message(), resp.code()))
                    }
                }


                override fun onFailure(call: Call<School_profile_Model>, t: Throwable) {
                    // A null throwable message becomes the text null through toString.
                    mutableLiveData.setValue(
                        RetrofitExceptions.error(
                            t.message.toString(),
                            null
                        )
                    )
                }
            })
        return mutableLiveData
    }
}
