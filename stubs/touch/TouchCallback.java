// Stand-in for recyclerview's ItemTouchHelper.Callback with its cached maximum scroll speed (-1 until
// measured) as the public field current, as the callback folded into ListFragmentHolder sets it.
package touch;

import androidx.recyclerview.widget.ItemTouchHelper;

public abstract class TouchCallback extends ItemTouchHelper.Callback {
    public int current;
}
