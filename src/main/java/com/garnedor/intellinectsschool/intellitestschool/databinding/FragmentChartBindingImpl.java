/*
 * Locates the eighteen id-bearing views of the fragment_chart layout in one tree walk and hands
 * them to FragmentChartBinding. It then runs a rebind cycle that only resets a flag, because
 * nothing is bound. The static id table fixes each view's slot, and the private constructor casts
 * slots into the base constructor's parameter order. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnedor.intellinectsschool.intellitestschool.R;

public class FragmentChartBindingImpl extends FragmentChartBinding  {

    /**
     * There are no included layouts, so mapBindings receives null and fills only id slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 18 and slot 0 is the root RelativeLayout, so the array size is 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlChartMain, 1);
        sViewsWithIds.put(R.id.cvChartSpinner, 2);
        sViewsWithIds.put(R.id.tvChartAcademicYear, 3);
        sViewsWithIds.put(R.id.spChartAcademicYear, 4);
        sViewsWithIds.put(R.id.tvChartClass, 5);
        sViewsWithIds.put(R.id.spChartClass, 6);
        sViewsWithIds.put(R.id.tvChartCriteria, 7);
        sViewsWithIds.put(R.id.spChartCriteria, 8);
        sViewsWithIds.put(R.id.btnChartApply, 9);
        sViewsWithIds.put(R.id.tvChartName, 10);
        sViewsWithIds.put(R.id.piechart, 11);
        sViewsWithIds.put(R.id.rlChartTable, 12);
        sViewsWithIds.put(R.id.view1, 13);
        sViewsWithIds.put(R.id.llChartTableHeader, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.rvChartTable, 16);
        sViewsWithIds.put(R.id.tvChartError, 17);
        sViewsWithIds.put(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.progressBar, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order: the button is bindings[9] and the card
        // bindings[2], matching the table. The three spinners use slots 4, 6 and 8 and must not be
        // swapped, since all share one type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.github.mikephil.charting.charts.PieChart) bindings[11]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's marker tag on the root after mapBindings has used it; setRootTag
        // then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so this single bit stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any id and value, null included, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind; no view property is written.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no outside change can mark the binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
