/*
 * Reads, clears and adds cached SMS recipient rows of sms_details, always matched on the same four
 * values: school, viewer, SMS and academic year.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/** The cached recipients of group SMS, per school, viewer, SMS and year. */
@Dao
public interface SmsDetailDao {
    /**
     * A null argument matches no row, because SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM sms_details WHERE schoolCode = :schoolCode AND intellinectId = :intellinectId AND smsId = :smsId AND academicYear = :academicYear")
    List<SMSDetailsModelOffline.DataSMS> getAll(String schoolCode, String intellinectId, Integer smsId, String academicYear);

    @Query("DELETE FROM sms_details WHERE schoolCode = :schoolCode AND intellinectId = :intellinectId AND smsId = :smsId AND academicYear = :academicYear")
    void deleteSmsDetails(String schoolCode, String intellinectId, Integer smsId, String academicYear);

    @Insert
    void insert(SMSDetailsModelOffline.DataSMS row);
}
