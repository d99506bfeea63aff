/*
 * Holds the learning screen's views: two CardViews, three RecyclerViews for topics, subjects and
 * the question bank, two TextViews and a progress bar. The final fields are filled once by the
 * protected constructor, which a subclass calls after finding the views.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed holder for the views of activity_l_m_s. */
public abstract class ActivityLMSBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLMSQuestionBank;

  @NonNull
  public final CardView cvLMSSubject;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLMSQuestionBank;

  @NonNull
  public final RecyclerView rvLMSSubject;

  @NonNull
  public final RecyclerView rvLMSTopic;

  @NonNull
  public final TextView tvLMSClassNameSubjectName;

  @NonNull
  public final TextView tvLMSSubjectError;

  /**
   * Parameters follow field order, which is alphabetical by name, not layout order. Three
   * RecyclerViews and two TextViews share types, so arguments placed in the wrong position still
   * compile and bind the wrong view.
   */
  protected ActivityLMSBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvLMSQuestionBank, CardView cvLMSSubject, ProgressBar progressBar, RecyclerView rvLMSQuestionBank, RecyclerView rvLMSSubject, RecyclerView rvLMSTopic, TextView tvLMSClassNameSubjectName, TextView tvLMSSubjectError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLMSQuestionBank = cvLMSQuestionBank;
    this.cvLMSSubject = cvLMSSubject;
    this.progressBar = progressBar;
    this.rvLMSQuestionBank = rvLMSQuestionBank;
    this.rvLMSSubject = rvLMSSubject;
    this.rvLMSTopic = rvLMSTopic;
    this.tvLMSClassNameSubjectName = tvLMSClassNameSubjectName;
    this.tvLMSSubjectError = tvLMSSubjectError;
  }
}
