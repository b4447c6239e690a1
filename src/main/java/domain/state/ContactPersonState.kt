package domain.state

/**
 * Both cases carry position and name; only ContactPerson has a personId.
 */
sealed interface ContactPersonState {
    data class ContactPerson(
        val personId: String,
        val position: u80.Option<String>,
        val name: String,
    ) : ContactPersonState

    data class NoContactPerson(
        val position: u80.Option<String>,
        val name: String,
    ) : ContactPersonState
}
