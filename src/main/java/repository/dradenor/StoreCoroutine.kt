package repository.dradenor

import app.navigation2.DradeNorParam
import com.google.android.gms.internal.measurement.SingleValueHolder
import data.local.StoreDradeNorParamJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.UseCase

internal class StoreCoroutine(private val state: UseCase, private val data: DradeNorParam) {
    suspend operator fun invoke() {
        // Stores data on the IO dispatcher, off the caller's thread; the cast throws
        // ClassCastException unless dataSource is a SingleValueHolder.
        withContext(Dispatchers.IO) { StoreDradeNorParamJob(state.dataSource as SingleValueHolder, data).execute() }
    }
}
