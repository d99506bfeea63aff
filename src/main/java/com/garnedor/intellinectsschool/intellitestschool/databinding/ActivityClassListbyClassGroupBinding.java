/*
 * Gives typed access to the list, error text and progress bar of
 * activity_class_listby_class_group. Each is set once by the constructor and never reassigned.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of activity_class_listby_class_group. */
public abstract class ActivityClassListbyClassGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvClassList;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The parameter order must match the order of the casts the subclass passes to this constructor.
   */
  protected ActivityClassListbyClassGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvClassList, TextView tvError, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvClassList = rvClassList;
    this.tvError = tvError;
    this.progressBar = progressBar;
  }
}
