package com.garnedor.intellinectsschool.intellitestschool.news.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

/** The cached news of one school, in the order the server listed them. */
@Dao
public interface NewsDao {
    @Query("DELETE FROM news_tb WHERE school_id = :schoolId")
    void deleteNews(String schoolId);

    @Insert
    void insertAll(List<NewsTb> news);

    @Query("SELECT * FROM news_tb WHERE school_id = :schoolId ORDER BY uid")
    List<NewsTb> getAll(String schoolId);
}
