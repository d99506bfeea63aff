/*
 * Holds seven views of school_profile as public final fields set once by the subclass constructor:
 * a section container, a progress bar and five TextViews.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of school_profile. */
public abstract class SchoolProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSchoolProfileSections;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAcademicYear;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTotalStaff;

  @NonNull
  public final TextView tvTotalStudents;

  /**
   * Parameters follow field-name order. The subclass maps slot 3 to llSchoolProfileSections and
   * slot 1 to progressBar, so adding a view means changing both this parameter list and the
   * subclass's casts.
   */
  protected SchoolProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llSchoolProfileSections, ProgressBar progressBar, TextView tvAcademicYear, TextView tvError, TextView tvSchoolName, TextView tvTotalStaff, TextView tvTotalStudents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSchoolProfileSections = llSchoolProfileSections;
    this.progressBar = progressBar;
    this.tvAcademicYear = tvAcademicYear;
    this.tvError = tvError;
    this.tvSchoolName = tvSchoolName;
    this.tvTotalStaff = tvTotalStaff;
    this.tvTotalStudents = tvTotalStudents;
  }
}
