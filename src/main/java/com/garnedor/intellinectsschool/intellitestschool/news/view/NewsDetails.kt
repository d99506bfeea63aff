/*
 * Fills the detail screen once in onCreate from three intent extras. The date is turned into text
 * by CommonMethods.getDateFromTimestamp, the title is shown as given, and the details are rendered
 * from HTML.
 */
package com.garnedor.intellinectsschool.intellitestschool.news.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityNewsDetailsBinding
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods

/** One news item, from the extras NewsListAdapter passes (newsDate is a Unix time in seconds). */
class NewsDetails : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityNewsDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_details)
        findViewById<TextView>(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text).text = getString(R.string.str_news)
        // !! throws on a missing extra, and toLong throws on text that is not a whole number.
        binding.tvNewsDate.text = CommonMethods.getDateFromTimestamp(intent.getStringExtra("newsDate")!!.toLong())
        binding.tvNewsTitle.text = intent.getStringExtra("newsTitle")
        // A missing extra renders as empty; trim drops the whitespace and line breaks that HTML
        // block tags leave at the ends.
        binding.tvNewsDetails.text = HtmlCompat.fromHtml(intent.getStringExtra("newsDetails").orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
    }

    fun BackToPrevious(view: View) {
        finish()
    }
}
