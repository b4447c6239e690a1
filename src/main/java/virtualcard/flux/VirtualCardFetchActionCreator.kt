/*
 * Loads the card shown on the virtual card detail screen and sends it as VirtualCardFetchAction.
 * Loading goes out first, then Loaded with the card's fields and id. For a Colleague target, the
 * card comes from the UserApi held by client, and VirtualCardFields.Saved is built field by field.
 * For any other target, the card comes from resetVirtualCard and is mapped with cardMapper. The
 * class also keeps the last bitmap passed to storeCardBitmap, which others can read through
 * cardBitmap. An exception from either fetch ends the run before Loaded is sent.
 */
package virtualcard.flux

import actioncreator.ScreenInstanceApiActionCreator1
import android.graphics.Bitmap
import app.error.ApiErrorHandler
import app.navigation2.AddressFormatter
import app.repository.VirtualCardRepository
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.feature.virtualcard.main.zenvetro.SendTarget
import state.VirtualCardFetch
import fluxcore.Dispatcher
import virtualcard.candidate.VirtualCardFields
import kotlinx.coroutines.CoroutineScope
import api.UserApi
import app.binding.toBindableString

class VirtualCardFetchActionCreator(

    override val dispatcher: Dispatcher,

    override val apiErrorHandler: ApiErrorHandler,

    override val coroutineScope: CoroutineScope,

    private val virtualCardRepository: VirtualCardRepository,

    private val client: RepositoryHolder,

    private val cardMapper: VirtualCardFields.Registered.Factory,

    private val colleagueCardMapper: VirtualCardFields.Saved.SavedLocale,

    ) : ScreenInstanceApiActionCreator1<SendTarget>() {

    /** The card image last shown on the detail screen (null until one has loaded). */
    var cardBitmap: Bitmap? = null
        /**
         * Only storeCardBitmap changes this value. Fetching a card never clears it, so a bitmap
         * from an earlier card stays until it is replaced.
         */
        private set

    fun storeCardBitmap(bitmap: Bitmap) {
        cardBitmap = bitmap
    }

    override suspend fun createActions(param: SendTarget) {
        dispatcher.dispatch(VirtualCardFetchAction(VirtualCardFetch.Loading))

        // Both branches yield a Pair of card id and fields, so a single Loaded dispatch at the end
        // serves both kinds of target.
        val cardState = when (param) {
            is SendTarget.Colleague -> {
                // The colleague's card is looked up by the string form of userId.
                val colleagueVirtualCard = (client.repository as UserApi).getColleagueVirtualCard(param.userId.toString())
                // The locale is read once and used for both the address and the department and
                // title text, so the two are formatted the same way.
                val locale = colleagueCardMapper.localeSetting
                Pair(
                    colleagueVirtualCard.id,
                    VirtualCardFields.Saved(
                        name = colleagueVirtualCard.name.toString().toBindableString(),
                        company = colleagueVirtualCard.companyName.toBindableString(),
                        department = colleagueVirtualCard.departmentName.toBindableString(),
                        title = colleagueVirtualCard.title.toBindableString(),
                        tel = colleagueVirtualCard.tel.toBindableString(),
                        secondTel = colleagueVirtualCard.secondTel.toBindableString(),
                        mobile = colleagueVirtualCard.mobile.toBindableString(),
                        fax = colleagueVirtualCard.fax.toBindableString(),
                        email = colleagueVirtualCard.email.toBindableString(),
                        address = colleagueVirtualCard.address?.let {
                            // A missing address, or one that formats to a blank string, becomes
                            // null before toBindableString. An all-blank address is therefore
                            // treated the same as no address.
                            AddressFormatter.format(
                                postalCode = it.postalCode,
                                prefecture = it.prefecture,
                                city = it.city,
                                street = it.street,
                                building = it.building,
                                countryCode = colleagueVirtualCard.countryCode,
                                locale = locale
                            ).takeIf { s -> !s.isBlank() }
                        }.toBindableString(),
                        url = colleagueVirtualCard.url.toBindableString(),
                        departmentTitle =
                        DepartmentTitle(
                            departmentName = colleagueVirtualCard.departmentName,
                            title = colleagueVirtualCard.title,
                            localeSetting = locale
                        ).toString().toBindableString(),
                        chatworkUrl = colleagueVirtualCard.chatworkUrl
                    )
                )

            }
            is SendTarget.OtherTarget -> {
                // Any non-colleague target shows the card from resetVirtualCard. Its raw id is
                // wrapped in VirtualCardId for the Loaded payload.
                val card = virtualCardRepository.resetVirtualCard()
                Pair(VirtualCardId(card.id), cardMapper.create(card))
            }
        }
        // The pair holds the id first and the fields second, but Loaded takes the fields first, so
        // the order is swapped here.
        dispatcher.dispatch(VirtualCardFetchAction(VirtualCardFetch.Loaded(cardState.second, cardState.first)))
    }

}
