package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One class group of ClassGroupResponse, and a row of the attendance screen's Room cache, which keys
 * it by school, user, role and academic year (not sent by the server).
 */
@Entity(tableName = "class_group_attendance")
public class ClassGroupList {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @SerializedName("classGroupId")
    public String classGroupId;
    @SerializedName("classGroupName")
    public String classGroupName;
    public boolean isSelected;
    public String school_code;
    public String garnedor_id;
    public String employee_role_id;
    public String academic_year;

    public ClassGroupList(String classGroupId, String classGroupName, boolean isSelected, String school_code,
                          String garnedor_id, String employee_role_id, String academic_year) {
        this.classGroupId = classGroupId;
        this.classGroupName = classGroupName;
        this.isSelected = isSelected;
        this.school_code = school_code;
        this.garnedor_id = garnedor_id;
        this.employee_role_id = employee_role_id;
        this.academic_year = academic_year;
    }
}
