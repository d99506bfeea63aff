package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of activity_main_l_m_s_subject; no screen here reads its views. */
public abstract class ActivityMainLMSSubjectBinding extends ViewDataBinding {
  protected ActivityMainLMSSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
