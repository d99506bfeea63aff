/*
 * Declares typed references to the event screen's progress bar, event list and error text. A
 * subclass finds each view in the inflated tree and passes all three, with the root, to the
 * protected constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed holder for the views of activity_events. */
public abstract class ActivityEventsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView tvError;

  /**
   * Each field is final and is assigned only here, so a reference stays fixed for the life of the
   * binding.
   */
  protected ActivityEventsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView rvEvents, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvEvents = rvEvents;
    this.tvError = tvError;
  }
}
