// Stand-in for the colour picker library's OK-button listener: hands the tapped colour to the picker dialog's callback.
package callbacks;

import android.content.DialogInterface;
import android.graphics.Color;

import adapters.ColorGridAdapter;
import picker.ColorPickerDialog;

public final class ConfirmColorListener implements DialogInterface.OnClickListener {
    private final ColorGridAdapter adapter;
    private final ColorPickerDialog pickerDialog;

    public ConfirmColorListener(ColorGridAdapter adapter, ColorPickerDialog pickerDialog) {
        this.adapter = adapter;
        this.pickerDialog = pickerDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // OK with no swatch tapped picks nothing.
        String hex = adapter.selectedColor;
        if (hex != null) {
            pickerDialog.colorCallback.onColorSelected(Color.parseColor(hex), hex);
        }
    }
}
