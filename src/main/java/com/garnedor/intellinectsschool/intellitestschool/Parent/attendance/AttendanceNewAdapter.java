/*
 * Feeds a list or grid of status rows. Row i takes COLORS[i], labels[i] and counts.get(i), so the
 * three sequences are matched by index only. The row count comes from labels, and each row view is
 * inflated once and then reused.
 */
package com.garnedor.intellinectsschool.intellitestschool.Parent.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnedor.intellinectsschool.intellitestschool.R;

import java.util.List;

/** The month's totals: per status its colour (as on the calendar), its label and its count, in the labels' order. */
public class AttendanceNewAdapter extends BaseAdapter {
    /**
     * Colour resources, ten entries, in the order the labels are given: index 0 colours the first
     * label, index 1 the second, and so on.
     */
    private static final int[] COLORS = {R.color.present, R.color.absent, R.color.sick_leave, R.color.half_day,
            R.color.extra_curricular, R.color.holiday, R.color.other, R.color.weekly_off, R.color.attendance_not_take,
            R.color.late_admission};
    private final Context context;
    private final String[] labels;
    private final List<Integer> counts;

    public AttendanceNewAdapter(Context context, String[] labels, List<Integer> counts) {
        this.context = context;
        this.labels = labels;
        this.counts = counts;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return counts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no identity beyond their place in the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view arrives non-null. Every view in it is set again below, so nothing from
        // its previous row survives.
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.attendance_count_item, parent, false);
        view.findViewById(R.id.v_status_color).setBackgroundColor(ContextCompat.getColor(context, COLORS[position]));
        ((TextView) view.findViewById(R.id.tv_status_name)).setText(labels[position]);
        ((TextView) view.findViewById(R.id.tv_status_count)).setText(String.valueOf(counts.get(position)));
        return view;
    }
}
