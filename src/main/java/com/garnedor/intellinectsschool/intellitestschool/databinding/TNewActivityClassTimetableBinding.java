/*
 * Holds t_new_activity_class_timetable's ProgressBar and ViewPager as public final fields, set
 * once by the subclass constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/** Typed holder for the views of t_new_activity_class_timetable. */
public abstract class TNewActivityClassTimetableBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes slot 1 as progressBar and slot 2 as viewPager, with 0 local fields.
   */
  protected TNewActivityClassTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }
}
