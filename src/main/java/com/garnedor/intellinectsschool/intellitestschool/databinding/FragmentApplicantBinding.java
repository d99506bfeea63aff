package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of fragment_applicant; no screen here reads its views. */
public abstract class FragmentApplicantBinding extends ViewDataBinding {
  protected FragmentApplicantBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
