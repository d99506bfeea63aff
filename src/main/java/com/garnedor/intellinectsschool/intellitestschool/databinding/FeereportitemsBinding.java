/*
 * Keeps the four text views of a feereportitems row, for student name and the total, paid and
 * outstanding amounts, as final fields that a subclass supplies once.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of feereportitems. */
public abstract class FeereportitemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOutstanding;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Parameters are in alphabetical field order, outstanding first, which differs from the slot
   * order the subclass uses.
   */
  protected FeereportitemsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvOutstanding, TextView tvPaidAmount, TextView tvStudentName, TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOutstanding = tvOutstanding;
    this.tvPaidAmount = tvPaidAmount;
    this.tvStudentName = tvStudentName;
    this.tvTotalAmount = tvTotalAmount;
  }
}
