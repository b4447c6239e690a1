/*
 * Declares an abstract base that drives four kinds of sync entities through a check-then-act
 * pattern. Each item is first passed to a check method that returns an Int, and its follow-up
 * method runs only when that check returns 0. runSteps handles at most one item of each kind, one
 * stage after another. syncCards processes four lists at once, with one coroutine per list. The
 * remaining abstract members for finding, fetching, saving and deleting cards are left entirely to
 * subclasses.
 */
package app.telvavia.db

import androidx.sqlite.db.SupportSQLiteQuery
import app.telvavia.entity.TelvaViaSyncEntity as CardBatch
import app.telvavia.entity.CompanySyncEntity as CardDraft
import app.telvavia.entity.BelongingDepartmentEntity as CardMeta
import app.telvavia.entity.OwnerSyncEntity as CardRecord
import com.welrerio.domain.constant.TelvaViaEntryStatus
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import relation.BizCardWithOwner

abstract class CardSyncFlow {

    /**
     * A null record, draft or meta skips that stage; the batch stage always runs because batch is
     * non-null. Stages run strictly in sequence, so a slow check delays every later stage. For
     * example, if checkDraft returns 1, commitDraft is skipped but the meta stage still runs.
     */
    open suspend fun runSteps(
        batch: CardBatch,
        record: CardRecord?,
        draft: CardDraft?,
        meta: CardMeta?,
    ) {
        val ready = prepareBatch(batch)
        if (ready == 0) {
            validateBatch(batch)
        }

        if (record != null) {
            val checked = checkRecord(record)
            if (checked == 0) {
                applyRecord(record)
            }
        }

        if (draft != null) {
            val checked = checkDraft(draft)
            if (checked == 0) {
                commitDraft(draft)
            }
        }

        if (meta != null) {
            val checked = verifyMeta(meta)
            if (checked == 0) {
                finishMeta(meta)
            }
        }
    }

    abstract suspend fun prepareBatch(batch: CardBatch): Int

    abstract suspend fun validateBatch(batch: CardBatch)

    abstract suspend fun checkRecord(record: CardRecord): Int

    abstract suspend fun applyRecord(record: CardRecord)

    abstract suspend fun checkDraft(draft: CardDraft): Int

    abstract suspend fun commitDraft(draft: CardDraft)

    abstract suspend fun verifyMeta(meta: CardMeta): Int

    abstract suspend fun finishMeta(meta: CardMeta)

    abstract suspend fun saveList(ids: List<String>)

    open suspend fun syncCards(
        bizCards: List<CardBatch>,
        cardImages: List<CardRecord>,
        tags: List<CardDraft>,
        departments: List<CardMeta>,
    ) {
        // coroutineScope suspends until all four children finish; if one throws, the others are
        // cancelled and the exception reaches the caller. Items within one list keep their order,
        // but overrides for different lists may run concurrently, so they must tolerate
        // interleaving.
        coroutineScope {
            // each list is written in its own child coroutine
            launch {
                for (batch in bizCards) {
                    if (prepareBatch(batch) == 0) {
                        validateBatch(batch)
                    }
                }
            }
            launch {
                for (record in cardImages) {
                    if (checkRecord(record) == 0) {
                        applyRecord(record)
                    }
                }
            }
            launch {
                for (draft in tags) {
                    if (checkDraft(draft) == 0) {
                        commitDraft(draft)
                    }
                }
            }
            launch {
                for (meta in departments) {
                    if (verifyMeta(meta) == 0) {
                        finishMeta(meta)
                    }
                }
            }
        }
    }

    abstract suspend fun deleteCard(query: SupportSQLiteQuery): List<BizCardWithOwner>

    abstract suspend fun saveCard(
        ownerId: String,
        limit: Int,
        phoneNumber: String,
        status: TelvaViaEntryStatus,
    ): List<BizCardWithOwner>

    abstract suspend fun findCard(ownerId: String): Int

    abstract suspend fun fetchCards(
        ownerId: String,
        limit: Int,
        offset: Int,
        statuses: Array<out TelvaViaEntryStatus>,
    ): List<BizCardWithOwner>

    abstract suspend fun queryCards(id: String)
}
