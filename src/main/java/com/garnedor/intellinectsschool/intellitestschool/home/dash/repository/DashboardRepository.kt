/*
 * Fetches the feature list for a session token, school code and role from a Retrofit service. It
 * reports the outcome through a LiveData that starts in a loading state and is later set to
 * success, HTTP error or failure when the asynchronous call completes.
 */
package com.garnedor.intellinectsschool.intellitestschool.home.dash.repository

import androidx.lifecycle.MutableLiveData
import com.garnedor.intellinectsschool.intellitestschool.home.dash.models.FeatureModel
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardRepository {

    fun getDashbaordDetails(
        sessionToken: String?,
        schoolCode: String?,
        role_id: String?
    ): MutableLiveData<RetrofitExceptions<List<FeatureModel>>?> {

        val apiService3 = APIClient.getApiService3()
        val data = MutableLiveData<RetrofitExceptions<List<FeatureModel>>?>()
        val call: Call<List<FeatureModel>> =
            apiService3!!.getFeatureListingNew("$sessionToken", "$schoolCode", "$role_id")
        // Loading is set before the call is enqueued, so observers see it first; the callback
        // later replaces it.
        data.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<List<FeatureModel>> {
            internal var message: String? = null

            override fun onResponse(
                call: Call<List<FeatureModel>>,
                resp: Response<List<FeatureModel>>
            ) {
                // Any 2xx code counts as success; a null body is passed through as it is.
                if (resp.isSuccessful) {
                    data.value = RetrofitExceptions.success(resp.body())
                } else {
                    data.value =
                        RetrofitExceptions.httpError(
                            resp.message(),
                            resp.code()
                        )
                }
            }

            // Network or conversion failures arrive here, and the throwable's message becomes the
            // error text.
            override fun onFailure(call: Call<List<FeatureModel>>, t: Throwable) {
                t.printStackTrace()
                data.value =
                    RetrofitExceptions.error(
                        "${t.message}",
                        null
                    )
            }


        }

        )


        // The LiveData is returned at once, before the request finishes, so callers must observe
        // it rather than read its value.
        return data


    }

}
