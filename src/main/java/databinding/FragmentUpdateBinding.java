/*
 * Looks up the update form's title field, priority spinner and description field once, by id, when
 * the binding is made, so UpdateFragment reads them as plain fields.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.drateria.pomodorotimer.R;

/**
 * The binding of fragment_update: the item's title, priority and description.
 */
public class FragmentUpdateBinding extends ViewDataBinding {
    public final EditText currentTitleEt;
    public final Spinner currentPrioritiesSpinner;
    public final EditText currentDescriptionEt;

    public FragmentUpdateBinding(View root) {
        super(root);
        // findViewById gives null when the layout lacks an id, and the field then stays null.
        this.currentTitleEt = root.findViewById(R.id.current_title_et);
        this.currentPrioritiesSpinner = root.findViewById(R.id.current_priorities_spinner);
        this.currentDescriptionEt = root.findViewById(R.id.current_description_et);
    }
}
