package app.state6

/**
 * joined is passed in on its own and is never worked out from joinedUsers here.
 */
class JoinState(
    val joinedUsers: ArrayList<ExistingSyncUser>,
    val joined: Boolean
)
