package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of school_profile_digital_summary; the issue that brings its screen adds the view fields. */
public abstract class SchoolProfileDigitalSummaryBinding extends ViewDataBinding {
  protected SchoolProfileDigitalSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
