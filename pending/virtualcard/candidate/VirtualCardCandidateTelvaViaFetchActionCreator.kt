package virtualcard.candidate

import actioncreator.ScreenInstanceApiActionCreator1
import app.binding.toBindableString
import app.camera.ZenroZaDelegate
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.navigation2.AddressFormatter
import android.content.SharedPreferences
import app.location.removePref
import telvavia.repository.TelvaViaRepositoryImpl
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.DepartmentTitle
import data.local.MeRepository
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import me.MeRepositoryImpl
import virtualcard.candidate.state.SummaryData

class VirtualCardCandidateTelvaViaFetchActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val telvaViaRepository: TelvaViaRepositoryImpl,
    private val telvaViaMapper: VirtualCardFields.Draft.DraftLocale,
    private val meLocalDataSource: MeRepository,
    private val preferencesHolder: ZenroZaDelegate,
    private val meRemoteDataSource: MeRepositoryImpl,
) : ScreenInstanceApiActionCreator1<TelvaViaId>() {

    /**
     * Loading is dispatched before the card is fetched, so observers see it even when the fetch
     * throws.
     */
    override suspend fun createActions(telvaViaId: TelvaViaId) {
        dispatcher.dispatch(VirtualCardCandidateTelvaViaFetchAction(SummaryData.Loading))
        val telvaVia = telvaViaRepository.legacyGetTelvaVia(telvaViaId)

        // 自分の名刺かどうかを判定
        val me = meRemoteDataSource.getMe()
        // Whether the extended name check runs depends on the remote user. The email and name
        // being compared come from the cached user.
        val extendedIsMe = me.isLkUser
        val meFromCache = meLocalDataSource.getMeOrNull()
        // With no cached user, the card is never treated as the user's own.
        val isMe = meFromCache?.let {
            val isSameEmail = telvaVia.email.equals(it.user.email, ignoreCase = true)
            // LK ユーザーだけ以下の判定も行う
            if (extendedIsMe) {
                fun trimWhitespace(input: String): String = Pattern.compile("\\s").matcher(input).replaceAll("")
                    .replace("　", "")

                val meName = trimWhitespace(it.user.name)
                val bizName = trimWhitespace("${telvaVia.lastName}${telvaVia.firstName}")
                // This is a prefix match on the joined last and first name. For example, user
                // "AbCd" matches card "Ab"+"Cde". A user name that is empty after trimming matches
                // any card.
                isSameEmail || bizName.startsWith(meName)
            } else {
                isSameEmail
            }
        } ?: false
        // When the card is not the user's own, the stored candidate card id is removed, so it is
        // not offered again.
        if (!isMe) {
            (preferencesHolder.source as SharedPreferences).removePref("key.ecard.digitizing.candidate.biz.card.id")
        }

        // The with block brings localeSetting into scope for the postal code and
        // department-title formatting.
        val draft = with(telvaViaMapper) {
            VirtualCardFields.Draft(
                name = telvaVia.name.toString().toBindableString(),
                company = telvaVia.companyName.toBindableString(),
                department = telvaVia.departmentName.toBindableString(),
                title = telvaVia.title.toBindableString(),
                tel = telvaVia.tel.toBindableString(),
                secondTel = telvaVia.secondTel.toBindableString(),
                mobile = telvaVia.mobile.toBindableString(),
                fax = telvaVia.fax.toBindableString(),
                email = telvaVia.email.toBindableString(),
                address = telvaVia.address?.let { address ->
                    AddressFormatter.format(
                        postalCode = address.postalCode,
                        prefecture = address.prefecture,
                        city = address.city,
                        street = address.street,
                        building = address.building,
                        countryCode = telvaVia.countryCode,
                        locale = localeSetting,
                    ).let {
                        // A blank formatted address becomes null, so the field is treated as
                        // absent rather than empty.
                        if (it.isBlank()) null
                        else it
                    }
                }.toBindableString(),
                url = telvaVia.url.toBindableString(),
                departmentTitle = DepartmentTitle(telvaVia.departmentName, telvaVia.title, localeSetting).toString().toBindableString(),
                chatworkUrl = null
            )
        }
        // extendedIsMe is passed along so consumers know whether the name match was used.
        dispatcher.dispatch(VirtualCardCandidateTelvaViaFetchAction(SummaryData.Loaded(draft, isMe, extendedIsMe)))
    }
}
