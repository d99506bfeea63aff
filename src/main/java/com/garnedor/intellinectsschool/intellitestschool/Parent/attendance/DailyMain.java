/*
 * Plain holder set and read only through its accessors: a month, a year and that month's
 * DailyDetails, with nothing checked or derived.
 */
package com.garnedor.intellinectsschool.intellitestschool.Parent.attendance;

import java.util.ArrayList;

/** The days of one month (1-12) of a year, as the calendar colours them. */
public class DailyMain {
    private int month;
    private int year;
    /**
     * Null until set. The getter hands back this same list, so changes made through it show here.
     */
    private ArrayList<DailyDetails> mArrDailyDetails;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public ArrayList<DailyDetails> getMArrDailyDetails() {
        return mArrDailyDetails;
    }

    public void setMArrDailyDetails(ArrayList<DailyDetails> mArrDailyDetails) {
        this.mArrDailyDetails = mArrDailyDetails;
    }
}
