/*
 * getAll and deleteClassGroups filter by the same four values, so deleting one set leaves the rows
 * of other schools, users, roles and years alone.
 */
package com.garnedor.intellinectsschool.intellitestschool.utils.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.ClassGroupList;

import java.util.List;

/** The attendance screen's cached class groups, per school, user, role and academic year. */
@Dao
public interface ClassGroupAttendanceDao {
    /**
     * Room returns an empty list, not null, when no row matches.
     */
    @Query("SELECT * FROM class_group_attendance WHERE school_code = :schoolCode AND garnedor_id = :garnedorId"
            + " AND employee_role_id = :employeeRole AND academic_year = :academicYear")
    List<ClassGroupList> getAll(String schoolCode, String garnedorId, String employeeRole, String academicYear);

    @Query("DELETE FROM class_group_attendance WHERE school_code = :schoolCode AND garnedor_id = :garnedorId"
            + " AND employee_role_id = :employeeRole AND academic_year = :academicYear")
    void deleteClassGroups(String schoolCode, String garnedorId, String employeeRole, String academicYear);

    /**
     * With the default ABORT strategy, a row whose primary key already exists makes the insert
     * throw.
     */
    @Insert
    void insert(ClassGroupList classGroupList);
}
