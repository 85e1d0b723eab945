/*
 * Builds and shows a colour-grid dialog when the attached view is clicked. One colors list feeds
 * both the ColorGridAdapter shown in the dialog's RecyclerView and a ColorPickerDialog that is
 * never shown here. The positive button's ConfirmColorListener receives both of them, and
 * ColorCallback carries ColorPickedAction into the picker dialog. Button text colours are set only
 * after show.
 */
package app.timer

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.github.dhaval2404.colorpicker.model.ColorShape
import com.google.android.flexbox.FlexboxLayoutManager
import com.drateria.pomodorotimer.Alaram_Activity
import com.drateria.pomodorotimer.R

import adapters.ColorGridAdapter
import alert.DialogParams
import callbacks.ColorCallback
import callbacks.ConfirmColorListener
import dialogs.DialogBuilder
import picker.ColorPickerDialog

/**
 * Opens a "Pick Theme" dialog with a fixed colour grid. The chosen colour reaches
 * ColorPickedAction, which gets the activity, imageBox and mainLayout.
 */
class ThemePickerClickListener(
    private val activity: Alaram_Activity,
    private val imageBox: ImageView,
    private val mainLayout: ConstraintLayout
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // default dialog title, replaced by "Pick Theme" below
        activity.getString(2132017242)
        // Both button labels come from string resources and are reused for the picker dialog and
        // the visible dialog, so the two use the same wording.
        val positiveText = activity.getString(2132017241)
        val negativeText = activity.getString(2132017240)
        val shape = ColorShape.SQAURE
        // list of all colors available for picker
        val colors = arrayListOf(
            "#32B67A",
            "#F4C7EE",
            "#055A5B",
            "#E75153",
            "#12162D",
            "#7DE0E6",
            "#FB9B2A",
            "#ff7979",
            "#343B3F",
            "#9357A9",
            "#0D4CBE",
            "#badc58"
        )
        val colorCallback = ColorCallback(ColorPickedAction(activity, imageBox, mainLayout), 1)
        // This dialog is not displayed here; it only reaches ConfirmColorListener, which pairs it
        // with the adapter.
        val pickerDialog = ColorPickerDialog(activity, "Pick Theme", positiveText, negativeText, colorCallback, colors)

        val builder = DialogBuilder(activity)
        val params = builder.params as DialogParams
        params.title = "Pick Theme"
        params.negativeButtonText = negativeText
        params.negativeButtonListener = null
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied; the inflated view is then handed to the dialog as its body.
        val dialogView = LayoutInflater.from(activity).inflate(2131558456, null) as View
        params.view = dialogView

        // Receives the same colors list that was passed to ColorPickerDialog above.
        val adapter = ColorGridAdapter(colors)
        adapter.colorShape = shape
        adapter.tickColorPerCard = false
        val recyclerView = dialogView.findViewById<RecyclerView>(2131362089)
        // Fixed size lets RecyclerView skip a relayout when the adapter's contents change, and
        // FlexboxLayoutManager wraps the twelve swatches into rows.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = FlexboxLayoutManager(activity)
        recyclerView.adapter = adapter

        val confirmListener = ConfirmColorListener(adapter, pickerDialog)
        params.positiveButtonText = positiveText
        params.positiveButtonListener = confirmListener

        val dialog = builder.create()
        dialog.show()

        // tint the dialog buttons
        val positiveColor = ContextCompat.getColor(dialog.context, R.color.picker_positive_text)
        // Tinting happens after show(), and the safe calls skip any button that the controller
        // reports as null.
        val controller = dialog.controller
        val positiveButton: TextView? = controller.positiveButton
        positiveButton?.setTextColor(positiveColor)
        val negativeColor = ContextCompat.getColor(dialog.context, R.color.picker_negative_text)
        val negativeButton: TextView? = controller.negativeButton
        negativeButton?.setTextColor(negativeColor)
    }

}
