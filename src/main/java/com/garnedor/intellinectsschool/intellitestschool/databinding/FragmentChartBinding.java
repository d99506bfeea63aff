/*
 * Holds typed, non-null handles to eighteen views of the fragment_chart layout, plus static
 * factories that inflate the layout or wrap an existing view. The views include three spinners
 * with three AppCompatTextViews, an apply button, a PieChart, a RecyclerView with a header row, an
 * error text and a progress bar. A concrete subclass finds the views and passes them to the
 * protected constructor, which fixes each in a final field. All factories end in a ViewDataBinding
 * helper keyed by R.layout.fragment_chart, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.garnedor.intellinectsschool.intellitestschool.R;

public abstract class FragmentChartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChartApply;

  @NonNull
  public final CardView cvChartSpinner;

  @NonNull
  public final LinearLayout llChartTableHeader;

  @NonNull
  public final PieChart piechart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlChartMain;

  @NonNull
  public final RelativeLayout rlChartTable;

  @NonNull
  public final RecyclerView rvChartTable;

  @NonNull
  public final AppCompatSpinner spChartAcademicYear;

  @NonNull
  public final AppCompatSpinner spChartClass;

  @NonNull
  public final AppCompatSpinner spChartCriteria;

  @NonNull
  public final AppCompatTextView tvChartAcademicYear;

  @NonNull
  public final AppCompatTextView tvChartClass;

  @NonNull
  public final AppCompatTextView tvChartCriteria;

  @NonNull
  public final TextView tvChartError;

  @NonNull
  public final AppCompatTextView tvChartName;

  /**
   * view1 and view2 are typed as plain View, so only base View methods are available without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The eighteen views arrive in field declaration order, which the subclass must follow when
   * casting its slots. Swapping two views of the same type, such as two of the three spinners,
   * would still compile.
   */
  protected FragmentChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnChartApply, CardView cvChartSpinner, LinearLayout llChartTableHeader,
      PieChart piechart, ProgressBar progressBar, RelativeLayout rlChartMain,
      RelativeLayout rlChartTable, RecyclerView rvChartTable, AppCompatSpinner spChartAcademicYear,
      AppCompatSpinner spChartClass, AppCompatSpinner spChartCriteria,
      AppCompatTextView tvChartAcademicYear, AppCompatTextView tvChartClass,
      AppCompatTextView tvChartCriteria, TextView tvChartError, AppCompatTextView tvChartName,
      View view1, View view2) {
    // The subclass passes 0 here, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChartApply = btnChartApply;
    this.cvChartSpinner = cvChartSpinner;
    this.llChartTableHeader = llChartTableHeader;
    this.piechart = piechart;
    this.progressBar = progressBar;
    this.rlChartMain = rlChartMain;
    this.rlChartTable = rlChartTable;
    this.rvChartTable = rvChartTable;
    this.spChartAcademicYear = spChartAcademicYear;
    this.spChartClass = spChartClass;
    this.spChartCriteria = spChartCriteria;
    this.tvChartAcademicYear = tvChartAcademicYear;
    this.tvChartClass = tvChartClass;
    this.tvChartCriteria = tvChartCriteria;
    this.tvChartError = tvChartError;
    this.tvChartName = tvChartName;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root, but the binding keeps the layout's own
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout_ attributes are not applied and the view is not
    // attached; the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating; it must be the root of a fragment_chart
   * layout for the cast to hold.
   */
  public static FragmentChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChartBinding)bind(component, view, R.layout.fragment_chart);
  }
}
