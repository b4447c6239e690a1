package app.calllog.model

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.UserId
import java.util.Date

/**
 * These are plain classes, not data classes, so two histories are equal only when they are the
 * same instance. dateTime is the one member every variant shares, and callType is nullable in all
 * of them.
 */
sealed class CallHistory {
    abstract val dateTime: Date

    class UnknownCallHistory(
        val callId: Long,
        val callType: CallHistoryType?,
        override val dateTime: Date
    ) : CallHistory()

    class TelephoneCallHistory(
        val callId: Long,
        val callType: CallHistoryType?,
        override val dateTime: Date,
        val telephoneNumber: String,
        val displayText: String
    ) : CallHistory()

    class TelvaViaCallHistory(
        val callId: Long,
        val callType: CallHistoryType?,
        override val dateTime: Date,
        val telephoneNumber: String,
        val name: Name,
        val companyName: String,
        val departmentTitle: DepartmentTitle,
        val resigned: Boolean,
        val telvaViaId: TelvaViaId,
    ) : CallHistory()

    /**
     * Unlike TelvaViaCallHistory, the number may be null and the name is a plain String.
     */
    class UserCallHistory(
        val callId: Long,
        val callType: CallHistoryType?,
        override val dateTime: Date,
        val telephoneNumber: String?,
        val name: String,
        val departmentTitle: DepartmentTitle,
        val userId: UserId
    ) : CallHistory()
}
