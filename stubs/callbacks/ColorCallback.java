// Stand-in for the colour picker library's colour listener: hands the chosen colour and its hex to the action.
package callbacks;

import kotlin.jvm.functions.Function2;

public final class ColorCallback {
    private final Function2 action;

    /** Kind 1, the theme picker's, is the only kind. */
    public ColorCallback(Function2 action, int kind) {
        this.action = action;
    }

    public void onColorSelected(int color, String colorHex) {
        action.invoke(color, colorHex);
    }
}
