/*
 * A closed set of the ways an evaluation's user appears: a named user with an id, a removed user,
 * or an automatic evaluation.
 */
package app.evaluation

sealed interface EvaluationUser {
    data class WithUserInfo(
        val userNameAndDepartmentNameText: String,
        val userId: String
    ) : EvaluationUser

    data class RemovedUser(val displayText: String) : EvaluationUser

    data class AutoEvaluated(val displayText: String) : EvaluationUser
}
