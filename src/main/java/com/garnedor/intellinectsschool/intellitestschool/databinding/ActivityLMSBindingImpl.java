/*
 * Finds the learning screen's eight views in an inflated tree and hands them to the abstract
 * holder. The public constructor has mapBindings fill a nine-slot array from sViewsWithIds, with
 * slot 0 kept for the root LinearLayout. The private constructor casts each slot into the
 * superclass argument it belongs to, stores the binding on the root and marks it dirty. Afterwards
 * invalidateAll sets the flag, hasPendingBindings reads it, and executeBindings clears it, all
 * under the instance lock.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnedor.intellinectsschool.intellitestschool.R;

public class ActivityLMSBindingImpl extends ActivityLMSBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order: tvLMSClassNameSubjectName 1, rvLMSTopic 2, cvLMSSubject 3, rvLMSSubject 4,
        // cvLMSQuestionBank 5, rvLMSQuestionBank 6, tvLMSSubjectError 7, progressBar 8.
        sViewsWithIds.put(R.id.tvLMSClassNameSubjectName, 1);
        sViewsWithIds.put(R.id.rvLMSTopic, 2);
        sViewsWithIds.put(R.id.cvLMSSubject, 3);
        sViewsWithIds.put(R.id.rvLMSSubject, 4);
        sViewsWithIds.put(R.id.cvLMSQuestionBank, 5);
        sViewsWithIds.put(R.id.rvLMSQuestionBank, 6);
        sViewsWithIds.put(R.id.tvLMSSubjectError, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLMSBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus eight mapped ids. It must rise when an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLMSBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read in superclass order. For example, cvLMSQuestionBank comes first from
        // slot 5, and tvLMSClassNameSubjectName comes second to last from slot 1. Both TextViews
        // and all three RecyclerViews are told apart only by slot number.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // A root of any type other than LinearLayout makes this cast throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so code holding only the view can reach it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, meaning one rebind is owed.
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
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views, so the rebind just resets the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
