// Stand-in for androidx.databinding's DataBinderMapper (no registry here serves a usable data binding
// runtime): getDataBinder() builds the binding of an inflated layout, collectDependencies() names
// other mappers.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /**
     * Unlike androidx's getDataBinder, this one takes no DataBindingComponent argument.
     */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public List collectDependencies() {
        return Collections.emptyList();
    }
}
