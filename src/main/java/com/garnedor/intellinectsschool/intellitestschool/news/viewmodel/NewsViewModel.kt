/*
 * Keeps one NewsRepository for the view model's lifetime and passes each getNews call to it with
 * the school id as text. The repository keeps a single LiveData, so every call returns that same
 * object.
 */
package com.garnedor.intellinectsschool.intellitestschool.news.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garnedor.intellinectsschool.intellitestschool.Constant
import com.garnedor.intellinectsschool.intellitestschool.news.model.NewsTb
import com.garnedor.intellinectsschool.intellitestschool.news.repository.NewsRepository
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions

/** The news of this build's school (Constant.SCHOOL_ID). */
class NewsViewModel(application: Application) : AndroidViewModel(application) {

    private val newsRepository = NewsRepository(application)

    fun getNews(): LiveData<RetrofitExceptions<List<NewsTb>>> = newsRepository.getNewsLiveData("${Constant.SCHOOL_ID}")
}
