/*
 * Holds typed references to seven views of fragment_student_profile_data, six TextViews and one
 * ProgressBar, as final fields. The implementing subclass hands them to the protected constructor
 * in a fixed positional order, so swapping two TextView arguments would compile yet bind the wrong
 * views. ViewDataBinding stores the root and local field count before the fields are assigned.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of fragment_student_profile_data. */
public abstract class FragmentStudentProfileDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvRollNo;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvBloodGroup;

  @NonNull
  public final TextView tvFatherName;

  @NonNull
  public final ProgressBar progressBar;

  protected FragmentStudentProfileDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvStudentName, TextView tvClassName, TextView tvRollNo, TextView tvDob, TextView tvBloodGroup, TextView tvFatherName, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStudentName = tvStudentName;
    this.tvClassName = tvClassName;
    this.tvRollNo = tvRollNo;
    this.tvDob = tvDob;
    this.tvBloodGroup = tvBloodGroup;
    this.tvFatherName = tvFatherName;
    this.progressBar = progressBar;
  }
}
