package domain.state

/**
 * Both cases carry title and name; only ContactPerson has a personId.
 */
sealed interface ContactPersonState {
    data class ContactPerson(
        val personId: String,
        val title: u80.b_2<String>,
        val name: String,
    ) : ContactPersonState

    data class NoContactPerson(
        val title: u80.b_2<String>,
        val name: String,
    ) : ContactPersonState
}
