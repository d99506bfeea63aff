/*
 * Holds typed, non-null handles to four views of the fragment_call layout and offers static
 * factories that inflate that layout or wrap a view already inflated from it. A concrete subclass
 * locates the views and passes them to the protected constructor, which fixes them in final
 * fields. Each factory ends in a ViewDataBinding helper keyed by R.layout.fragment_call.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garnedor.intellinectsschool.intellitestschool.R;

public abstract class FragmentCallBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager container;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  protected FragmentCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager container, LinearLayout fragmentContainer, ProgressBar progressBar,
      TabLayout tabs) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root, but the binding still refers to the
    // layout's own root view, not to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, R.layout.fragment_call, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout_ attributes are not applied and nothing is attached;
    // the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, R.layout.fragment_call, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the view must be the root of a fragment_call
   * layout for the cast to hold.
   */
  public static FragmentCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCallBinding)bind(component, view, R.layout.fragment_call);
  }
}
