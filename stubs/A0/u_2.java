// Stand-in name for Room's RoomOpenHelper.ValidationResult.
package A0;

import androidx.room.RoomOpenHelper;

public class u_2 extends RoomOpenHelper.ValidationResult {
    public u_2(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
