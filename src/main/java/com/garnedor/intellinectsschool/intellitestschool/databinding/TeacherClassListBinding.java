/*
 * Holds teacher_class_list's two TextViews as public final fields, set once by the subclass
 * constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of teacher_class_list. */
public abstract class TeacherClassListBinding extends ViewDataBinding {
  @NonNull
  public final TextView teacherClassName;

  @NonNull
  public final TextView teacherDivsionName;

  /**
   * The subclass passes slot 1 as teacherClassName and slot 2 as teacherDivsionName.
   */
  protected TeacherClassListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView teacherClassName, TextView teacherDivsionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teacherClassName = teacherClassName;
    this.teacherDivsionName = teacherDivsionName;
  }
}
