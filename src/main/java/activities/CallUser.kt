package activities

import java.io.Serializable

/**
 * Serializable, so it can be put into an Intent or Bundle. Name and department may be null.
 */
data class CallUser constructor(val userId: String, val userName: String?, val userDepartment: String?) : Serializable
