/*
 * Holds the message thread count label and whether it is shown.
 */
package app.persondetail

data class PersonContactViewProperty(
    val isMessageThreadCountVisible: Boolean,
    val messageThreadCountText: String,
)
