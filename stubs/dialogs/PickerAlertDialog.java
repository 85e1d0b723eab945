// Stand-in for the colour picker library's alert dialog: an androidx.appcompat AlertDialog whose controller gives its buttons.
package dialogs;

import android.content.Context;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public final class PickerAlertDialog extends AlertDialog {
    public final Controller controller = new Controller();

    PickerAlertDialog(Context context) {
        super(context);
    }

    /** The buttons exist once the dialog has been shown. */
    public final class Controller {
        public Button getPositiveButton() {
            return getButton(BUTTON_POSITIVE);
        }

        public Button getNegativeButton() {
            return getButton(BUTTON_NEGATIVE);
        }
    }
}
