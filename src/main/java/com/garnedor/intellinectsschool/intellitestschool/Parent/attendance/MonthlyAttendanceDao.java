package com.garnedor.intellinectsschool.intellitestschool.Parent.attendance;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/** The cached months of a child (garnedor_id holds the child's intellinectId) at a school. */
@Dao
public interface MonthlyAttendanceDao {
    @Query("SELECT * FROM monthly_attendance WHERE school_code = :schoolCode AND garnedor_id = :garnedorId")
    List<MonthlyAttendance> getAll(String schoolCode, String garnedorId);

    @Query("DELETE FROM monthly_attendance WHERE school_code = :schoolCode AND garnedor_id = :garnedorId")
    void deleteMonthlyTable(String schoolCode, String garnedorId);

    @Insert
    void insert(MonthlyAttendance monthlyAttendance);
}
