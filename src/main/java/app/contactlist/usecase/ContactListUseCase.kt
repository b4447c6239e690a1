/*
 * Builds contact-list queries and reads tooltip flags through ContactApi, with the user ID taken
 * from the summary in SummaryApi. fetchContactList first loads that summary and returns Missing if
 * there is none. It then turns the attendance status into one of two user-ID filters and expands
 * contact methods into contact types before one filtered repository call. The tooltip methods and
 * fetchForTarget pass straight through to repository calls.
 */
package app.contactlist.usecase

import app.auth.PageNumber
import app.auth.UserId
import app.contacts.following.FollowingTabState
import app.network.api.AuthConfig
import app.network.api.ContactApi
import app.network.api.SummaryApi
import app.attendees.response.AttendedResponse
import o50.ContactType2
import s50.AttendanceStatus
import s50.ContactMethod

/**
 * コンタクトリストのユースケース
 */
class ContactListUseCase(val repository: ContactApi, val settingsStore: AuthConfig, private val localStore: SummaryApi) {
    /**
     * コンタクトリストを取得
     */
    suspend fun fetchContactList(
        pager: PageNumber,
        contactMethods: List<ContactMethod>,
        bookmarkedOnly: Boolean,
        attendanceStatus: AttendanceStatus
    ): AttendedResponse {
        // Without a summary there is no user ID to filter on, so no query is made.
        val summary = localStore.fetchSummary() ?: return AttendedResponse.Missing

        // False becomes null, so the bookmark filter is dropped rather than asking for
        // non-bookmarked contacts.
        val bookmarked = if (bookmarkedOnly) true else null

        // 参加状態
        val phoneUserIds = when (attendanceStatus) {
            // Exactly one of the two ID lists is set: REGISTERED fills the phone list and ATTENDED
            // fills the attendee list.
            AttendanceStatus.REGISTERED -> listOf(UserId(summary.userId))
            AttendanceStatus.ATTENDED -> null
        }
        val attendeeUserIds = when (attendanceStatus) {
            AttendanceStatus.REGISTERED -> null
            AttendanceStatus.ATTENDED -> listOf(UserId(summary.userId))
        }

        // Example: TEL plus ONLINE_MEETING gives four types; an empty list gives an empty
        // list.
        val contactTypes = contactMethods.expandTypes()

        // The cast throws ClassCastException if the repository returns any other type.
        return repository.fetchFilteredContacts(
            pager,
            bookmarked,
            contactTypes,
            phoneUserIds,
            attendeeUserIds
        ) as AttendedResponse
    }

    // ツールチップ表示フラグを取得（両方のフラグを必ず読み込む）
    suspend fun getToolTipVisibleFlag(): Boolean {
        val badgeVisible = repository.fetchBadges()
        val noticeVisible = repository.fetchNotices()
        // True when either flag is set, for example false and true gives true.
        return if (badgeVisible || noticeVisible) {
            true
        } else {
            false
        }
    }

    // ツールチップ表示フラグを保存
    suspend fun storeToolTipVisibleFlag() {
        // The two calls run in this order, their results are ignored, and no flag value is passed
        // in.
        repository.fetchContactSummary()
        repository.fetchContactDetail()
    }

    companion object {
        /**
         * コンタクト方法を検索条件のコンタクト種別に変換する
         */
        private fun List<ContactMethod>.expandTypes(): List<ContactType2> {
            // Duplicate methods add duplicate types, so TEL twice gives six entries.
            val buffer = mutableListOf<ContactType2>()

            forEach {
                when (it) {
                    // One method can stand for several types, so each meeting type is
                    // included.
                    ContactMethod.MEETING -> buffer.addAll(
                        listOf(
                            ContactType2.MEETING,
                            ContactType2.MEETING_VISIT,
                            ContactType2.MEETING_AT_OFFICE
                        )
                    )

                    // ONLINE_MEETING and TELVAVIA_EXCHANGE each add exactly one type.
                    ContactMethod.ONLINE_MEETING -> buffer.add(ContactType2.ONLINE_MEETING)
                    ContactMethod.TEL -> buffer.addAll(
                        listOf(
                            ContactType2.TEL,
                            ContactType2.TEL_INBOUND,
                            ContactType2.TEL_OUTBOUND
                        )
                    )

                    // EMAIL adds three types, like TEL and MEETING.
                    ContactMethod.EMAIL -> buffer.addAll(
                        listOf(
                            ContactType2.EMAIL,
                            ContactType2.EMAIL_SEND,
                            ContactType2.EMAIL_RECEIVE,
                        )
                    )

                    ContactMethod.TELVAVIA_EXCHANGE -> buffer.add(ContactType2.TELVAVIA_EXCHANGE)
                }
            }

            // Returns a read-only copy, so callers cannot change the buffer.
            return buffer.toList()
        }
    }

    /**
     * 状態を取得
     */
    suspend fun fetchForTarget(target: FollowingTabState.ContactTarget) =
        when (target) {
            // The return type is inferred from both branches, which call different repository
            // methods.
            FollowingTabState.ContactTarget.Colleague -> repository.fetchCategories()
            FollowingTabState.ContactTarget.Company -> repository.fetchStatus()
        }
}
