/*
 * Keeps the ViewPager and TabLayout of fragment_teachers_new as final fields. The implementing
 * subclass sets them once through the protected constructor, after ViewDataBinding records the
 * root and local field count.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Typed holder for the views of fragment_teachers_new. */
public abstract class FragmentTeachersNewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager container;

  @NonNull
  public final TabLayout tabs;

  protected FragmentTeachersNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager container, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabs = tabs;
  }
}
