/*
 * Checks DeleteSynchronizedUserLambda on the real Room database. Two colleagues are upserted, the
 * lambda built for one id is invoked, and afterwards only that id is gone while the other remains.
 */
package data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.telvavia.entity.BelongingDepartmentEntity2
import app.telvavia.entity.SynchronizedUserEntity
import data.LocalDatabaseProvision
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fire-and-forget colleague delete removes that colleague from the Room store and leaves the others. */
@RunWith(RobolectricTestRunner::class)
class DeleteSynchronizedUserLambdaTest {
    private val database = LocalDatabaseProvision.provideDatabase(ApplicationProvider.getApplicationContext<Context>())

    /**
     * Builds a colleague row from an id, with a derived name and email, department dep-1 and one
     * true flag. Every other column is null.
     */
    private fun colleague(id: String) = SynchronizedUserEntity(
        id, "User $id", "$id@example.com", "dep-1", null, null, null, null, true, null, null, null, null,
    )

    @Test
    fun deletesOnlyTheGivenColleague() = runBlocking {
        val users = LocalDatabaseProvision.provideSynchronizedUserDao(database)
        // The dep-1 department that both colleagues reference is stored before the users.
        database.getTagDao().upsertAll(arrayListOf(BelongingDepartmentEntity2("dep-1", "Sales")))
        users.upsertAll(listOf(colleague("u1"), colleague("u2")))

        DeleteSynchronizedUserLambda(users, "u1")()

        assertFalse(users.existsById("u1"))
        assertTrue(users.existsById("u2"))
    }
}
