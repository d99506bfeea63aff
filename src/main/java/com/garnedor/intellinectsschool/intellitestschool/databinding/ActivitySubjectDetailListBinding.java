/*
 * Gives screens direct, typed access to a progress bar, a recycler list and an error text; a
 * concrete subclass looks them up and passes them once to the constructor, which stores them in
 * final fields.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed holder for the views of activity_subject_detail_list. */
public abstract class ActivitySubjectDetailListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvQuestionBankList;

  @NonNull
  public final TextView tvQuestionBankError;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass shown
   * passes 0.
   */
  protected ActivitySubjectDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView rvQuestionBankList, TextView tvQuestionBankError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvQuestionBankList = rvQuestionBankList;
    this.tvQuestionBankError = tvQuestionBankError;
  }
}
