package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of journal_for_student; the issue that brings its screen adds the view fields. */
public abstract class JournalForStudentBinding extends ViewDataBinding {
  protected JournalForStudentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
