package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of event_list_item; the issue that brings its screen adds the view fields. */
public abstract class EventListItemBinding extends ViewDataBinding {
  protected EventListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
