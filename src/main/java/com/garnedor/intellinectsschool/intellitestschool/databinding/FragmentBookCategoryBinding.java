package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of fragment_book_category; the issue that brings its screen adds the view fields. */
public abstract class FragmentBookCategoryBinding extends ViewDataBinding {
  protected FragmentBookCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
