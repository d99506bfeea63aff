/*
 * Gives typed access to six views of parent_reply_layout as final fields: an EditText, a
 * LinearLayout, a ProgressBar and three TextViews. An implementing subclass supplies them through
 * the protected constructor in positional order, after the root and local field count, which go to
 * ViewDataBinding first. The three TextView parameters share a type, so swapping their order
 * compiles but binds the wrong views.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of parent_reply_layout. */
public abstract class ParentReplyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEnterMessage;

  @NonNull
  public final LinearLayout fragmentContainerParent1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAttachmentCount;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final TextView tvTitle;

  protected ParentReplyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etEnterMessage, LinearLayout fragmentContainerParent1, ProgressBar progressBar, TextView tvAttachmentCount, TextView tvMessageType, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEnterMessage = etEnterMessage;
    this.fragmentContainerParent1 = fragmentContainerParent1;
    this.progressBar = progressBar;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvMessageType = tvMessageType;
    this.tvTitle = tvTitle;
  }
}
