/*
 * Runs a DeleteDradeNorParamJob on the use case's data source on the IO dispatcher, suspending the
 * caller until the job finishes.
 */
package repository.dradenor

import com.google.android.gms.internal.measurement.SingleValueHolder
import data.local.DeleteDradeNorParamJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.UseCase

internal class DeleteParamCoroutine(private val state: UseCase) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { DeleteDradeNorParamJob(state.dataSource as SingleValueHolder).execute() }
    }
}
