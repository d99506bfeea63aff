/*
 * Shows a RecyclerView list of news rows followed by one extra footer row. getItemCount adds the
 * footer slot, and getItemViewType marks the last position as FOOTER_VIEW. onCreateViewHolder
 * inflates a layout for that type, and onBindViewHolder fills it. Each news row shows a formatted
 * date, a title, a Picasso-loaded image and the description with HTML tags stripped; tapping it
 * opens NewsDetails. The footer opens WebViewActivity on the more-news URL.
 */
package com.garnedor.intellinectsschool.intellitestschool.news.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.Constant
import com.garnedor.intellinectsschool.intellitestschool.Parent.support.WebViewActivity
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.news.model.NewsTb
import com.garnedor.intellinectsschool.intellitestschool.news.view.NewsDetails
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods
import com.squareup.picasso.Picasso

class NewsListAdapter( var context: Context,
         var arrayList: ArrayList<NewsTb>? = null)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both fields are shared by every binding and hold the text of the row bound most recently.
     */
    var replaceString: String? = null
    var wv_data :String?=null

    fun accessme() {
        this.context = context
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FOOTER_VIEW) {
            val v = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.more_news, viewGroup, false)
            return FooterViewHolder(v)
        }
        val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.news_list_item, viewGroup, false)
        // Any view type other than FOOTER_VIEW gets a news row.
        return NormalViewHolder(v, context, arrayList)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            holder.itemView.setOnClickListener {
                val i = Intent(context, WebViewActivity::class.java)
                i.putExtra("URL", Constant.MORE_NEWS_URL)
                context.startActivity(i)
            }
        } else if (holder is NormalViewHolder) {
            val newsTbList = arrayList?.get(position)
            // The stored date is a numeric timestamp string; toLong throws NumberFormatException
            // if it is not numeric.
            val newsDate= newsTbList!!.date!!.toLong()
            val strDate: String? = CommonMethods.getDateFromTimestamp(newsDate)
            holder.tv_news_date?.text = "" + strDate
            holder.tv_news_title?.text = newsTbList.title
            // Falls back to the app logo if the image fails to load.
            Picasso.get().load(newsTbList.secure_news_url).error(R.drawable.ic_logo).into(holder.iv_news_pic!!)
            val data = newsTbList.description
            if (data.contains("https")){
                replaceString = data

            }else replaceString = data!!.replace("http","https")

            replaceString?.let {
                // Runs of two or more whitespace characters become one space, then the non-greedy
                // pattern removes each tag. For example, "<p>Hi   there</p>" becomes "Hi there".
                val trimmed = it.replace(Regex("\\s{2,}"), " ").trim()
                wv_data = trimmed.replace(Regex("\\<.*?\\>"), "")
            }
            // Html.fromHtml decodes the entities left after tag stripping. API 24 and above use
            // the compact-mode overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.news_category?.text = Html.fromHtml(wv_data, Html.FROM_HTML_MODE_COMPACT)
            } else {
                holder.news_category?.text = Html.fromHtml(wv_data)
            }

            // Passes the raw description, not the stripped text, to NewsDetails.
            holder.itemView.setOnClickListener {
                var inttNews =  Intent(context, NewsDetails::class.java);
                val newsTable =  arrayList?.get(position);
                inttNews.putExtra("news_table_pid", newsTable!!.uid);
                inttNews.putExtra("newsDate", newsTable.date);
                inttNews.putExtra("newsTitle", newsTable.title);
                inttNews.putExtra("newsDetails", newsTable.description);
                context.startActivity(inttNews);
            }

        }

    }

    override fun getItemCount(): Int {
        // one more row: the "more news" footer
        return (arrayList?.size ?: 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 news items, positions 0 to 2 return the default type 0 and position 3 returns
        // FOOTER_VIEW.
        if (position == arrayList!!.size) {
            return FOOTER_VIEW
        }
        if (arrayList!!.size == 0) {
            return NO_DATA
        }
        return super.getItemViewType(position)
    }

    val FOOTER_VIEW = 1
    val NO_DATA = 10


    class NormalViewHolder(itemView: View,
                                    var context: Context,
                                    var arrayList:ArrayList<NewsTb>?)
        : RecyclerView.ViewHolder(itemView) {
        var tv_news_date: TextView?= null
        var tv_news_title: TextView ?= null
        var news_category: TextView ?= null
        var iv_news_pic: ImageView ?= null

        /**
         * Views are looked up once per holder, so rebinding a recycled holder reuses them.
         */
        init {
            tv_news_date = itemView.findViewById<View>(R.id.tv_news_date) as TextView
            tv_news_title = itemView.findViewById<View>(R.id.tv_news_title) as TextView
            news_category = itemView.findViewById<View>(R.id.news_category) as TextView
            iv_news_pic = itemView.findViewById<View>(R.id.news_pic) as ImageView
        }

        // Reports the click position and type, then opens the news details for that position
        fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
            itemView.setOnClickListener {
                event.invoke(getAdapterPosition(), getItemViewType())
                val inttNews = Intent(context, NewsDetails::class.java);
                // The position is read when the click happens, so it matches the row's current
                // place in the adapter.
                inttNews.putExtra("news_table_pid", arrayList!![getAdapterPosition()].uid);
                inttNews.putExtra("newsDate", arrayList!![getAdapterPosition()].date);
                inttNews.putExtra("newsTitle", arrayList!![getAdapterPosition()].title);
                inttNews.putExtra("newsDetails", arrayList!![getAdapterPosition()].description);
                context.startActivity(inttNews);
            }
            return this
        }
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
