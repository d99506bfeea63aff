/*
 * Holds t_class_listing_timetable's RecyclerView, two LinearLayouts and ProgressBar as public
 * final fields, assigned once by the subclass constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed holder for the views of t_class_listing_timetable. */
public abstract class TClassListingTimetableBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView classListRecyclerview;

  @NonNull
  public final LinearLayout liTeacherListAvailable;

  @NonNull
  public final LinearLayout liTeacherListUnavailable;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameters follow field-name order, not slot order: the subclass passes slot 2 as
   * classListRecyclerview and slot 1 as liTeacherListAvailable, so reordering either side breaks
   * the casts.
   */
  protected TClassListingTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView classListRecyclerview, LinearLayout liTeacherListAvailable, LinearLayout liTeacherListUnavailable, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classListRecyclerview = classListRecyclerview;
    this.liTeacherListAvailable = liTeacherListAvailable;
    this.liTeacherListUnavailable = liTeacherListUnavailable;
    this.progressBar = progressBar;
  }
}
