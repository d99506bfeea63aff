package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Holds the root of fragment_book_category; no screen here reads its views. */
public abstract class FragmentBookCategoryBinding extends ViewDataBinding {
  protected FragmentBookCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
