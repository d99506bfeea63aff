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

    /** One lesson; its fields come with the adapter that shows it. */
    public static class LessonDetails {
    }
}
