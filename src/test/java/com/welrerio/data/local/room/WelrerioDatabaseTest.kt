/*
 * Builds the Room database with LocalDatabaseProvision.provideDatabase, writes rows through its
 * DAOs and reads them back. There is one test for each area: synced cards with their owner,
 * company and department; captured card images with OCR results; the me row; synchronized
 * colleagues with departments; and the caller cache. All DAO calls run inside runBlocking. After
 * every test, close shuts the database and deletes its file by DATABASE_NAME, so each test starts
 * with no rows. The assertions show what each DAO method does; for example, findCard returns a
 * count and queryCards removes a card.
 */
package com.welrerio.data.local.room

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.telvavia.entity.BelongingDepartmentEntity
import app.telvavia.entity.BelongingDepartmentEntity2
import app.telvavia.entity.CapturedImageEntity
import app.telvavia.entity.CapturedTelvaViaEntity
import app.telvavia.entity.CompanySyncEntity
import app.telvavia.entity.MeEntity
import app.telvavia.entity.OcrResultEntity
import app.telvavia.entity.OwnerSyncEntity
import app.telvavia.entity.SynchronizedUserEntity
import app.telvavia.entity.TelvaViaCallerCacheEntity
import app.telvavia.entity.TelvaViaSyncEntity
import com.welrerio.domain.constant.AccountEdition
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.constant.OcrStatus
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.ImageStatus
import data.LocalDatabaseProvision
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Room database as the graph builds it, written and read back through its generated DAOs. */
@RunWith(RobolectricTestRunner::class)
class WelrerioDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = LocalDatabaseProvision.provideDatabase(context)

    @After
    fun close() {
        database.close()
        // Deleting the file, not just closing the database, keeps one test's rows out of the next.
        context.deleteDatabase(LocalDatabaseProvision.DATABASE_NAME)
    }

    /**
     * Every card shares company, owner and status; only id, last name and phone vary, and
     * normalizeTel of the phone fills another field.
     */
    private fun card(id: String, lastName: String, tel: String?) = TelvaViaSyncEntity(
        id, "person-$id", "company-1", "owner-1", TelvaViaEntryStatus.AVAILABLE, "2024-01-02T03:04:05+09:00",
        "2024/01/02", "Acme", null, false, "Sales", "Manager", lastName, "Taro", null, null, tel, null,
        "$id@example.com", null, null, null, null, false,
        TelvaViaSyncEntity.SearchTextUtils.normalizeTel(tel), null, null, " $lastName taro", " acme",
    )

    @Test
    fun syncedCardsAreStoredWithTheirOwnerAndFoundByOwnerAndPhone() = runBlocking {
        val dao = database.getContactDao()
        val owner = OwnerSyncEntity("owner-1", "Hanako Owner", "owner@example.com", null, "c-1", "d-1")
        val company = CompanySyncEntity("c-1", "Owner Co", "owner.example.com", "JP")
        val department = BelongingDepartmentEntity("d-1", "Sales Dept", false)

        // runSteps stores a card together with its owner, company and department in one call.
        dao.runSteps(card("card-1", "Suzuki", "03-1234-5678"), owner, company, department)
        // Saving the same card again updates its row instead of adding one.
        dao.runSteps(card("card-1", "Sato", "03-1234-5678"), owner, company, department)

        // The arguments are owner id, limit 10, offset 0 and the statuses to include; each result
        // joins the card to its owner, company and department.
        val stored = dao.fetchCards("owner-1", 10, 0, arrayOf(TelvaViaEntryStatus.AVAILABLE))
        assertEquals(1, stored.size)
        assertEquals("Sato", stored[0].telvaVia.lastName)
        assertEquals("Owner Co", stored[0].owner!!.company!!.name)
        assertEquals("Sales Dept", stored[0].owner!!.department!!.name)
        // findCard returns how many cards the owner has: one after two saves of card-1.
        assertEquals(1, dao.findCard("owner-1"))

        // saveCard searches by owner, limit 5, a digits-only phone and a status, and finds card-1
        // from its stored phone.
        val byPhone = dao.saveCard("owner-1", 5, "312345678", TelvaViaEntryStatus.AVAILABLE)
        assertEquals(listOf("card-1"), byPhone.map { it.telvaVia.id })
        assertTrue(dao.fetchCards("owner-1", 10, 0, arrayOf(TelvaViaEntryStatus.UNREADABLE)).isEmpty())

        // deleteCard runs the raw query and returns the matching rows; finding the row by the new
        // last name confirms the update.
        val raw = dao.deleteCard(SimpleSQLiteQuery("SELECT * FROM TelvaViaSync WHERE lastName = ?", arrayOf("Sato")))
        assertEquals(1, raw.size)

        // queryCards deletes the card by id, which brings the owner's count down to zero.
        dao.queryCards("card-1")
        assertEquals(0, dao.findCard("owner-1"))
    }

    @Test
    fun syncCardsWritesEveryListAndSaveListDeletesTheGivenIds() = runBlocking {
        val dao = database.getContactDao()
        dao.syncCards(
            listOf(card("a", "Ito", null), card("b", "Kato", null)),
            listOf(OwnerSyncEntity("owner-1", "Owner", "o@example.com", "sub@example.com", "c-1", "d-1")),
            listOf(CompanySyncEntity("c-1", "Owner Co", null, null)),
            listOf(BelongingDepartmentEntity("d-1", "Dept", true)),
        )
        assertEquals(2, dao.findCard("owner-1"))

        // saveList deletes the cards with the listed ids, leaving only b.
        dao.saveList(listOf("a"))
        val left = dao.fetchCards("owner-1", 10, 0, arrayOf(TelvaViaEntryStatus.AVAILABLE))
        assertEquals(listOf("b"), left.map { it.telvaVia.id })
        // The owner's subEmail, set only in this test, reads back through the join.
        assertEquals("sub@example.com", left[0].owner!!.owner.subEmail)
    }

    /**
     * Each image starts CROPPED with OCR Processing and no result, with its original path under
     * /original/.
     */
    private fun image(id: String, path: String) =
        CapturedImageEntity(id, path, "/original/$path", ImageStatus.CROPPED, OcrStatus.Processing, null)

    @Test
    fun capturedCardsKeepTheirImagesAndOcrResults() = runBlocking {
        val dao = database.getCompanyDao()
        val captured = CapturedTelvaViaEntity(
            image("front-1", "front.jpg"), null, JaldeRio.JA_JP, JaldeRio.EN_US,
            CaptureMode.FRONT_SIDE_ONLY, InputSource.CAMERA, false, 0,
        )
        dao.processItems(arrayListOf(captured))

        val stored = dao.fetchBySource(InputSource.CAMERA)
        assertEquals(1, stored.size)
        // The stored id is read back from the row rather than chosen by the test.
        val id = stored[0].id
        // queryBySource counts captured cards per source: one from the camera and none from the
        // scanner.
        assertEquals(1, dao.queryBySource(InputSource.CAMERA))
        assertEquals(0, dao.queryBySource(InputSource.SCANNER))
        assertEquals(1, dao.queryStatusByName("/original/front.jpg"))

        val ocr = OcrResultEntity("ocr-1", 90, "Taro Sato", "Acme", null, "Sato", "Taro", "03-1", null, null, null, null, null)
        // updateStatus stores the OCR result for image front-1 and, as read back below, sets its
        // status to Success.
        dao.updateStatus("front-1", ocr)
        // setFlag sets isShared and setCulture sets the languages, both keyed by the card id.
        dao.setFlag(id, true)
        dao.setCulture(id, JaldeRio.KO_KR, JaldeRio.NOT_SET)

        val updated = dao.findById(id)!!
        assertEquals(OcrStatus.Success, updated.frontImage.ocrStatus)
        assertEquals("Taro Sato", updated.frontImage.ocrResult!!.fullName)
        assertEquals(90, updated.frontImage.ocrResult!!.rotationAngle)
        assertTrue(updated.isShared)
        assertEquals(JaldeRio.KO_KR, updated.firstLanguage)
        assertEquals(id, dao.updateBySource(InputSource.CAMERA)!!.id)

        dao.markFailed("front-1")
        assertEquals(OcrStatus.Failed, dao.findById(id)!!.frontImage.ocrStatus)

        // queryStatusById deletes the captured card, so findById then gives null.
        dao.queryStatusById(id)
        assertNull(dao.findById(id))
    }

    @Test
    fun meIsInsertedOnceAndUpdatedInPlace() = runBlocking {
        val dao = database.getPersonnelDao()
        val me = MeEntity(
            "me-1", "Taro", "taro@example.com", "c-1", "Acme", null, "JP", "d-1", "Sales", null, null,
            AccountEdition.SMARTPHONE, null,
        )
        // Two upserts with the same id leave a single row carrying the later name.
        dao.upsertMe(me)
        dao.upsertMe(me.copy(name = "Taro Sato"))
        assertEquals("Taro Sato", dao.persistCard("me-1")!!.name)

        // upsertCard sets the last image update time text and returns the changed row;
        // upsertCardWithNote does the same for the name.
        assertEquals("2024-05-06T07:08:09+09:00", dao.upsertCard("me-1", "2024-05-06T07:08:09+09:00")!!.lastImageUpdateTimeString)
        assertEquals("Renamed", dao.upsertCardWithNote("me-1", "Renamed")!!.name)
        assertNull(dao.persistCard("nobody"))
    }

    private fun colleague(id: String, phone: String?, synced: Boolean = true) = SynchronizedUserEntity(
        id, "User $id", "$id@example.com", "dep-1", null, null, null, null, synced, phone, null, null, null,
    )

    @Test
    fun colleaguesAreSavedSearchedAndTheUnsyncedOnesDropped() = runBlocking {
        val users = database.getTranscriptionDao()
        database.getTagDao().upsertAll(arrayListOf(BelongingDepartmentEntity2("dep-1", "Engineering")))
        users.upsertAll(listOf(colleague("u1", "0312345678"), colleague("u2", null)))
        // Saving u1 again keeps the count at two.
        users.upsertAll(listOf(colleague("u1", "0312345678")))
        assertEquals(2, users.countAll())
        assertTrue(users.existsById("u2"))

        val found = users.findByPhone("0312345678", 10)
        assertEquals(listOf("u1"), found.map { it.user.id })
        assertEquals("Engineering", found[0].department.name)
        // findByKeyword takes a keyword, a limit, an offset and ids to leave out; excluding u1
        // leaves only u2.
        assertEquals(listOf("u2"), users.findByKeyword("u", 10, 0, listOf("u1")).map { it.user.id })

        // A new sync clears every flag; the users it does not store again are then deleted.
        users.updateAllToNotSynced()
        users.upsertAll(listOf(colleague("u2", null)))
        users.deleteColleaguesWhereNotSynced()
        assertFalse(users.existsById("u1"))
        assertEquals(1, users.countAll())
    }

    @Test
    fun callerCacheIsReplacedAndLookedUpByAnyOfItsNumbers() = runBlocking {
        val dao = database.getTelvaViaDao()
        val old = TelvaViaCallerCacheEntity("old", "p0", null, null, "Old", null, "0311112222", null, null, null)
        val card = TelvaViaCallerCacheEntity("c1", "p1", "Acme", null, "Sato", "Taro", null, "0333334444", "09055556666", null)
        // Each replaceAll drops the previous rows, so old is gone after the second call.
        dao.replaceAll(arrayListOf(old))
        dao.replaceAll(arrayListOf(card))

        assertEquals(listOf("c1"), dao.findByPhoneNumber("09055556666").map { it.id })
        // A number starting with * still finds c1, whose stored number ends in the same digits.
        assertEquals(listOf("c1"), dao.findByPhoneNumber("*33334444").map { it.id })
        assertTrue(dao.findByPhoneNumber("0311112222").isEmpty())
    }
}
