// Stands in for androidx.databinding:databinding-runtime's DataBinderMapper (not served by any
// registry here): the members the generated mappers override.
package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

/** Finds the binding class of a layout from its id and the tag on its root. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
