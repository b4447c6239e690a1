/*
 * Works out what to show on an incoming-call screen for a caller's number and records the call as
 * a contact when a card record is shown. start first looks up colleagues by the device's own
 * number and the caller's number, and stops when one matching colleague can be shown. Otherwise it
 * fetches the current user, searches card records by that user's id, and falls back to a second
 * lookup when nothing was shown. showCandidate picks a record and chooses the layout. Each record
 * it shows is passed to createIncomingContact, which saves an inbound-telephone contact in the
 * background.
 */
package app.incomingcall

import android.view.View
import android.widget.TextView
import app.compose.PhoneNumberMatcher
import data.local.PreferenceStore
import app.repository.CallLogRepository
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.PhoneCallTelvaVia
import com.welrerio.domain.entity.UserProfileTel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.MeRepositoryImpl
import java.util.Calendar
import telephone.TelephoneDigits

class PhoneCallPresenter(
    private val view: PhoneCallViewDelegate,
    private val phoneRepository: CallLogRepository,
    private val cache: PreferenceStore,
    private val phoneCallUseCase: PhoneCallUseCase,
    private val meRepository: MeRepositoryImpl
) {
    /**
     * Starts a coroutine on Dispatchers.IO through the view and returns at once, so showCandidate
     * returns true before the contact is saved and never sees the outcome of createContact.
     */
    private fun createIncomingContact(telvaVia: PhoneCallTelvaVia) {
        view.launch(Dispatchers.IO) {
            // 着信した名刺を外部参加者とするコンタクトを登録する
            val type = ContactType.TEL_INBOUND
            val attendee = ObvaTec.createInstance(telvaVia)
            // One instant feeds both the date-only and the time-with-zone values, so the two
            // fields of the contact always agree.
            val time = Calendar.getInstance().time
            val date = ApiDate(time, DateType.Date)
            val dateTime = ApiDate(time, DateType.TimeWithZone)
            val params = LinkedHashMap<String, Any?>()
            params["obvaTec.telvaViaId"] = attendee.telvaViaId
            params["obvaTec.personId"] = attendee.personId
            phoneCallUseCase.contactRepository.createContact(type, date, dateTime, params)
        }
    }

    suspend fun start(phoneNumber: TelephoneDigits) {
        // A missing own number becomes an empty string, which is then used both as the lookup key
        // and as the own number given to the matcher.
        val userId = cache.getMyPhoneNumber().orEmpty()
        // Copies the four profile numbers into CallerInfo; a log with no userProfileTel yields a
        // profile whose numbers are all null.
        val colleagueList = phoneRepository.fetchCallLogsByNumber(userId, phoneNumber).map {
            val tel = it.userProfileTel
            CallerInfo(
                it.name,
                UserProfileTel(tel?.phoneNumber, tel?.cellPhoneNumber, tel?.privateCellPhoneNumber, tel?.extensionNumber),
                it.belongingDepartment.departmentName
            )
        }

        // 同僚が1人だけで電話番号が一致した場合
        if (colleagueList.size == 1 && colleagueList[0].let {
                // A single colleague whose numbers do not match skips the multi-colleague step,
                // which needs more than one entry, and goes straight to the card search.
                PhoneNumberMatcher.matchesProfile(phoneNumber, userId, it.tel)
            }) {
            val match = colleagueList[0]
            // A blank department hides the second line instead of showing an empty one.
            if (match.departmentName.isNotBlank()) {
                val callView = view.addPhoneCallView(phoneNumber, null)
                (callView.nameHolder as TextView).text = match.name
                (callView.addressHolder as TextView).text = match.departmentName
            } else {
                // 部署名が空のため名前だけを表示
                val callView = view.addPhoneCallView(phoneNumber, null)
                (callView.nameHolder as TextView).text = match.name
                (callView.addressHolder as TextView).visibility = View.GONE
            }

            return
        }

        // 全員の部署名が同じ場合だけ部署名を表示する
        val samePhoneNumberMatchDepartment = if (colleagueList.size > 1) {
            colleagueList[0].departmentName.let {
                it.isBlank().not() && checkMatchColleague(it, colleagueList)
            }
        } else false

        if (colleagueList.size > 1) {
            // Picks the first colleague in list order whose numbers match the caller.
            val matchColleague = colleagueList.firstOrNull {
                PhoneNumberMatcher.matchesProfile(phoneNumber, userId, it.tel)
            }
            if (matchColleague != null) {
                // The name is hidden because several colleagues share the number; the shared
                // department is shown when all agree, otherwise a generic colleague label.
                val departmentName = if (samePhoneNumberMatchDepartment) {
                    matchColleague.departmentName
                } else {
                    view.context.getString(R.string.common_colleague_text)
                }
                val callView = view.addPhoneCallView(phoneNumber, null)
                (callView.nameHolder as TextView).visibility = View.GONE
                (callView.addressHolder as TextView).text = departmentName
                return
            }
        }

        // 同僚に一致しなかった場合は名刺から探す
        val user = try {
            // Only IllegalStateException is caught here; any other failure propagates out of
            // start.
            meRepository.getMe()
        } catch (e: IllegalStateException) {
            // 取得に失敗した場合はログを残して終了する
            runCatching {
                Firebase.crashlytics.log("Getting me is failed on searching biz cards for phone call.")
            }
            return
        }

        val candidates = phoneRepository.fetchCallLogPage(user.user.id, phoneNumber)
        // The second lookup runs only when the first set of records led to nothing being shown.
        if (showCandidate(phoneNumber, candidates).not()) {
            // 見つからなければ別の検索結果で再度表示を試す
            val telvaViaCandidates = phoneRepository.loadCallLogs(phoneNumber)
            showCandidate(phoneNumber, telvaViaCandidates)
        }
    }

    /**
     * Returns true only when something was rendered and contact creation was started; false tells
     * start to try the next source.
     */
    fun showCandidate(incomingCallPhoneNumber: TelephoneDigits, candidate: List<PhoneCallTelvaVia>): Boolean {
        when (candidate.size) {
            0 -> return false
            1 -> {
                val target = candidate[0]
                // A lone record must still match the caller's number, otherwise nothing is shown.
                if (PhoneNumberMatcher.matchesCard(incomingCallPhoneNumber, target).not()) return false
                val name = target.name.toString()
                val companyName = target.companyName
                // With no company name the record is shown only when it has a non-blank name.
                if (companyName == null) {
                    if (name.isBlank().not()) {
                        // 会社名がない場合は名前だけを表示
                        val callView = view.addPhoneCallView(incomingCallPhoneNumber, target.departmentName)
                        (callView.nameHolder as TextView).text = name
                        (callView.addressHolder as TextView).visibility = View.GONE
                        createIncomingContact(target)
                        return true
                    }
                    return false
                }
                if (name.isBlank() && companyName.isBlank()) return false
                // A record with only a company name is shown as a call from that company through
                // showIncomingCall instead of the name layout.
                if (name.isBlank() && companyName.isBlank().not()) {
                    // 会社名しかない場合はもうその会社の電話として扱う
                    view.showIncomingCall(incomingCallPhoneNumber, companyName)
                    createIncomingContact(target)
                    return true
                }
                if (name.isBlank().not() && companyName.isBlank()) {
                    // 名前があって会社名が空の場合
                    val callView = view.addPhoneCallView(incomingCallPhoneNumber, target.departmentName)
                    (callView.nameHolder as TextView).text = name
                    (callView.addressHolder as TextView).visibility = View.GONE
                    createIncomingContact(target)
                    return true
                }
                // 名前と会社名の両方がある名刺
                if (name.isBlank().not() && companyName.isBlank().not()) {
                    val callView = view.addPhoneCallView(incomingCallPhoneNumber, target.departmentName)
                    (callView.nameHolder as TextView).text = name
                    (callView.addressHolder as TextView).text = companyName
                    createIncomingContact(target)
                    return true
                }
            }
            else -> {
                // With several records the newest lastUpdateTime is tried first, and the first one
                // with a non-blank company name and a matching number wins; names are not
                // consulted here.
                val sorted = candidate.sortedWith(compareByDescending { it.lastUpdateTime })
                sorted.forEach { telvaVia ->
                    val companyName = telvaVia.companyName ?: return@forEach
                    if (companyName.isBlank().not() &&
                        PhoneNumberMatcher.matchesCard(incomingCallPhoneNumber, telvaVia)
                    ) {
                        view.showIncomingCall(incomingCallPhoneNumber, companyName)
                        createIncomingContact(telvaVia)
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    // 同じ部署名がセットされているかチェック
    private fun checkMatchColleague(matchDepartmentName: String, colleagueList: List<CallerInfo>): Boolean {
        // The first colleague is part of the list, so it is also compared with itself.
        return colleagueList.all { it.departmentName == matchDepartmentName }
    }

    /**
     * Carries the presenter's dependencies other than the view as public properties; no behaviour
     * of its own is declared here.
     */
    open class PhoneCallViewUseCaseFactory(
        val phoneRepository: CallLogRepository,
        val cache: PreferenceStore,
        val meRepository: MeRepositoryImpl,
        val phoneCallUseCase: PhoneCallUseCase
    )
}
