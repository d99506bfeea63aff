/*
 * Exposes four text views of one evalution_list row, named for exam, subject, marks and grade, as
 * final typed fields set once by a subclass.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of evalution_list. */
public abstract class EvalutionListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvMarks;

  @NonNull
  public final TextView tvGrade;

  /**
   * The four views arrive in the same order as the fields and are stored unchanged.
   */
  protected EvalutionListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvExamName, TextView tvSubjectName, TextView tvMarks, TextView tvGrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExamName = tvExamName;
    this.tvSubjectName = tvSubjectName;
    this.tvMarks = tvMarks;
    this.tvGrade = tvGrade;
  }
}
