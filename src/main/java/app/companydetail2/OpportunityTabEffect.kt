/*
 * Each call to invoke runs the held callback once, synchronously.
 */
package app.companydetail2

import kotlinx.coroutines.CoroutineScope

class OpportunityTabEffect(
    private val onInvoke: () -> Unit
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        onInvoke()
    }
}
