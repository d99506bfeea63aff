/*
 * Shows a parent a month calendar of a student's attendance, with each day colored by its status
 * code, and a grid of per-status day counts for the month on screen. On every resume a new
 * calendar fragment is added for the current month and loading starts. When online, a read of the
 * cached Room rows for the stored school code and id runs alongside a server request, and a good
 * reply is written back into Room and drawn. With no network, a reply other than 200 or 401, or a
 * failed call, only the cached rows are drawn. Two shared fields feed the screen: monthdataList
 * holds per-month totals for the count grid, and yeardata holds per-day statuses for the calendar.
 * Swiping to another month rebuilds both views from these fields without a new request.
 */
package com.garnedor.intellinectsschool.intellitestschool.Parent.attendance;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import com.garnedor.intellinectsschool.intellitestschool.Constant;
import com.garnedor.intellinectsschool.intellitestschool.Network;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler;
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppDatabaseRoom;
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppExecutors;
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The calendar fragment exists only between onResume and onPause, because each resume builds a new
 * one and each pause removes it, so every visit starts from an uncolored calendar.
 */
public class ParentNewAttendanceActivity extends AppCompatActivity {

    ImageView iv_back;
    TextView header_text;
    /**
     * Replaced on every onResume; the network and cache callbacks color whichever instance is
     * current when they run, so SetCalendar always paints the fragment now on screen.
     */
    private CaldroidFragment caldroidFragment;
    /**
     * Month number from 1 to 12 (Calendar.MONTH plus one), set in onResume together with
     * currentYear. The cache and server paths always draw this month, not the month the user may
     * have swiped to.
     */
    private int currentMonth = 0;
    private int currentYear = 0;
    /**
     * Per-month totals read by onChangeMonth for the count grid; it is replaced whole by the
     * server's list or rebuilt from cached rows, never appended to.
     */
    private List<MonthlyAttendance> monthdataList = new ArrayList<>();
    /**
     * Rows last read from Room by getOfflineData; they are the source for both the cached totals
     * and the cached calendar days.
     */
    private List<MonthlyAttendance> monthRoomList = new ArrayList<>();
    GridView gv_attendance_color_count;
    AppDatabaseRoom appDatabaseRoom;
    /**
     * Rows read back from Room after a server reply; only whether it is empty is checked, to
     * decide on the error dialog.
     */
    ArrayList<MonthlyAttendance> tempRoomList = new ArrayList<>();
    /**
     * One DailyMain per month, holding that month's days with dates as dd-MM-yyyy strings;
     * populateCalendar searches it by month and year, and each load replaces it with a new list.
     */
    ArrayList<DailyMain> yeardata;
    /**
     * Status labels for the count grid; label i is shown beside entry i of the count list, so both
     * lists must keep the same order and length.
     */
    String[] attendanceNamesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parenet_new_attendance);

        // The order here fixes the count slots used everywhere: 0 present, 1 absent, 2 sick leave,
        // 3 half day, 4 extra curricular, 5 holiday, 6 other, 7 weekly off, 8 not marked, 9 late
        // admission.
        attendanceNamesList = new String[]{getResources().getString(R.string.str_present), getResources().getString(R.string.str_absent), getResources().getString(R.string.str_sick_leave),
                getResources().getString(R.string.str_half_day), getResources().getString(R.string.str_extra_curricular),
                getResources().getString(R.string.str_holiday), getResources().getString(R.string.str_other), getResources().getString(R.string.str_weekly_off), getResources().getString(R.string.attendance_not_marked), getResources().getString(R.string.late_admission)};

        // The back arrow closes the screen the same way finishing does, with no extra state saved.
        iv_back = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        header_text = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text);
        header_text.setText(getResources().getString(R.string.attendance));

        // The grid stays empty until a load or a month change gives it an AttendanceNewAdapter.
        gv_attendance_color_count = findViewById(R.id.gv_attendance_color_count);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the fragment here pairs with the new one built in onResume, so only one
        // calendar instance is ever attached to the container.
        getSupportFragmentManager().beginTransaction().remove(caldroidFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        caldroidFragment = new CaldroidFragment();

        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so adding one gives 1 to 12; that is the form compared
        // with the parsed month strings from the server and Room, e.g. a month string "3" matches
        // a currentMonth of 3.
        currentMonth = cal.get(Calendar.MONTH) + 1;
        currentYear = cal.get(Calendar.YEAR);
        args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
        // Swiping moves the calendar to another month, which reaches onChangeMonth and redraws the
        // counts and day colors from the data already held.
        args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
        args.putBoolean(CaldroidFragment.SQUARE_TEXT_VIEW_CELL, true);

        caldroidFragment.setArguments(args);

        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // Replace rather than add, so the container holds only this new calendar.
        t.replace(R.id.calendar, caldroidFragment);
        t.commit();

        // The listener has to be set on each new fragment, since the previous instance and its
        // listener were removed in onPause.
        caldroidFragment.setCaldroidListener(listener);

        // Emptied so that a month change before any data arrives draws no days left over from the
        // previous visit.
        yeardata = new ArrayList<>();

        //room db
        appDatabaseRoom = AppDatabaseRoom.getInstance(getApplicationContext());

        //ws
        getAttendanceDataWS();
    }

    //Caledar listener
    public CaldroidListener listener = new CaldroidListener() {
        @Override
        public void onSelectDate(Date date, View view) {
        }

        @Override
        public void onChangeMonth(int month, int year) {
            // Builds the counts for the month now shown; month is compared directly with the
            // stored month numbers, which use 1 to 12 like the MONTH argument passed in onResume.
            List<Integer>  monthStatusCountList = new ArrayList<>();

            // One slot per label, all starting at 0. Slots 8 (not marked) and 9 (late admission)
            // have no total field: they are counted from the days.
            for(int i = 0; i <attendanceNamesList.length;i++)
            {
                monthStatusCountList.add(0);
            }

            // Only the row whose month and year match is used.
            for (int i = 0; i < monthdataList.size(); i++) {
                // Integer.parseInt throws NumberFormatException on a non-numeric month or year,
                // and nothing here catches it. If several rows match, the last one's totals win.
                if (Integer.parseInt(monthdataList.get(i).month) == month && Integer.parseInt(monthdataList.get(i).year) == year) {
                    monthStatusCountList.set(0, monthdataList.get(i).totalPresentDays);
                    monthStatusCountList.set(1, monthdataList.get(i).totalAbsentDays);
                    monthStatusCountList.set(2, monthdataList.get(i).totalSickLeaves);
                    monthStatusCountList.set(3, monthdataList.get(i).totalHalfDays);
                    monthStatusCountList.set(4, monthdataList.get(i).totalExtraCurricularDays);
                    monthStatusCountList.set(5, monthdataList.get(i).totalHoliday);
                    monthStatusCountList.set(6, monthdataList.get(i).totalOtherDays);
                    monthStatusCountList.set(7, monthdataList.get(i).totalWeeklyoff);
                    monthStatusCountList.set(8, monthdataList.get(i).countDays(""));
                    monthStatusCountList.set(9, monthdataList.get(i).countDays("la"));
                }
            }

            // A fresh adapter is built on every month change, so the grid always shows the counts
            // just computed, all zeros when no row matches.
            gv_attendance_color_count.setAdapter(new AttendanceNewAdapter(ParentNewAttendanceActivity.this,attendanceNamesList,monthStatusCountList));
            // Uses the yeardata held now; before any data has loaded it is empty, and the new
            // month is drawn with no colors.
            populateCalendar(yeardata, month, year);
        }

        @Override
        public void onLongClickDate(Date date, View view) {

        }

        @Override
        public void onCaldroidViewCreated() {

        }
    };

    /**
     * Turns a yyyy-MM-dd string into the dd-MM-yyyy form that SetCalendar parses; on a
     * ParseException it only prints the trace and returns null.
     */
    public String changeDateFormat(String isDate) {
        String changedDate = null;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yyyy");

        try {
            Date cDate = df.parse(isDate);
            changedDate = df2.format(cDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return changedDate;
    }

    //----------------------------------------------------WS-----------------------------------------------------//
    private void getAttendanceDataWS() {
        // Every key falls back to an empty string when it is missing, and that empty value is what
        // gets sent to the server and used to look up Room rows.
        SharedPreferences app_preferences = getSharedPreferences(Constant.Companion.getAPP_NAME(), Context.MODE_PRIVATE);
        String token = app_preferences.getString(CommonConstant.TOKEN, "");
        String academic = app_preferences.getString(CommonConstant.ACADEMIC_YEAR, "");
        String school_codes = app_preferences.getString(CommonConstant.SCHOOL_CODE, "");
        String class_div = app_preferences.getString(CommonConstant.CLASS_DIV_ID, "");
        String intellinectId = app_preferences.getString("intellinectId", "");

        // Online: the cached rows are requested first and the server call is queued straight
        // after; neither waits for the other, and the server path later resets yeardata and
        // monthdataList itself.
        if (Network.isInternetAvailable(this)) {
            //offfline
            getOfflineData(school_codes, intellinectId, 0, "");
            //clear existing data
            monthdataList.clear();

            //ws
            HashMap<String, String> hashMap = new HashMap<>();
            // The request is a flat string map; platform is always sent as "mobile".
            hashMap.put("schoolcode", school_codes);
            hashMap.put("token", token);
            hashMap.put("academicYear", academic);
            hashMap.put("platform", "mobile");
            hashMap.put("classDivisionId", class_div);
            hashMap.put("intellinectid", intellinectId);

            // Enqueue runs the call in the background, and Retrofit on Android delivers onResponse
            // and onFailure on the main thread, where the views are touched.
            Call<AttendanceNewModel> attendanceCall = APIClient.Companion.getApiService3().getParentNewAttendance(hashMap);
            attendanceCall.enqueue(new Callback<AttendanceNewModel>() {
                @Override
                public void onResponse(Call<AttendanceNewModel> call, Response<AttendanceNewModel> response) {
                    // The body is null for a reply that is not successful, so it is only read
                    // after the 200 check.
                    AttendanceNewModel attendanceNewModel = response.body();
                    yeardata = new ArrayList<>();

                    // A 200 reply with a null body does nothing further, so whatever the cache
                    // read drew stays on screen.
                    if (response.code() == 200) {
                        if (attendanceNewModel != null) {
                            // Set at once so that swiping before the Room round trip finishes
                            // already uses the server's totals.
                            monthdataList = attendanceNewModel.data.monthlyAttendance;
                            //Management with room db
                            //1.Delete monthly table data
                            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The delete is limited to this school code and id, so stored
                                    // rows for other students stay.
                                    appDatabaseRoom.monthlyAttendanceDao().deleteMonthlyTable(school_codes, intellinectId);
                                }
                            });

                            //insert monthly table new data
                            monthRoomList = new ArrayList<>();
                            //2.Insert latest data
                            if (monthdataList.size() > 0) {
                                for (int i = 0; i < monthdataList.size(); i++) {
                                    // Each server month is copied into a new row tagged with the
                                    // school code and id, so that getAll with the same pair finds
                                    // it later.
                                    MonthlyAttendance monthlyAttendance = new MonthlyAttendance(monthdataList.get(i).year, monthdataList.get(i).month, monthdataList.get(i).monthName,
                                            monthdataList.get(i).totalPresentDays, monthdataList.get(i).totalHalfDays, monthdataList.get(i).totalExtraCurricularDays, monthdataList.get(i).totalOtherDays,
                                            monthdataList.get(i).totalAbsentDays, monthdataList.get(i).totalSickLeaves, monthdataList.get(i).totalWeeklyoff, monthdataList.get(i).totalHoliday, monthdataList.get(i).dateAttendanceDetails,
                                            school_codes, intellinectId);

                                    // One background insert task is queued per month.
                                    AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDatabaseRoom.monthlyAttendanceDao().insert(monthlyAttendance);
                                        }
                                    });
                                }
                            }

                            //Fetch data from room db
                            tempRoomList.clear();
                            // The read-back is queued after the delete and insert tasks; its only
                            // effect is the emptiness check, since drawing uses the server's list.
                            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    tempRoomList = (ArrayList<MonthlyAttendance>) appDatabaseRoom.monthlyAttendanceDao().getAll(school_codes, intellinectId);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The error dialog appears only when both the stored
                                            // rows and the server's list are empty. OK leaves the
                                            // screen.
                                            // A cached preview shown meanwhile does not replace the server's months or mix into its days.
                                            monthdataList = attendanceNewModel.data.monthlyAttendance;
                                            yeardata = new ArrayList<>();
                                            if (tempRoomList.size() == 0 && monthdataList.size() == 0) {
                                                //alert msg here
                                                new AlertDialog.Builder(ParentNewAttendanceActivity.this).
                                                        setMessage("Something went wrong, Try after some time").
                                                        setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                onBackPressed();
                                                            }
                                                        }).setIcon(getResources().getDrawable(R.drawable.ic_logo, null)).show();
                                            } else {
                                                // Counts are built for currentMonth and currentYear
                                                // from onResume, so the grid shows the month the
                                                // screen opened on, not one the user swiped to
                                                // meanwhile.
                                                List<Integer> monthStatusCountList = new ArrayList<>();
                                                for (int i = 0; i < attendanceNamesList.length; i++) {
                                                    monthStatusCountList.add(0);
                                                }

                                                for (int i = 0; i < monthdataList.size(); i++) {
                                                    if (Integer.parseInt(monthdataList.get(i).month) == (currentMonth) && Integer.parseInt(monthdataList.get(i).year) == currentYear) {
                                                        monthStatusCountList.set(0, monthdataList.get(i).totalPresentDays);
                                                        monthStatusCountList.set(1, monthdataList.get(i).totalAbsentDays);
                                                        monthStatusCountList.set(2, monthdataList.get(i).totalSickLeaves);
                                                        monthStatusCountList.set(3, monthdataList.get(i).totalHalfDays);
                                                        monthStatusCountList.set(4, monthdataList.get(i).totalExtraCurricularDays);
                                                        monthStatusCountList.set(5, monthdataList.get(i).totalHoliday);
                                                        monthStatusCountList.set(6, monthdataList.get(i).totalOtherDays);
                                                        monthStatusCountList.set(7, monthdataList.get(i).totalWeeklyoff);
                                                        monthStatusCountList.set(8, monthdataList.get(i).countDays(""));
                                                        monthStatusCountList.set(9, monthdataList.get(i).countDays("la"));
                                                    }
                                                }

                                                gv_attendance_color_count.setAdapter(new AttendanceNewAdapter(ParentNewAttendanceActivity.this, attendanceNamesList, monthStatusCountList));

                                                //Add api data to yeardata to set on calendar
                                                for (int i = 0; i < attendanceNewModel.data.monthlyAttendance.size(); i++) {
                                                    ArrayList<DailyDetails> mArrDailyDetails = new ArrayList<>();
                                                    List<MonthlyAttendance.DateAttendanceDetail> dateAttendanceDetails = attendanceNewModel.data.monthlyAttendance.get(i).dateAttendanceDetails;
                                                    for (int j = 0; j < dateAttendanceDetails.size(); j++) {
                                                        DailyDetails dailyDetails = new DailyDetails();
                                                        // The date is reformatted here because SetCalendar
                                                        // parses only dd-MM-yyyy.
                                                        dailyDetails.setDaily_date(changeDateFormat(dateAttendanceDetails.get(j).isDate));
                                                        dailyDetails.setStatus(dateAttendanceDetails.get(j).isAttendance);
                                                        mArrDailyDetails.add(dailyDetails);
                                                    }

                                                    DailyMain monthData = new DailyMain();
                                                    // Month and year are stored as ints, so
                                                    // populateCalendar can compare them as year * 12 +
                                                    // month.
                                                    monthData.setMonth(Integer.parseInt(attendanceNewModel.data.monthlyAttendance.get(i).month));
                                                    monthData.setYear(Integer.parseInt(attendanceNewModel.data.monthlyAttendance.get(i).year));
                                                    monthData.setMArrDailyDetails(mArrDailyDetails);
                                                    yeardata.add(monthData);
                                                }

                                                // Draws the month from onResume; other months get
                                                // colored when the user swipes to them through
                                                // onChangeMonth.
                                                populateCalendar(yeardata, currentMonth, currentYear);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    } else if (response.code() == 401) {
                        // A 401 goes to the shared handler; the screen keeps whatever the cache
                        // read drew.
                        HttpErrorHandler.Companion.handleNetworkError(ParentNewAttendanceActivity.this, response.code());
                    } else {
                        // Any other status falls back to the cached rows, the same as an offline
                        // start.
                        getOfflineData(school_codes, intellinectId, 1, response.code() + " ! " + response.message() + ", " + getString(R.string.error_msg));
                    }
                }

                @Override
                public void onFailure(Call<AttendanceNewModel> call, Throwable t) {
                    // A transport failure, such as a timeout, also falls back to the cached rows.
                    getOfflineData(school_codes, intellinectId, 1, t.getMessage() + ", " + getString(R.string.error_msg));
                }
            });
        } else {
            // Without a network only the cached rows are shown.
            getOfflineData(school_codes, intellinectId, 1, getString(R.string.no_internet));
        }
    }

    /**
     * Reads this student's stored months off the main thread, then on the main thread rebuilds the
     * totals and the calendar days from them for currentMonth and currentYear.
     */
    private void getOfflineData(String schoolCode, String garnedorId, int flagNoData, String msg) {
        monthRoomList = new ArrayList<>();
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                /*offline code*/
                List<MonthlyAttendance> roomRows = appDatabaseRoom.monthlyAttendanceDao().getAll(schoolCode, garnedorId);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fields are replaced here on the main thread, where the server's reply is handled too.
                        monthRoomList = roomRows;
                        // Reset before filling, so only the cached months are in it once this
                        // finishes.
                        yeardata = new ArrayList<>();
                        // With no stored rows, monthdataList and the count grid are left as they
                        // were, and the calendar is redrawn with an empty yeardata, so no days get
                        // colored.
                        if (monthRoomList.size() > 0) {/*offline code*/
                            //Set monthly Attendance status count
                            monthdataList = new ArrayList<>();
                            for(int i =  0; i<monthRoomList.size(); i++)
                            {
                                MonthlyAttendance monthlyAttendance = new MonthlyAttendance(monthRoomList.get(i).year, monthRoomList.get(i).month, monthRoomList.get(i).monthName,
                                        monthRoomList.get(i).totalPresentDays, monthRoomList.get(i).totalHalfDays, monthRoomList.get(i).totalExtraCurricularDays, monthRoomList.get(i).totalOtherDays,
                                        monthRoomList.get(i).totalAbsentDays, monthRoomList.get(i).totalSickLeaves, monthRoomList.get(i).totalWeeklyoff, monthRoomList.get(i).totalHoliday, monthRoomList.get(i).dateAttendanceDetails,
                                        monthRoomList.get(i).school_code, monthRoomList.get(i).garnedor_id);

                                monthdataList.add(monthlyAttendance);
                            }

                            List<Integer> monthStatusCountList = new ArrayList<>();
                            for(int i = 0; i <attendanceNamesList.length;i++)
                            {
                                monthStatusCountList.add(0);
                            }

                            // Same slot mapping as in onChangeMonth, applied to the month the
                            // screen opened on.
                            for (int i = 0; i < monthdataList.size(); i++) {
                                if (Integer.parseInt(monthdataList.get(i).month) == (currentMonth) && Integer.parseInt(monthdataList.get(i).year) == currentYear) {
                                    monthStatusCountList.set(0, monthdataList.get(i).totalPresentDays);
                                    monthStatusCountList.set(1, monthdataList.get(i).totalAbsentDays);
                                    monthStatusCountList.set(2, monthdataList.get(i).totalSickLeaves);
                                    monthStatusCountList.set(3, monthdataList.get(i).totalHalfDays);
                                    monthStatusCountList.set(4, monthdataList.get(i).totalExtraCurricularDays);
                                    monthStatusCountList.set(5, monthdataList.get(i).totalHoliday);
                                    monthStatusCountList.set(6, monthdataList.get(i).totalOtherDays);
                                    monthStatusCountList.set(7, monthdataList.get(i).totalWeeklyoff);
                                    monthStatusCountList.set(8, monthdataList.get(i).countDays(""));
                                    monthStatusCountList.set(9, monthdataList.get(i).countDays("la"));
                                }
                            }

                            gv_attendance_color_count.setAdapter(new AttendanceNewAdapter(ParentNewAttendanceActivity.this, attendanceNamesList, monthStatusCountList));

                            //Add room db data to yeardata to set on calendar
                            for (int i = 0; i < monthRoomList.size(); i++) {
                                ArrayList<DailyDetails> mArrDailyDetails = new ArrayList<>();
                                List<MonthlyAttendance.DateAttendanceDetail> dateAttendanceDetails = monthRoomList.get(i).dateAttendanceDetails;
                                for (int j = 0; j < dateAttendanceDetails.size(); j++) {
                                    DailyDetails dailyDetails = new DailyDetails();
                                    // Stored dates are in the server's yyyy-MM-dd form and are
                                    // converted here the same way as server data.
                                    dailyDetails.setDaily_date(changeDateFormat(dateAttendanceDetails.get(j).isDate));
                                    dailyDetails.setStatus(dateAttendanceDetails.get(j).isAttendance);
                                    mArrDailyDetails.add(dailyDetails);
                                }

                                DailyMain monthData = new DailyMain();
                                monthData.setMonth(Integer.parseInt(monthRoomList.get(i).month));
                                monthData.setYear(Integer.parseInt(monthRoomList.get(i).year));
                                monthData.setMArrDailyDetails(mArrDailyDetails);
                                yeardata.add(monthData);
                            }
                            populateCalendar(yeardata, currentMonth, currentYear);

                        } else {/*offline code*/
                            // Nothing is cached, so this refreshes the calendar with no colored
                            // days.
                            populateCalendar(yeardata, currentMonth, currentYear);
                        }
                    }
                });
            }
        });
    }

    /**
     * Finds the requested month and its two neighbours in yeardata by counting months as year * 12
     * + month. E.g. for December of year Y, current is Y*12+12, and January of Y+1 gives
     * (Y+1)*12+1 = Y*12+13, which is current+1.
     */
    private void populateCalendar(ArrayList<DailyMain> yeardata, int currentMonth, int currentYear) {
        int current = currentYear * 12 + currentMonth;
        ArrayList<DailyDetails> arrMonth = new ArrayList<>();
        ArrayList<DailyDetails> pra_arrMonth = new ArrayList<>();
        ArrayList<DailyDetails> next_arrMonth = new ArrayList<>();

        for (int i = 0; i < yeardata.size(); i++) {
            int month = yeardata.get(i).getYear() * 12 + yeardata.get(i).getMonth();
            // If no entry matches, arrMonth stays an empty list, so SetCalendar still clears the
            // neighbours and refreshes.
            if (month == current) {
                arrMonth = yeardata.get(i).getMArrDailyDetails();
            }
            // Neighbours are matched with their year, so December's next is January of the next year.
            if (month == current + 1) {
                next_arrMonth = yeardata.get(i).getMArrDailyDetails();
            }
            if (month == current - 1) {
                pra_arrMonth = yeardata.get(i).getMArrDailyDetails();
            }
        }
        // arrMonth can be null only when a matching DailyMain holds a null day list; then nothing
        // is cleared or refreshed.
        if (arrMonth != null) {
            SetCalendar(arrMonth, currentMonth, next_arrMonth, pra_arrMonth);
        }
    }

    /**
     * First clears the colors of the neighbouring months' days, then colors each day of the shown
     * month by its status, then refreshes the calendar view.
     */
    private void SetCalendar(ArrayList<DailyDetails> arrAttendance, int currentMonth, ArrayList<DailyDetails> next_arrMonth, ArrayList<DailyDetails> pra_arrMonth) {
        try {
            //next month date

            for (int i = 0; i < next_arrMonth.size(); i++) {
                // Dates are parsed with the fixed dd-MM-yyyy pattern and an English locale,
                // matching what changeDateFormat produces.
                DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date valuesdate = format.parse(next_arrMonth.get(i).getDaily_date());

                // A neighbour's days were colored while that month was on screen, so clearing them
                // here leaves them plain while another month is shown.
                caldroidFragment.clearBackgroundDrawableForDate(valuesdate);
                caldroidFragment.clearTextColorForDate(valuesdate);
            }

            //Previous month date
            for (int i = 0; i < pra_arrMonth.size(); i++) {
                DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date valuesdate = format.parse(pra_arrMonth.get(i).getDaily_date());

                caldroidFragment.clearBackgroundDrawableForDate(valuesdate);
                caldroidFragment.clearTextColorForDate(valuesdate);
            }


            //current month date
            //Set background and text color by attendance status
            ColorDrawable dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.attendance_not_take, null));
            // Holds a color resource id, as the R.color values assigned below, not a resolved
            // color; it stays 0 until the first day matches a code.
            int textcolor = 0;

            for (int i = 0; i < arrAttendance.size(); i++) {
                DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date valuesdate = format.parse(arrAttendance.get(i).getDaily_date());

                // Codes are matched case-insensitively: "p" present, "a" absent, "s" sick leave,
                // "hd" half day, "e" extra curricular, "h" holiday, "o" other, "w" weekly off,
                // "la" late admission. A code matching no branch keeps the drawable and text color
                // from the previous day. Before any match, those are the not-taken color and 0.
                // A missing status is taken as empty, so the day gets the not-taken color below.
                String status = arrAttendance.get(i).getStatus() == null ? "" : arrAttendance.get(i).getStatus();
                // Guards against painting when no calendar instance exists; the code assignments
                // and the painting both run only inside this check.
                if (caldroidFragment != null) {
                    if (status.equalsIgnoreCase("p")) {
                        dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.present, null));
                        textcolor = R.color.black;
                    } else if (status.equalsIgnoreCase("h")) {
                        dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.holiday, null));
                        textcolor = R.color.white;
                    } else if (status.equalsIgnoreCase("w")) {
                        dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.weekly_off, null));
                        textcolor = R.color.white;
                    } else if (status.equalsIgnoreCase("s")) {
                        dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.sick_leave, null));
                        textcolor = R.color.white;
                    } else if (status.equalsIgnoreCase("a")) {
                        dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.absent, null));
                        textcolor = R.color.white;
                    } else if (status.equalsIgnoreCase("e")) {
                        dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.extra_curricular, null));
                        textcolor = R.color.white;
                    } else if (status.equalsIgnoreCase("o")) {
                        dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.other, null));
                        textcolor = R.color.white;
                    } else if (status.equalsIgnoreCase("hd")) {
                        dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.half_day, null));
                        textcolor = R.color.white;
                    } else if (status.equalsIgnoreCase("la")){
                        dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.late_admission, null));
                        textcolor = R.color.white;
                    } else if (status.equalsIgnoreCase("1")) {
                        dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.hometoolbarcolor, null));
                        textcolor = R.color.black;
                    } else if (status.equalsIgnoreCase("") || status.isEmpty() || status == null) {
                        dayBackground = new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.attendance_not_take, null));
                        textcolor = R.color.black;
                    }
                    // Applied for every day, so a day whose code matched no branch gets the
                    // previous day's drawable and text color.
                    caldroidFragment.setBackgroundDrawableForDate(dayBackground, valuesdate);
                    caldroidFragment.setTextColorForDate(textcolor, valuesdate);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a date string that will not parse, ends the loop early; days
            // after it keep the colors they had.
            e.printStackTrace();
        }
        // Runs outside the try, so the colors set before any exception still show on screen.
        caldroidFragment.refreshView();
    }

}
