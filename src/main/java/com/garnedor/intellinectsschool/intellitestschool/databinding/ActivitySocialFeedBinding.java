package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of activity_social_feed; no screen here reads its views. */
public abstract class ActivitySocialFeedBinding extends ViewDataBinding {
  protected ActivitySocialFeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
