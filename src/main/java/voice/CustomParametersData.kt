/*
 * Incoming-call parameters whose id is served from userId, plus an optional recipient that the
 * interface does not declare.
 */
package voice

data class CustomParametersData(
    val recipient: String?,
    val userId: String,
    override val name: String?,
    override val department: String?
) : IncomingCallParameters {

    override val id: String get() = userId

    override fun toString(): String =
        "CustomParametersData(to=$recipient, id=$userId, name=$name, department=$department)"
}
