/*
 * Exposes the eight views of fragment_book_request that screens reach, from the search field and
 * list to the swipe-refresh container and error text, as final typed fields a subclass supplies
 * once through the constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Typed holder for the views of fragment_book_request. */
public abstract class FragmentBookRequestBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBookRequest;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBookRequest;

  @NonNull
  public final SwipeRefreshLayout srlBookRequest;

  @NonNull
  public final TextView tvBookRequestError;

  /**
   * Parameters follow the alphabetical field order, cvBookRequest first and tvBookRequestError
   * last, and each argument goes unchanged into its field; _localFieldCount tells the parent how
   * many observable fields to track.
   */
  protected FragmentBookRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvBookRequest, EditText inputSearch, LinearLayout layoutMain, LinearLayout layoutSearch, ProgressBar progressBar, RecyclerView rvBookRequest, SwipeRefreshLayout srlBookRequest, TextView tvBookRequestError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBookRequest = cvBookRequest;
    this.inputSearch = inputSearch;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.rvBookRequest = rvBookRequest;
    this.srlBookRequest = srlBookRequest;
    this.tvBookRequestError = tvBookRequestError;
  }
}
