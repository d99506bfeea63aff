package com.garnedor.intellinectsschool.intellitestschool.Parent.attendance;

/** One day on the calendar: the date (dd-MM-yyyy) and its status code. */
public class DailyDetails {
    private String daily_date;
    private String status;

    public String getDaily_date() {
        return daily_date;
    }

    public void setDaily_date(String daily_date) {
        this.daily_date = daily_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
