package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of teacher_class_list_principal; no screen here reads its views. */
public abstract class TeacherClassListPrincipalBinding extends ViewDataBinding {
  protected TeacherClassListPrincipalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
