// Stands in for appcompat's ListPopupWindow, whose drop-down list (DropDownListView) and its setListSelectionHidden are package-private.
package app.ui.select;

import android.content.Context;
import android.widget.ListView;

public class PopupListWindow {
    public DropDownList dropDownList;

    public static class DropDownList extends ListView {
        public boolean listSelectionHidden;

        public DropDownList(Context context) {
            super(context);
        }

        public void setListSelectionHidden(boolean hidden) {
            this.listSelectionHidden = hidden;
        }
    }
}
