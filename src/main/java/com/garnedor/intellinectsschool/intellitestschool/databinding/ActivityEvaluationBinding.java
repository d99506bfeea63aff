/*
 * Exposes the list, progress bar and error text of activity_evaluation as typed fields, each set
 * once in the constructor. EvaluationActivity reads them to show results.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed holder for the views of activity_evaluation. */
public abstract class ActivityEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEvaluation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  /**
   * The argument order must match the casts that ActivityEvaluationBindingImpl passes.
   */
  protected ActivityEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvEvaluation, ProgressBar progressBar, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEvaluation = rvEvaluation;
    this.progressBar = progressBar;
    this.tvError = tvError;
  }
}
