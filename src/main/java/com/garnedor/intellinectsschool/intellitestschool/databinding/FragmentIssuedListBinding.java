/*
 * Holds typed, non-null handles to the progress bar, RecyclerView, SwipeRefreshLayout and error
 * TextView of the fragment_issued_list layout. It also offers static factories that inflate that
 * layout or wrap a view already inflated from it. The protected constructor fixes the four views
 * in final fields once a subclass has found them, and each factory ends in a ViewDataBinding
 * helper keyed by R.layout.fragment_issued_list.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnedor.intellinectsschool.intellitestschool.R;

public abstract class FragmentIssuedListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvIssuedList;

  @NonNull
  public final SwipeRefreshLayout srlIssuedList;

  @NonNull
  public final TextView tvIssuedListError;

  protected FragmentIssuedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView rvIssuedList, SwipeRefreshLayout srlIssuedList,
      TextView tvIssuedListError) {
    // The subclass passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvIssuedList = rvIssuedList;
    this.srlIssuedList = srlIssuedList;
    this.tvIssuedListError = tvIssuedListError;
  }

  @NonNull
  public static FragmentIssuedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root still leaves the binding pointing at the layout's own root view, not at
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIssuedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIssuedListBinding>inflateInternal(inflater, R.layout.fragment_issued_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIssuedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIssuedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML root's layout_ attributes are ignored and nothing is attached;
    // the caller adds getRoot() itself.
    return ViewDataBinding.<FragmentIssuedListBinding>inflateInternal(inflater, R.layout.fragment_issued_list, null, false, component);
  }

  /**
   * Wraps an existing view; it must be the root of a fragment_issued_list layout for the cast to
   * hold.
   */
  public static FragmentIssuedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIssuedListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIssuedListBinding)bind(component, view, R.layout.fragment_issued_list);
  }
}
