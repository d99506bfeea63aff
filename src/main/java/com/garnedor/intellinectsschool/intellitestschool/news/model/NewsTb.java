package com.garnedor.intellinectsschool.intellitestschool.news.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A school's news item as cached in Room (NewsListAdapter's rows). */
@Entity(tableName = "news_tb")
public class NewsTb {
    @PrimaryKey(autoGenerate = true)
    public int uid;
    public String school_id;
    public String date;
    public String title;
    public String description;
    public String secure_news_url;
}
