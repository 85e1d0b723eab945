// Stand-in for the colour picker library's ColorPickerDialog: keeps the callback that receives the chosen colour.
package picker;

import android.content.Context;

import java.util.List;

import callbacks.ColorCallback;

public final class ColorPickerDialog {
    public final ColorCallback colorCallback;

    /**
     * Keeps only the callback; the library dialog uses the title, buttons and colours.
     */
    public ColorPickerDialog(Context context, String title, String positiveButton, String negativeButton,
            ColorCallback colorCallback, List<String> colors) {
        this.colorCallback = colorCallback;
    }
}
