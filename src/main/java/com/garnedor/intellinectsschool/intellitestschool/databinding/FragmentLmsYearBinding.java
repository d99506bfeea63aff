/*
 * Holds typed, non-null handles to a RecyclerView and a TextView of the fragment_lms_year layout,
 * and static factories that inflate that layout or wrap an existing view. A subclass finds the two
 * views and passes them to the protected constructor, which fixes them in final fields. Every
 * factory ends in a ViewDataBinding helper keyed by R.layout.fragment_lms_year.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.intellinectsschool.intellitestschool.R;

public abstract class FragmentLmsYearBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMainLMSSubjectList;

  @NonNull
  public final TextView txtNoData;

  protected FragmentLmsYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMainLMSSubjectList, TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMainLMSSubjectList = rvMainLMSSubjectList;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static FragmentLmsYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root, while the binding keeps the layout's own
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLmsYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLmsYearBinding>inflateInternal(inflater, R.layout.fragment_lms_year, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLmsYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLmsYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout_ attributes are ignored and nothing is attached.
    return ViewDataBinding.<FragmentLmsYearBinding>inflateInternal(inflater, R.layout.fragment_lms_year, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of a fragment_lms_year layout.
   */
  public static FragmentLmsYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLmsYearBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLmsYearBinding)bind(component, view, R.layout.fragment_lms_year);
  }
}
