/*
 * Holds show_student_list's RecyclerView, ProgressBar and error TextView as public final fields,
 * set once by the subclass constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed holder for the views of show_student_list. */
public abstract class ShowStudentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  /**
   * Parameters follow the subclass's slot order, 1 to 3: rvStudentList, progressBar, tvError. A
   * new view must be added at the same position on both sides.
   */
  protected ShowStudentListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvStudentList, ProgressBar progressBar, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStudentList = rvStudentList;
    this.progressBar = progressBar;
    this.tvError = tvError;
  }
}
