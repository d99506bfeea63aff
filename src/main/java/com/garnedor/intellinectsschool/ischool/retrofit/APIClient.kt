package com.garnedor.intellinectsschool.ischool.retrofit

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit services of the school server. Services 2, 3 and 10 all reach BASE_URL (a setting:
 * SchoolApplication sets it from R.string.api_base_url, tests point it at their server); paths in
 * APIServices that start with "/" keep only its host.
 */
class APIClient {

    companion object {
        @JvmField
        var BASE_URL: String = "http://127.0.0.1:8080/"

        private var retrofit: Retrofit? = null

        // Rebuilt when BASE_URL has changed since the last build.
        private fun service(): APIServices? {
            if (retrofit?.baseUrl()?.toString() != BASE_URL) {
                retrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(OkHttpClient())
                    // callbacks on the main thread, as the repositories set LiveData values there
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                    .build()
            }
            return retrofit!!.create(APIServices::class.java)
        }

        fun getApiService2(): APIServices? = service()

        fun getApiService3(): APIServices? = service()

        fun getApiService10(): APIServices? = service()

        // Property forms some repositories use; JVM names kept apart from the functions above.
        @get:JvmName("apiService2")
        val apiService2: APIServices?
            get() = service()

        @get:JvmName("apiService3")
        val apiService3: APIServices?
            get() = service()
    }
}
