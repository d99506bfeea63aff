/*
 * Gathers the payment screen's views: a tab strip, two recycler lists each with its own
 * LinearLayout, a third LinearLayout and a progress bar. Each field is final and is set once by
 * the protected constructor, which a subclass calls after finding every view in the inflated tree.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

/** Typed holder for the views of activity_intellipay. */
public abstract class ActivityIntellipayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ndaLayout;

  @NonNull
  public final RecyclerView notPaidRecycler;

  @NonNull
  public final LinearLayout notpaidLayout;

  @NonNull
  public final RecyclerView partialPaidRecycler;

  @NonNull
  public final LinearLayout partialpaidLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Arguments follow field order, which is alphabetical by name, so callers must match positions
   * exactly. Three LinearLayouts and two RecyclerViews share types, so a swapped argument would
   * still compile.
   */
  protected ActivityIntellipayBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ndaLayout, RecyclerView notPaidRecycler, LinearLayout notpaidLayout, RecyclerView partialPaidRecycler, LinearLayout partialpaidLayout, ProgressBar progressBar, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ndaLayout = ndaLayout;
    this.notPaidRecycler = notPaidRecycler;
    this.notpaidLayout = notpaidLayout;
    this.partialPaidRecycler = partialPaidRecycler;
    this.partialpaidLayout = partialpaidLayout;
    this.progressBar = progressBar;
    this.tabs = tabs;
  }
}
