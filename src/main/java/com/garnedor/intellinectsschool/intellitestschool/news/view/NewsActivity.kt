/*
 * Observes NewsViewModel.getNews. The progress bar shows only while loading, and each later state
 * rebuilds the list from the data it carries. An error state therefore shows whatever cached rows
 * came with it and also sets the error text.
 */
package com.garnedor.intellinectsschool.intellitestschool.news.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityNewsBinding
import com.garnedor.intellinectsschool.intellitestschool.news.adapter.NewsListAdapter
import com.garnedor.intellinectsschool.intellitestschool.news.viewmodel.NewsViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions

/** The school's news (home tile "News"), with the cached news and the reason when the server fails. */
class NewsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news)
        findViewById<TextView>(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text).text = getString(R.string.str_news)
        binding.rvNews.layoutManager = LinearLayoutManager(this)

        ViewModelProvider(this).get(NewsViewModel::class.java).getNews().observe(this) {
            binding.progressBar.visibility = if (it.status == RetrofitExceptions.Status.LOADING) View.VISIBLE else View.GONE
            // A loading state carries no data; returning here keeps the list already shown instead
            // of swapping in an empty one.
            if (it.status == RetrofitExceptions.Status.LOADING) return@observe
            // orEmpty turns a null list into an empty one, and copying into a new ArrayList gives
            // the adapter a list of its own.
            binding.rvNews.adapter = NewsListAdapter(this, ArrayList(it.data.orEmpty()))
            // Only error states touch the error text; success leaves it as it was.
            if (it.status == RetrofitExceptions.Status.ERROR) {
                binding.tvError.text = it.message
                binding.tvError.visibility = View.VISIBLE
            }
        }
    }

    fun BackToPrevious(view: View) {
        finish()
    }
}
