// Stands in for appcompat SearchView's package-private onItemSelected(position): rewrites the query from the selected suggestion without submitting.
package app.ui.select

import androidx.appcompat.widget.SearchView

fun SearchView.q(position: Int) {
    val adapter = suggestionsAdapter ?: return
    val cursor = adapter.cursor ?: return
    if (cursor.moveToPosition(position)) {
        setQuery(adapter.convertToString(cursor) ?: query, false)
    }
}
