/*
 * Holds the single TextView of row_classgroup_list, set once by the subclass constructor from its
 * mapped slot.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of row_classgroup_list. */
public abstract class RowClassgroupListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClassGroupName;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
   */
  protected RowClassgroupListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClassGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClassGroupName = tvClassGroupName;
  }
}
