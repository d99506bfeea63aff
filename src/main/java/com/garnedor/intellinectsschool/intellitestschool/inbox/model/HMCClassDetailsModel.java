package com.garnedor.intellinectsschool.intellitestschool.inbox.model;

import java.util.List;

/**
 * Answer of viewHomeWorkDetails_Android: the class-wise delivery rows of one item.
 */
public class HMCClassDetailsModel {
    private boolean success;
    private List<HMCClassData> data;

    public boolean isSuccess() {
        return success;
    }

    public List<HMCClassData> getData() {
        return data;
    }

    /** One class-division's row: the students the item reached there (their names for an individual item). */
    public static class HMCClassData {
        private String className;
        private String studentName;
        private int studentCount;

        public String getClassName() {
            return className;
        }

        public String getStudentName() {
            return studentName;
        }

        public int getStudentCount() {
            return studentCount;
        }
    }
}
