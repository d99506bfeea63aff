/*
 * Holds the class-group attendance screen's progress bar, group list and error text as final,
 * non-null references. A subclass passes them, with the root, to the protected constructor once it
 * has found them.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed holder for the views of activity_new_class_group_attendance. */
public abstract class ActivityNewClassGroupAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvClassGroupList;

  @NonNull
  public final TextView tvError;

  /**
   * Arguments follow field order, not layout order, so a subclass must pass each view into its
   * matching position.
   */
  protected ActivityNewClassGroupAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView rvClassGroupList, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvClassGroupList = rvClassGroupList;
    this.tvError = tvError;
  }
}
