/*
 * Builds the share state for one person and dispatches it as an ItemSection. createActions first
 * dispatches Loading, then fetches the person's own cards, reads the company share setting, and
 * takes the context and style from ContextHolder. If the setting's beldaTraEnabled flag is off,
 * the result is a Prepared state with only person and URL sources. If it is on, the result is a
 * Loaded state that also carries a file source, an image source and an empty source. Either state
 * is wrapped in BeldaTra and dispatched as Ready.
 */
package ux

import app.binding.BeldaTra
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.CompanySetting
import com.welrerio.domain.entity.Person
import com.welrerio.domain.entity.PersonId
import app.navigation2.ResignedNotificationModel
import f20.Dispatcher
import actioncreator.ScreenInstanceApiActionCreator0
import java.net.URL
import app.support2.ValueWrapper
import com.welrerio.domain.entity.OwnPersonTelvaVia
import kotlinx.coroutines.CoroutineScope
import app.repository.CompanySettingRepository
import sl.TelvaViaOption
import app.telvavia.share.TelvaViaForShareImageKey
import app.telvavia.share.ShareImageSource
import app.telvavia.share.ShareImageState
import api.PersonApi
import app.error.ApiErrorHandler

class BeldaTraPrepareActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    private val scope: CoroutineScope,
    private val contextHolder: ContextHolder,
    private val person: Person,
    private val personApi: PersonApi,
    private val settings: CompanySettingRepository,
) : ScreenInstanceApiActionCreator0() {

    override val coroutineScope: CoroutineScope
        get() = scope

    override suspend fun createActions() {
        dispatcher.dispatch(ItemSection(BeldaTraState.Loading))

        // The cards are fetched on both branches, but only the enabled branch reads them.
        val myBizCards = personApi.getOwnBizCards(person.personId)
        // This local shadows the repository property, which is why the right side uses
        // this.settings.
        val settings = this.settings.shareSetting()
        val globalContext = contextHolder.context
        // Throws IllegalArgumentException when no style is set, so Loading is dispatched but Ready
        // never is.
        val localeSetting = requireNotNull(contextHolder.style)

        val shareImageState = if (!settings.beldaTraEnabled) {
            // The URL constructor throws MalformedURLException if personViewerLink is not a valid
            // absolute URL, and it runs on both branches.
            ShareImageState.Prepared(
                personSource = ShareImageSource.PersonSource(person),
                urlSource = ShareImageSource.UrlSource(URL(person.personViewerLink))
            )
        } else {
            ShareImageState.Loaded(
                personSource = ShareImageSource.PersonSource(person),
                urlSource = ShareImageSource.UrlSource(URL(person.personViewerLink)),
                fileSource = ShareImageSource.FileSource(
                    ResignedNotificationModel(
                        context = globalContext,
                        person = person,
                        localeSetting = localeSetting
                    )
                ),
                imageSource = run {
                    // Only a current (not outdated) own card can be used as the share image
                    val ownTelvaVia = myBizCards.firstOrNull()
                    // Only the first card is checked. An empty list gives None and then
                    // Unavailable. If the first card is outdated, the result is also None, even
                    // when a later card is current.
                    val telvaViaOption = if (ownTelvaVia != null && !ownTelvaVia.isOldInformation) {
                        // This is the same element as ownTelvaVia, so the list cannot be empty
                        // here.
                        TelvaViaOption.Some(ValueWrapper(myBizCards.first()))
                    } else {
                        TelvaViaOption.None
                    }
                    // The wrapped source must be an OwnPersonTelvaVia, or the cast below throws
                    // ClassCastException. The key pairs the person's id with that card's id.
                    when (telvaViaOption) {
                        is TelvaViaOption.Some -> ShareImageSource.ImageSource.KeyedImageSource(
                            TelvaViaForShareImageKey(
                                personId = PersonId(person.personId),
                                telvaViaId = TelvaViaId((telvaViaOption.value.source as OwnPersonTelvaVia).telvaViaId)
                            )
                        )
                        is TelvaViaOption.None -> ShareImageSource.ImageSource.Unavailable
                    }
                },
                emptySource = ShareImageSource.EmptySource
            )
        }

        val itemShareModels = BeldaTra(
            origin = shareImageState
        )

        // Ready replaces the Loading section dispatched at the start.
        dispatcher.dispatch(ItemSection(BeldaTraState.Ready(itemShareModels)))
    }
}
