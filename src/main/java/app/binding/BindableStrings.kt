package app.binding

import app.resources.ids.BindableString

/**
 * Wraps a card's text for binding as plain text (not a link); null stays an empty value.
 */
fun String?.toBindableString(): BindableString = BindableString(this, false)
