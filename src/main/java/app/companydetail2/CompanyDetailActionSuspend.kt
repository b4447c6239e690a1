/*
 * Calls the given suspending action with the input and returns once it finishes.
 */
package app.companydetail2

suspend fun companyDetailActionSuspend(
    action: suspend (String) -> Unit,
    input: String
) {
    action(input)
}
