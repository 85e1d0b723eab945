// Stand-in for the colour picker library's alert dialog builder: builds a real androidx.appcompat AlertDialog from its params.
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import alert.DialogParams;

public final class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public PickerAlertDialog create() {
        PickerAlertDialog dialog = new PickerAlertDialog(context);
        dialog.setTitle(params.title);
        dialog.setView(params.view);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        return dialog;
    }
}
