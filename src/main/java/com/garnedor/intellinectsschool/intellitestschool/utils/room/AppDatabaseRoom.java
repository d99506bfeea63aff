/*
 * Opens the app's Room database once per process and hands out its DAOs; every caller shares the
 * one instance built by getInstance.
 */
package com.garnedor.intellinectsschool.intellitestschool.utils.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garnedor.intellinectsschool.intellitestschool.Parent.attendance.MonthlyAttendance;
import com.garnedor.intellinectsschool.intellitestschool.Parent.attendance.MonthlyAttendanceDao;
import com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb.InboxHMCSwork;
import com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb.SMSDetailsModelOffline;
import com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb.SmsDetailDao;
import com.garnedor.intellinectsschool.intellitestschool.news.model.NewsDao;
import com.garnedor.intellinectsschool.intellitestschool.news.model.NewsTb;
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.ClassGroupList;

/** The app's offline cache: one database, "school_db", whose tables the screens read when the server can't answer. */
@Database(entities = {InboxHMCSwork.class, SMSDetailsModelOffline.DataSMS.class, NewsTb.class, ClassGroupList.class,
        MonthlyAttendance.class}, version = 1, exportSchema = false)
public abstract class AppDatabaseRoom extends RoomDatabase {
    // Set on the first getInstance call and kept for the life of the process.
    private static AppDatabaseRoom instance;

    public abstract SmsDetailDao smsDetailDao1();

    public abstract NewsDao newsDao();

    public abstract ClassGroupAttendanceDao classGroupAttendanceDao();

    public abstract MonthlyAttendanceDao monthlyAttendanceDao();

    // synchronized, so two threads calling at once cannot build two databases over one file.
    public static synchronized AppDatabaseRoom getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an Activity. Without
            // allowMainThreadQueries, Room rejects DAO calls on the main thread, so they must run
            // elsewhere, such as on AppExecutors.diskIO.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabaseRoom.class, "school_db").build();
        }
        return instance;
    }
}
