package app.ui.common

import listadapter.BaseListAdapter

/** Replaces a list's rows by its empty row with the picture [drawableRes] and the text [textRes]. */
fun BaseListAdapter.showEmpty(drawableRes: Int, textRes: Int) = setEmpty(drawableRes, textRes)
