package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model;

/** One teaching staff member of TeachersMain, a row of the SMS staff picker (which calls getIntellinectId()). */
public class TeachersList {
    private String intellinectId;
    private String fullName;
    private String mobNo;
    private boolean isSelected;

    public TeachersList(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getIntellinectId() {
        return intellinectId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobNo() {
        return mobNo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
