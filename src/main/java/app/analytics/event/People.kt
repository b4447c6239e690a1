/*
 * Value holder for four user identity strings, with value equality.
 */
package app.analytics.event

data class People(
        val userId: String,
        val companyId: String,
        val name: String,
        val email: String,
)
