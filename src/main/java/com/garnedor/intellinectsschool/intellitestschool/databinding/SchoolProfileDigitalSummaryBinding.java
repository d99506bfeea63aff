/*
 * Holds the one TextView of school_profile_digital_summary as a public final field, set once by
 * the subclass.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of school_profile_digital_summary. */
public abstract class SchoolProfileDigitalSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvParentsOnApp;

  /**
   * The subclass passes mapBindings slot 1 here and 0 for _localFieldCount.
   */
  protected SchoolProfileDigitalSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvParentsOnApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvParentsOnApp = tvParentsOnApp;
  }
}
