/*
 * A username and password pair, Serializable so it can be put into a Bundle or Intent extra.
 */
package app.signin2

import java.io.Serializable

class Credentials(
    val username: String,
    val password: String,
) : Serializable
