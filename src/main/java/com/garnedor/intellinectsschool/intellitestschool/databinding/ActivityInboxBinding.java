/*
 * Holds the inbox screen's TabLayout as a final, non-null reference, which a subclass finds in the
 * inflated tree and passes with the root to the protected constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

/** Typed holder for the views of activity_inbox. */
public abstract class ActivityInboxBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  protected ActivityInboxBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
  }
}
