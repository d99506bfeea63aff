/*
 * Holds the news screen's progress bar, news list and error text as final references. A subclass
 * finds them in the inflated tree and sets them once through the protected constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed holder for the views of activity_news. */
public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvError;

  /**
   * Parameters follow field order, so callers must pass the views in exactly this sequence.
   */
  protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView rvNews, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvNews = rvNews;
    this.tvError = tvError;
  }
}
