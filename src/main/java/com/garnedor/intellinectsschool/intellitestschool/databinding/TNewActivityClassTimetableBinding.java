package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of t_new_activity_class_timetable; the issue that brings its screen adds the view fields. */
public abstract class TNewActivityClassTimetableBinding extends ViewDataBinding {
  protected TNewActivityClassTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
