/*
 * Serializable contract for incoming-call details: a required id and an optional name and
 * department.
 */
package voice

import java.io.Serializable

interface IncomingCallParameters : Serializable {

    val id: String

    val name: String?

    val department: String?
}
