package com.garnedor.intellinectsschool.intellitestschool.Parent.attendance;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

/**
 * One month of a child's attendance: the totals per status and each day's status (isDate yyyy-MM-dd,
 * isAttendance a status code). Also the Room row the parent's screen caches, per school and child.
 */
@Entity(tableName = "monthly_attendance")
@TypeConverters(MonthlyAttendance.Converters.class)
public class MonthlyAttendance {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String year;
    public String month;
    public String monthName;
    public int totalPresentDays;
    public int totalHalfDays;
    public int totalExtraCurricularDays;
    public int totalOtherDays;
    public int totalAbsentDays;
    public int totalSickLeaves;
    public int totalWeeklyoff;
    public int totalHoliday;
    public List<DateAttendanceDetail> dateAttendanceDetails;
    public String school_code;
    public String garnedor_id;

    public MonthlyAttendance(String year, String month, String monthName, int totalPresentDays, int totalHalfDays,
                             int totalExtraCurricularDays, int totalOtherDays, int totalAbsentDays, int totalSickLeaves,
                             int totalWeeklyoff, int totalHoliday, List<DateAttendanceDetail> dateAttendanceDetails,
                             String school_code, String garnedor_id) {
        this.year = year;
        this.month = month;
        this.monthName = monthName;
        this.totalPresentDays = totalPresentDays;
        this.totalHalfDays = totalHalfDays;
        this.totalExtraCurricularDays = totalExtraCurricularDays;
        this.totalOtherDays = totalOtherDays;
        this.totalAbsentDays = totalAbsentDays;
        this.totalSickLeaves = totalSickLeaves;
        this.totalWeeklyoff = totalWeeklyoff;
        this.totalHoliday = totalHoliday;
        this.dateAttendanceDetails = dateAttendanceDetails;
        this.school_code = school_code;
        this.garnedor_id = garnedor_id;
    }

    /** The days of the month with the status code, for the statuses that have no total field. */
    public int countDays(String code) {
        int n = 0;
        for (DateAttendanceDetail day : dateAttendanceDetails) if (code.equalsIgnoreCase(day.isAttendance)) n++;
        return n;
    }

    public static class DateAttendanceDetail {
        public String isDate;
        public String isAttendance;
    }

    /** The days are stored as one JSON column. */
    public static class Converters {
        private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

        @androidx.room.TypeConverter
        public static String fromDays(List<DateAttendanceDetail> days) {
            return GSON.toJson(days);
        }

        @androidx.room.TypeConverter
        public static List<DateAttendanceDetail> toDays(String json) {
            return GSON.fromJson(json, new com.google.gson.reflect.TypeToken<List<DateAttendanceDetail>>() { }.getType());
        }
    }
}
