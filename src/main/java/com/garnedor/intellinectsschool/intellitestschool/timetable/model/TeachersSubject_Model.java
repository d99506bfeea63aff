/*
 * Holds one class-division row of a teacher's class list, read through getters only.
 */
package com.garnedor.intellinectsschool.intellitestschool.timetable.model;

/**
 * One class-division a teacher teaches; isClassTeacher is 1 where the teacher is its class teacher.
 */
public class TeachersSubject_Model {
    private String classId;
    private String className;
    /**
     * classDivisionId is the id the timetable adapter sends on; classDiv is not read by it.
     */
    private String classDivisionId;
    private String classDiv;
    private String divisionName;
    /**
     * A boxed Integer, so it may be null when the field is absent, and unboxing it then throws.
     */
    private Integer isClassTeacher;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getClassDivisionId() {
        return classDivisionId;
    }

    public String getClassDiv() {
        return classDiv;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public Integer getIsClassTeacher() {
        return isClassTeacher;
    }
}
