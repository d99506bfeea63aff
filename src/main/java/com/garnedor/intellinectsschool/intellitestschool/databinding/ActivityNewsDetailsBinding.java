/*
 * Holds the news detail screen's date, details and title TextViews as final references. A subclass
 * supplies them once through the protected constructor after finding them in the inflated tree.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of activity_news_details. */
public abstract class ActivityNewsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsDetails;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * All three parameters are TextViews, so a wrong order compiles yet shows date, details or title
   * in the wrong place.
   */
  protected ActivityNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNewsDate, TextView tvNewsDetails, TextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNewsDate = tvNewsDate;
    this.tvNewsDetails = tvNewsDetails;
    this.tvNewsTitle = tvNewsTitle;
  }
}
