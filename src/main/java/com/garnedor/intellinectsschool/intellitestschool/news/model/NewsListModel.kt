package com.garnedor.intellinectsschool.intellitestschool.news.model

/** Server answer of APIServices.getNewsListing; no caller reads its fields yet. */
class NewsListModel
