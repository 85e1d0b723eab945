// Stand-in for the alert dialog parameters that the colour picker library's dialog builder holds.
package alert;

import android.content.DialogInterface;
import android.view.View;

public final class DialogParams {
    public CharSequence title;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
