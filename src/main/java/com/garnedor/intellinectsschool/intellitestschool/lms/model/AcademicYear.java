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

    /** One year, e.g. "2025-2026". */
    public static class AcademicYearClass {
        private String year;

        public String getYear() {
            return year;
        }
    }
}
