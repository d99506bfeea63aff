/*
 * Exposes the ProgressBar, RecyclerView and TextView of fragment_parent_message as final fields.
 * The implementing subclass fills them once through the protected constructor, and ViewDataBinding
 * receives the root and local field count first.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed holder for the views of fragment_parent_message. */
public abstract class FragmentParentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvError;

  protected FragmentParentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView rvMessages, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvMessages = rvMessages;
    this.tvError = tvError;
  }
}
