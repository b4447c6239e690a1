/*
 * Outcome of a company operation. CompanySuccess carries no data, and every failure also
 * implements ItemStateBase, so one type check covers all failures.
 */
package app.state

sealed interface CompanyResult {
    sealed interface ItemStateBase : CompanyResult

    object NetworkError : ItemStateBase

    object Unauthorized : ItemStateBase

    object Forbidden : ItemStateBase

    object NotFound : ItemStateBase

    object Maintenance : ItemStateBase

    object ServerError : ItemStateBase

    object CompanySuccess : CompanyResult

    object OtherError : ItemStateBase
}
