package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of teacher_class_list_principal; the issue that brings its screen adds the view fields. */
public abstract class TeacherClassListPrincipalBinding extends ViewDataBinding {
  protected TeacherClassListPrincipalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
