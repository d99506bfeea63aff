package com.garnedor.intellinectsschool.intellitestschool.news.model

/** One news item of APIServices.getNewsListing; the news screen caches it as NewsTb. */
class NewsListModel {
    // Unix time in seconds, as text
    var date: String? = null
    var title: String? = null
    // HTML
    var description: String? = null
    var secure_news_url: String? = null
}
