package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of activity_events; the issue that brings its screen adds the view fields. */
public abstract class ActivityEventsBinding extends ViewDataBinding {
  protected ActivityEventsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
