/*
 * Keeps each session value as a string in a private preferences file. Every getter returns null
 * while its key is unset. Every setter writes through apply(), which updates the in-memory copy at
 * once and writes the file in the background. Instances share the file, so a value set by one
 * screen is read by the next through a new instance. Keys not in CommonConstant are literals here,
 * so a screen reading the file directly must repeat the same literal.
 */
package com.garnedor.intellinectsschool.intellitestschool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnedor.intellinectsschool.intellitestschool.Constant;

/**
 * The signed-in user's settings in the preferences file Constant.APP_NAME, stored under the keys the
 * screens that read the file directly use (CommonConstant, or the literal where they use one). Two
 * getters of one value (schoolCode/commonSchoolCode, employeeRole/empRole) read the same key.
 */
public class SharedPreferenceProvider {
    /**
     * Android hands back one SharedPreferences object per file name within a process, so every
     * instance sees the others' writes at once.
     */
    private final SharedPreferences prefs;

    public SharedPreferenceProvider(Context context) {
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences(Constant.Companion.getAPP_NAME(), Context.MODE_PRIVATE);
    }

    public String getLoginType() {
        return prefs.getString("loginType", null);
    }

    /**
     * Passing null removes the key, as putString(key, null) does, so the getter returns null
     * again.
     */
    public void setLoginType(String value) {
        prefs.edit().putString("loginType", value).apply();
    }

    public String getToken() {
        return prefs.getString(CommonConstant.TOKEN, null);
    }

    /**
     * apply() returns before the disk write: a read right after sees the new token, but a process
     * killed in between can lose it.
     */
    public void setToken(String value) {
        prefs.edit().putString(CommonConstant.TOKEN, value).apply();
    }

    public String getSchoolCode() {
        return prefs.getString(CommonConstant.SCHOOL_CODE, null);
    }

    /**
     * This reads the same key as getSchoolCode, so one setSchoolCode feeds both.
     */
    public String getCommonSchoolCode() {
        return prefs.getString(CommonConstant.SCHOOL_CODE, null);
    }

    public void setSchoolCode(String value) {
        prefs.edit().putString(CommonConstant.SCHOOL_CODE, value).apply();
    }

    public String getAcademicYear() {
        return prefs.getString(CommonConstant.ACADEMIC_YEAR, null);
    }

    public void setAcademicYear(String value) {
        prefs.edit().putString(CommonConstant.ACADEMIC_YEAR, value).apply();
    }

    public String getEmployeeRole() {
        return prefs.getString(CommonConstant.EMPLPYEE_ROLE, null);
    }

    /**
     * This reads the same key as getEmployeeRole; TimetableViewModel sends this value as the role.
     */
    public String getEmpRole() {
        return prefs.getString(CommonConstant.EMPLPYEE_ROLE, null);
    }

    public void setEmployeeRole(String value) {
        prefs.edit().putString(CommonConstant.EMPLPYEE_ROLE, value).apply();
    }

    public String getGarnedorId() {
        return prefs.getString(CommonConstant.EMPLPYEE_GARNEDOR_ID, null);
    }

    public void setGarnedorId(String value) {
        prefs.edit().putString(CommonConstant.EMPLPYEE_GARNEDOR_ID, value).apply();
    }

    /**
     * A literal key, separate from the CommonConstant key behind getGarnedorId; the two ids are
     * stored independently.
     */
    public String getEmployeeId() {
        return prefs.getString("employee_id", null);
    }

    public void setEmployeeId(String value) {
        prefs.edit().putString("employee_id", value).apply();
    }

    public String getMobile() {
        return prefs.getString("mobile", null);
    }

    public void setMobile(String value) {
        prefs.edit().putString("mobile", value).apply();
    }

    public String getParentRole() {
        return prefs.getString(CommonConstant.PARENT_ROLE, null);
    }

    public void setParentRole(String value) {
        prefs.edit().putString(CommonConstant.PARENT_ROLE, value).apply();
    }

    public String getIntellinectId() {
        return prefs.getString("intellinectId", null);
    }

    public void setIntellinectId(String value) {
        prefs.edit().putString("intellinectId", value).apply();
    }

    /**
     * classDivId uses the CommonConstant key, while class_id and className below use literals.
     */
    public String getClassDivId() {
        return prefs.getString(CommonConstant.CLASS_DIV_ID, null);
    }

    public void setClassDivId(String value) {
        prefs.edit().putString(CommonConstant.CLASS_DIV_ID, value).apply();
    }

    public String getSpecRole() {
        return prefs.getString(CommonConstant.SPEC_ROLE, null);
    }

    public void setSpecRole(String value) {
        prefs.edit().putString(CommonConstant.SPEC_ROLE, value).apply();
    }

    public String getComposeFlag() {
        return prefs.getString(CommonConstant.COMPOSEFLAG, null);
    }

    public void setComposeFlag(String value) {
        prefs.edit().putString(CommonConstant.COMPOSEFLAG, value).apply();
    }

    @androidx.annotation.Nullable // unset for an employee: LmsViewModel then sends "null"
    public String getClass_id() {
        return prefs.getString("class_id", null);
    }

    public void setClass_id(String value) {
        prefs.edit().putString("class_id", value).apply();
    }

    public String getClassName() {
        return prefs.getString("className", null);
    }

    public void setClassName(String value) {
        prefs.edit().putString("className", value).apply();
    }

    public String getSubjectCode() {
        return prefs.getString("subjectCode", null);
    }

    public void setSubjectCode(String value) {
        prefs.edit().putString("subjectCode", value).apply();
    }

    public String getSubjectName() {
        return prefs.getString("subjectName", null);
    }

    public void setSubjectName(String value) {
        prefs.edit().putString("subjectName", value).apply();
    }

    /**
     * lmsYear, selectedYear and academicYear are three separate keys; setting one leaves the
     * others unchanged.
     */
    public String getLmsYear() {
        return prefs.getString("lmsYear", null);
    }

    public void setLmsYear(String value) {
        prefs.edit().putString("lmsYear", value).apply();
    }

    public String getSelectedYear() {
        return prefs.getString("selectedYear", null);
    }

    public void setSelectedYear(String value) {
        prefs.edit().putString("selectedYear", value).apply();
    }

    public String getSelectedTopic() {
        return prefs.getString("selectedTopic", null);
    }

    public void setSelectedTopic(String value) {
        prefs.edit().putString("selectedTopic", value).apply();
    }
}
