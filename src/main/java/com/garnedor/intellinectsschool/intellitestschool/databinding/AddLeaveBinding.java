package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of add_leave; no screen here reads its views. */
public abstract class AddLeaveBinding extends ViewDataBinding {
  protected AddLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
