package app.view.property

/** A row or view that shows a [viewProperty]; its tap runs the property's callback. */
interface ViewPropertyHolder {
    val viewProperty: CallbackViewProperty
}

/** What a tappable view shows with the action its tap runs, when it has one. */
interface CallbackViewProperty {
    val callback: (() -> Unit)?
}
