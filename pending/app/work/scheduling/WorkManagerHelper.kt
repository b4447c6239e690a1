/*
 * Groups unrelated helpers: list index checks, conversion of a ContactMessage into a chat
 * MessageItem, detection of link annotations, a hash mixing step, and construction of a
 * DefaultWorkManager. createWorkManager builds one WorkTaskExecutor and one database. It hands
 * both, with new Trackers and a Processor, to SchedulersCreator and then to DefaultWorkManager, so
 * all these components share the same executor and database.
 */
package app.work.scheduling

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.constraints.trackers.Trackers
import app.chat.item.MessageItem
import app.chat.type.DestinationType
import app.database.DatabaseBuilders
import app.database.SqlDatabase
import app.handlers.ValueSupplier
import app.text.AnnotatedText
import app.text.AnnotatedTextRanges
import app.text.LinkAnnotation
import app.util.time.toMessageSendTime
import app.work.common.Clock
import app.work.executor.WorkTaskExecutor
import app.work.utils.SerialExecutor
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.y9_2
import com.welrerio.R
import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.ContactMessage
import com.welrerio.domain.entity.ThreadId

object WorkManagerHelper : ValueSupplier {

    const val FLAG_NONE = 0

    const val FLAG_DEFAULT = 0

    /**
     * Valid element indexes run from 0 up to but not including size: for size 3, index 2 passes
     * and 3 throws.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /**
     * A position may equal size, so for size 3, index 3 passes and only 4 or a negative index
     * throws.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /**
     * Bounds are checked before order. (4, 2, 3) passes the first test and then fails require with
     * IllegalArgumentException, while (-1, 2, 3) throws IndexOutOfBoundsException.
     */
    fun checkRangeIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end > size) throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
        require(start <= end) {"fromIndex: $start > toIndex: $end"}
    }

    fun toMessageItem(
        threadId: ThreadId,
        contactMessage: ContactMessage,
        isToMessage: Boolean,
        isLastBubble: Boolean,
        selfUserId: String
    ): MessageItem {
        // Only the first LIKE entry counts. With no LIKE reaction the count is 0, giving likeCount
        // "0" and hasLikedForOthers false; a LIKE entry with count 3 gives "3" and true.
        val likeItem = contactMessage.reactions.find { it.reactionType == MessageReactionType.LIKE }
        val likeCount = likeItem?.count ?: 0
        return MessageItem(
            threadId = threadId,
            messageId = contactMessage.messageId,
            author = contactMessage.author,
            mentionedContacts = contactMessage.mentionedUsers,
            hasMentionedContact = contactMessage.mentionedUsers.isNotEmpty(),
            textMessage = contactMessage.text,
            toCc = if (isToMessage) DestinationType.TO else DestinationType.CC,
            bizcards = contactMessage.mentionedBizcards,
            messageSendTime = contactMessage.postedTimestamp.toMessageSendTime(),
            reactionType = contactMessage.ownReactionType,
            reactions = contactMessage.reactions,
            hasLikedForMine = contactMessage.ownReactionType == MessageReactionType.LIKE,
            isLastBubble = isLastBubble,
            likeCount = likeCount.toString(),
            hasLikedForOthers = likeCount > 0,
            edited = contactMessage.editedTimestamp != null,
            mine = contactMessage.author.userId == selfUserId
        )
    }

    public fun createWorkManager(
        context: Context,
        configuration: Configuration
    ): DefaultWorkManager {
        // This executor and its serial task executor back the database queries, trackers,
        // processor and schedulers built below.
        val workTaskExecutor = WorkTaskExecutor(configuration.b)
        val context2 = context.applicationContext
        val taskExecutor: SerialExecutor = workTaskExecutor.serialTaskExecutor
        val useDefaultFfteComparatorFactory: Boolean = context.resources.getBoolean(R.bool.workmanager_test_configuration)
        val clock: Clock = configuration.c

        // A true workmanager_test_configuration resource selects a builder with a null name that
        // allows main-thread queries. Otherwise the database is named androidx.work.workdb and
        // opened through WorkDatabaseHelperFactory.
        val builder = if (useDefaultFfteComparatorFactory) {
            SqlDatabase.Builder(context2, WorkDatabase::class.java, null).apply {
                allowMainThreadQueries = true
            }
        } else {
            DatabaseBuilders.databaseBuilder(context2, WorkDatabase::class.java, "androidx.work.workdb").apply {
                this.openHelperFactory = WorkDatabaseHelperFactory(FLAG_NONE, context2)
            }
        }
        builder.queryExecutor = taskExecutor
        builder.callbacks.add(WorkDatabaseCallback(clock))
        // Migrations form a chain from version 1 to 15. The steps 2 to 3, 5 to 6 and 10 to 11 use
        // RescheduleWorkMigration with the application context.
        builder.addMigrations(Migration1To2)
        builder.addMigrations(RescheduleWorkMigration(context2, 2, 3))
        builder.addMigrations(Migration3To4)
        builder.addMigrations(Migration4To5)
        builder.addMigrations(RescheduleWorkMigration(context2, 5, 6))
        builder.addMigrations(Migration6To7)
        builder.addMigrations(Migration7To8)
        builder.addMigrations(Migration8To9)
        builder.addMigrations(Migration9To10(context2))
        builder.addMigrations(RescheduleWorkMigration(context2, 10, 11))
        builder.addMigrations(Migration11To12)
        builder.addMigrations(Migration12To13)
        builder.addMigrations(Migration13To14)
        builder.addMigrations(Migration14To15)
        builder.requireMigration = false
        builder.allowDestructiveMigrationOnDowngrade = true
        // The database must be built before the Processor and schedulers are created, since both
        // take it as an argument.
        val database: WorkDatabase = builder.build()
        val context3 = context.applicationContext
        val trackers = Trackers(context3, workTaskExecutor)
        val processor = Processor(context.applicationContext, configuration, workTaskExecutor, database)
        val list = SchedulersCreator(
            context,
            configuration,
            workTaskExecutor,
            database,
            trackers,
            processor
        )
        val appContext = context.applicationContext
        return DefaultWorkManager(appContext, configuration, workTaskExecutor, database, list, processor, trackers)
    }

    /**
     * The value read from y9_2.b is cast to ba_2 before M is called, so any other stored type
     * throws ClassCastException.
     */
    override fun get(): Any = (y9_2.b.get() as ba_2).M()

    fun hasLinkAnnotation(annotatedText: AnnotatedText): Boolean {
        val length = annotatedText.text.length
        // A null annotation list, or one with no LinkAnnotation item, yields false. For a
        // 5-character text, each annotation is tested against the range 0 to 5.
        val annotations = annotatedText.annotations ?: return false
        for (annotation in annotations) {
            if (annotation.item is LinkAnnotation
                && AnnotatedTextRanges.intersect(0, length, annotation.start, annotation.end)
            ) {
                return true
            }
        }
        return false
    }

    // Murmur3 mixing step for a single 32-bit block.
    fun mixK1(k1: Int): Int {
        // Both multiplications wrap on Int overflow, and the rotation moves the top 15 bits to the
        // bottom.
        return Integer.rotateLeft(k1 * -862048943, 15) * 461845907
    }

    // Always throws.
    fun getValue(): Boolean {
        throw NullPointerException()
    }

    // Always throws.
    fun setValue(value: Boolean) {
        throw NullPointerException()
    }

    // Always throws.
    fun setInitialValue(value: Boolean) {
        throw NullPointerException()
    }

}
