/*
 * One MutableLiveData per repository instance carries every state. getNewsLiveData sets loading on
 * the caller's thread. The Retrofit callback then either rewrites the cache on the disk executor
 * or, through cached, reads the cache there, and both paths post their result back. toNewsTb
 * copies each server item into a row tagged with the school id.
 */
package com.garnedor.intellinectsschool.intellitestschool.news.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garnedor.intellinectsschool.intellitestschool.news.model.NewsListModel
import com.garnedor.intellinectsschool.intellitestschool.news.model.NewsTb
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppDatabaseRoom
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppExecutors
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The school's news: the server's list replaces the Room cache and is read back from it; when the
 * server can't be reached or refuses, the cached news come with the error.
 */
class NewsRepository(context: Context) {
    private val newsDao = AppDatabaseRoom.getInstance(context).newsDao()
    /**
     * Shared by every call on this instance, so repeated getNewsLiveData calls return the same
     * object and later states overwrite earlier ones.
     */
    private val mutableLiveData = MutableLiveData<RetrofitExceptions<List<NewsTb>>>()

    fun getNewsLiveData(schoolId: String): MutableLiveData<RetrofitExceptions<List<NewsTb>>> {
        // This uses setValue, so getNewsLiveData must be called on the main thread.
        mutableLiveData.value = RetrofitExceptions.loading(null)
        APIClient.getApiService3()!!.getNewsListing(schoolId).enqueue(object : Callback<List<NewsListModel>> {
            override fun onResponse(call: Call<List<NewsListModel>>, resp: Response<List<NewsListModel>>) {
                val news = resp.body()
                if (resp.isSuccessful && news != null) {
                    // Room rejects database work on the main thread by default, so the delete,
                    // insert and read run on the disk executor and the result is posted.
                    AppExecutors.getInstance().diskIO().execute {
                        newsDao.deleteNews(schoolId)
                        newsDao.insertAll(news.map { toNewsTb(schoolId, it) })
                        // The rows are read back instead of returning the mapped list, so
                        // observers get the stored rows with their generated uid, in insertion
                        // order.
                        mutableLiveData.postValue(RetrofitExceptions.success(newsDao.getAll(schoolId)))
                    }
                } else {
                    // A successful answer with a null body also ends up here and is reported as an
                    // error with its code.
                    cached(schoolId) { RetrofitExceptions.error("${resp.code()} ! ${resp.message()}", it) }
                }
            }

            override fun onFailure(call: Call<List<NewsListModel>>, t: Throwable) {
                cached(schoolId) { RetrofitExceptions.error(t.message.toString(), it) }
            }
        })
        return mutableLiveData
    }

    private fun cached(schoolId: String, state: (List<NewsTb>) -> RetrofitExceptions<List<NewsTb>>) {
        AppExecutors.getInstance().diskIO().execute { mutableLiveData.postValue(state(newsDao.getAll(schoolId))) }
    }

    private fun toNewsTb(schoolId: String, news: NewsListModel) = NewsTb().apply {
        school_id = schoolId
        date = news.date
        title = news.title
        description = news.description
        secure_news_url = news.secure_news_url
    }
}
