/*
 * Reacts to spinner or list selections in one listener, where kind picks the branch and decides
 * which type target is cast to. A wrong pairing of kind and target throws ClassCastException on
 * the first selection.
 */
package app.ui.select

import android.app.Application
import androidx.core.content.ContextCompat
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.widget.SearchView

// kind 0: popup list, kind 1: search suggestions, otherwise: colours the spinner's label
class SpinnerSelectionListener(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                // Skips -1, AdapterView's invalid position, so the popup's list selection is only
                // unhidden for a real item.
                if (position != -1) {
                    val dropDownList = (target as PopupListWindow).dropDownList
                    dropDownList?.setListSelectionHidden(false)
                }
            }
            1 -> {
                (target as SearchView).q(position)
            }
            else -> {
                val application = target as Application
                val label: TextView
                val colorRes: Int
                // Positions 0 to 2 each map to a colour resource applied to the first child, which
                // is the displayed label. For example, position 1 tints it with 2131100690, and
                // any other position returns without changing the colour.
                when (position) {
                    0 -> {
                        label = parent?.getChildAt(0) as TextView
                        colorRes = 2131100639
                    }
                    1 -> {
                        label = parent?.getChildAt(0) as TextView
                        colorRes = 2131100690
                    }
                    2 -> {
                        label = parent?.getChildAt(0) as TextView
                        colorRes = 2131099842
                    }
                    else -> return
                }
                label.setTextColor(ContextCompat.getColor(application, colorRes))
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    private fun clearAdapterView(parent: AdapterView<*>?) {
    }

    private fun releaseAdapterView(parent: AdapterView<*>?) {
    }

    private fun resetAdapterView(parent: AdapterView<*>?) {
    }

}
