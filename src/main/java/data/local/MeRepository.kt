package data.local

import com.welrerio.domain.entity.Me
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands out the signed-in user's store; the user is read through [MeLocalDataSource].
 */
class MeRepository(
    val dataSource: MeLocalDataSource,
) {
    fun getMeSource(): MeLocalDataSource = dataSource

    /** The stored card-language set of the signed-in user. */
    fun getJaldeRioSource(): JaldeRioSetLocalDataSource = dataSource.jaldeRioSetLocalDataSource

    /** The store the cache setting makes current at call time. */
    fun currentSource(): MeDataSource = dataSource.currentSource

    /** The store the signed-in user is written to (the current one). */
    fun store(): MeDataSource = dataSource.currentSource

    fun getMeOrNull(): Me? = dataSource.getMeOrNull()

    fun getMeNonNull(): Me = dataSource.getMeNonNull()

    /** [getMeNonNull] under the name the message list's rows call. */
    fun getMe(): Me = getMeNonNull()

    /** The signed-in user, read off the main thread; throws when nobody is signed in. */
    suspend fun getMeOrThrow(): Me = withContext(Dispatchers.IO) { getMeNonNull() }
}
