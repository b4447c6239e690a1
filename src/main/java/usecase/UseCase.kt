package usecase

import app.navigation2.DradeNorParam
import com.google.android.gms.internal.measurement.SingleValueHolder
import data.local.GetDradeNorParamJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.dradenor.DeleteParamCoroutine
import repository.dradenor.StoreCoroutine

/**
 * Smart entry: the saved smart-entry param (a [SingleValueHolder] holding the SharedPreferences) and the URL API
 * (api.DradeNorUrlApi), which callers cast to the types they need.
 */
class UseCase(val dataSource: Any, val api: Any) {

    suspend fun getDradeNorParam(): DradeNorParam? =
        withContext(Dispatchers.IO) { GetDradeNorParamJob(dataSource as SingleValueHolder).execute() }

    /** Saves the param for a later URL fetch. */
    suspend fun execute(param: DradeNorParam) = StoreCoroutine(this, param)()

    /** Clears the saved param once its URL has been fetched. */
    suspend fun update() = DeleteParamCoroutine(this)()
}
