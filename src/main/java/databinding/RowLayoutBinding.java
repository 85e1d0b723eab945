/*
 * Looks up one to-do row's background, title, description and priority indicator once, by id, when
 * the binding is made, so code that fills the row reads them as fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drateria.pomodorotimer.R;

/**
 * The binding of row_layout: one to-do row.
 */
public class RowLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rowBackground;
    public final TextView titleTxt;
    public final TextView descriptionTxt;
    public final CardView priorityIndicator;

    public RowLayoutBinding(View root) {
        super(root);
        // An id that is absent from the row layout leaves its field null, since findViewById
        // returns null.
        this.rowBackground = root.findViewById(R.id.row_background);
        this.titleTxt = root.findViewById(R.id.title_txt);
        this.descriptionTxt = root.findViewById(R.id.description_txt);
        this.priorityIndicator = root.findViewById(R.id.priority_indicator);
    }
}
