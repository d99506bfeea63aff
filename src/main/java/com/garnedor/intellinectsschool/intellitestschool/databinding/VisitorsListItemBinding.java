package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of visitors_list_item; no screen here reads its views. */
public abstract class VisitorsListItemBinding extends ViewDataBinding {
  protected VisitorsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
