/*
 * Typed holder for the journal_for_student views: a tab strip, the journal list, a progress bar
 * and an error text. A subclass finds these views in the inflated layout and passes them to the
 * constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

/** Typed holder for the views of journal_for_student. */
public abstract class JournalForStudentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RecyclerView rvJournal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  /**
   * The views arrive already found, so this class does no lookup itself;
   * JournalForStudentBindingImpl passes slots 1–4 of its bindings array here.
   */
  protected JournalForStudentBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, RecyclerView rvJournal, ProgressBar progressBar, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.rvJournal = rvJournal;
    this.progressBar = progressBar;
    this.tvError = tvError;
  }
}
