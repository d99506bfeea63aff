/*
 * Holds the date, place and title text views of one event_list_item row as final fields that a
 * subclass fills once through the constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of event_list_item. */
public abstract class EventListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventPlace;

  @NonNull
  public final TextView tvEventTitle;

  /**
   * Parameters come in name order (date, place, title), which callers must match.
   */
  protected EventListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEventDate, TextView tvEventPlace, TextView tvEventTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEventDate = tvEventDate;
    this.tvEventPlace = tvEventPlace;
    this.tvEventTitle = tvEventTitle;
  }
}
