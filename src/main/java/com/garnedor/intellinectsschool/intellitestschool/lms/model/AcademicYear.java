package com.garnedor.intellinectsschool.intellitestschool.lms.model;

import java.util.ArrayList;

/**
 * Answer of academicYearList: the years the question bank offers.
 */
public class AcademicYear {
    private Boolean success;
    private ArrayList<AcademicYearClass> academicYear;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<AcademicYearClass> getAcademicYear() {
        return academicYear;
    }

    /** One year; its fields come with the adapter that shows it. */
    public static class AcademicYearClass {
    }
}
