/*
 * A read-only holder for a lessonList answer. Its fields are private and have getters only, so
 * they are filled from outside this class. Nothing here gives them defaults, so success,
 * lessonDetails and each lesson's name and description can be null.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.model;

import java.util.ArrayList;

/**
 * Answer of lessonList: the lessons of one subject.
 */
public class LessonList {
    private Boolean success;
    private ArrayList<LessonDetails> lessonDetails;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<LessonDetails> getLessonDetails() {
        return lessonDetails;
    }

    /** One lesson of the subject. */
    public static class LessonDetails {
        private String lessonName;
        private String description;

        public String getLessonName() {
            return lessonName;
        }

        public String getDescription() {
            return description;
        }
    }
}
