/*
 * Holds the four TextViews of school_profile_attendacne as public final fields, assigned once by
 * the subclass constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of school_profile_attendacne. */
public abstract class SchoolProfileAttendacneBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAbsent;

  @NonNull
  public final TextView tvAttendanceDate;

  @NonNull
  public final TextView tvNotMarked;

  @NonNull
  public final TextView tvPresent;

  /**
   * Views arrive in field-name order, not slot order: the subclass passes slot 3 as tvAbsent and
   * slot 1 as tvAttendanceDate.
   */
  protected SchoolProfileAttendacneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAbsent, TextView tvAttendanceDate, TextView tvNotMarked, TextView tvPresent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAbsent = tvAbsent;
    this.tvAttendanceDate = tvAttendanceDate;
    this.tvNotMarked = tvNotMarked;
    this.tvPresent = tvPresent;
  }
}
