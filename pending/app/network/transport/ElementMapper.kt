/*
 * Bundles five unrelated single-argument operations behind one function object, picked by an
 * integer index fixed when the object is built: sorting a list, reading an attendee's name,
 * filling a Koin module with factory definitions, drawing a dashed top border in a Compose
 * DrawScope, and unwrapping an Items value. Each call to invoke casts its untyped input to the
 * type the chosen branch expects, so a caller must pair each index with the matching input type.
 * The branches share no state. The only field is the index, and the registration and drawing
 * branches act through their argument and return Unit.
 */
package app.network.transport

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import dorvefen.flux.DorveFenDependencies
import dorvefen.flux.DorveFenDispatcherHolder
import dorvefen.flux.DorveFenFetchActionCreator
import dorvefen.flux.DorveFenPagingActionCreator
import dorvefen.flux.DorveFenRefreshDependencies
import dorvefen.DorveFenStateHolder
import dorvefen.flux.DorveFenStoreHolder
import dorvefen.ApexBalloonBinding
import data.local.CalendarLocalDataSource
import dorvefen.CardDao
import dorvefen.ErrorType
import app.util2.FinanceInfoAnalysisReportFragmentBinding
import dorvefen.ListContent
import app.contact.viewstate.MissedCallByTwilioNotificationModel
import dorvefen.MultiFactorAuthenticationSettingRequiredNotificationModel
import dorvefen.Tracker
import app.attendees.DorveFenMapper
import app.attendees.ContactDraftConfig
import app.attendees.ContactSelectionMapper
import com.welrerio.domain.entity.InternalAttendee
import com.welrerio.domain.entity.Items
import app.contact.event.DorveFenStore
import contactfilter.ContactFilterModel
import contactfilter.ContactSortModel
import contactitem.ContactItemHelper
import contactitem.ContactItemMapper
import app.contactlist.usecase.ContactListRepositoryHolder
import app.contactlist.usecase.ContactListUseCase
import app.contacts.presentation.CompanyInfoFactory
import app.contacts.presentation.ContactSectionReducer
import app.contacts.presentation.DateLabelFormatter
import app.contacts.presentation.FollowingTabViewPropertyMapper
import app.contacts.presentation.MemoSectionReducer
import app.contacts.presentation.OwnerHeaderMapper
import app.contacts.presentation.RegisteredDateFactory
import app.contacts.presentation.RegisteredDateItemFactory
import app.contacts.presentation.ViewStateMapper
import app.contact.sheet.ContactSheetReducer
import app.contacts.following.FollowingTabStateMapper
import passwordreset.CompanyNewsBizCardRenewalItemBinding
import followingtab.CompanyNewsCompanyNewsItemBinding
import app.analytics.event.DetailSubcomponent
import followingtab.FollowingTabActionCreator
import followingtab.FollowingTabCallback
import followingtab.FollowingTabEventSource
import followingtab.FollowingTabFilter
import followingtab.FollowingTabHeader
import followingtab.FollowingTabMapper
import followingtab.FollowingTabModel
import followingtab.FollowingTabNavigator
import followingtab.FollowingTabPresenter
import followingtab.FollowingTabProvider
import followingtab.FollowingTabReducer
import followingtab.FollowingTabRepository
import followingtab.FollowingTabSettings
import followingtab.FollowingTabStateRecord
import app.following.flux.FollowingTabStore
import followingtab.FollowingTabUiState
import followingtab.InternalNewsResponse
import followingtab.ResignationNotificationModel
import app.navigation2.ResignedNotificationModel
import org.koin.core.module.Module
import theme.BrushHolder

class ElementMapper(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Returns whatever the selected branch yields, typed as Any?. Every branch casts to a
     * non-nullable type, so a null input, or one of the wrong type, ends in an exception at the
     * cast rather than a null result.
     */
    override fun invoke(input: Any?): Any? {
        // Indices 0 to 3 pick a dedicated branch, and any other value, negative or above 3, falls
        // through to the Items branch. For example, caseIndex 7 treats its input as Items.
        return when (caseIndex) {
            0 -> {
                // The cast checks only that the input is a List. Generic arguments are erased at
                // run time, so the element types are not checked here.
                val list = input as List<Any?>
                // sortedWith leaves the input list untouched and returns a new list. The sort is
                // stable, so elements the comparator treats as equal keep their original relative
                // order. An empty input gives an empty result.
                list.sortedWith(ItemComparator(0))
            }
            1 -> {
                val attendee = input as InternalAttendee
                // Yields the attendee's name property as it is, with no formatting or null
                // handling added here.
                attendee.name
            }
            2 -> {
                // The given module is changed in place by adding definitions. None of them can be
                // resolved until the module is loaded into Koin.
                val module = input as Module

                // Every definition is registered as a factory in the root scope
                module.factory<ContactListUseCase> {
                    // Named arguments tie each resolved dependency to one parameter. This
                    // definition therefore keeps working if the constructor's parameters are
                    // reordered, which is not true of the positional get() lists below.
                    ContactListUseCase(
                        repositoryHolder = get(),
                        dataStorePreferences = get(),
                        contactRepository = get(),
                        originalPagingRepository = get(),
                        dispatcher = get(),
                        errorConverter = get(),
                        savedStateHandle = get()
                    )
                }
                // Every definition here is a factory, so each get() builds a new instance. For
                // example, the DorveFenStoreHolder passed to ViewStateMapper is never
                // the same object as one injected elsewhere. Any state that must be shared between
                // consumers cannot live in these objects.
                module.factory<ContactListRepositoryHolder> { ContactListRepositoryHolder(get()) }
                // A definition with no arguments, such as this one, never touches the graph. A
                // definition that calls get() fails when it is resolved if some dependency type
                // has no definition in the loaded modules.
                module.factory<ContactItemHelper> { ContactItemHelper() }
                // rename is fixed to false here rather than resolved, so every ContactItemMapper
                // built by this definition gets the same flag value.
                module.factory<ContactItemMapper> { ContactItemMapper(rename = false, contactItemHelper = get(), orderPreferences = get()) }
                module.factory<DateLabelFormatter> { DateLabelFormatter(get()) }
                module.factory<ContactSelectionMapper> { ContactSelectionMapper(orderPreferences = get()) }
                module.factory<ContactDraftConfig> { ContactDraftConfig(get()) }
                module.factory<DorveFenMapper> { DorveFenMapper(get()) }
                module.factory<ContactSheetReducer> { ContactSheetReducer(get()) }
                // Each request resolves ten dependencies. Wherever those are themselves factories
                // in this module, one request builds a whole tree of new objects.
                module.factory<DorveFenFetchActionCreator> {
                    DorveFenFetchActionCreator(
                        userToken = get(),
                        loadEachBackendContacts = get(),
                        deleteAttendedContactsUseCase = get(),
                        generationSelector = get(),
                        mailAddressResolver = get(),
                        getUnregisteredContactsUseCase = get(),
                        getMemberCardsUseCase = get(),
                        errorConverter = get(),
                        resolveUnregisteredContactFlow = get(),
                        myCardRepository = get()
                    )
                }
                module.factory<DorveFenRefreshDependencies> { DorveFenRefreshDependencies() }
                module.factory<DorveFenPagingActionCreator> {
                    DorveFenPagingActionCreator(
                        userToken = get(),
                        savedStateHandle = get(),
                        getAttendedContactsUseCase = get(),
                        mapper = get(),
                        errorConverter = get(),
                        getMemberCardsUseCase = get(),
                        tracker = get(),
                        targetPlatformHolder = get(),
                        automaticDeduplicationFeature = get()
                    )
                }
                module.factory<CalendarLocalDataSource> { CalendarLocalDataSource(get()) }
                // version is resolved by its parameter type, so some loaded module must define
                // that type before a Tracker can be built.
                module.factory<Tracker> { Tracker(version = get()) }
                module.factory<DorveFenDependencies> { DorveFenDependencies() }
                // Of the eight arguments, seven are resolved by type and the seventh is the
                // literal true, so that parameter cannot be changed through the graph.
                module.factory<DorveFenStore> { DorveFenStore(get(), get(), get(), get(), get(), get(), true, get()) }
                module.factory<CardDao> { CardDao(get()) }
                module.factory<DorveFenStateHolder> { DorveFenStateHolder() }
                // wrapContext is fixed to false here, while the first argument and application
                // come from the graph.
                module.factory<ApexBalloonBinding> { ApexBalloonBinding(get(), wrapContext = false, application = get()) }
                module.factory<MultiFactorAuthenticationSettingRequiredNotificationModel> { MultiFactorAuthenticationSettingRequiredNotificationModel(get(), get(), get(), get()) }
                module.factory<MissedCallByTwilioNotificationModel> { MissedCallByTwilioNotificationModel(get(), get(), get(), get(), get(), get(), get(), get()) }
                module.factory<ErrorType> { ErrorType(get()) }
                module.factory<DorveFenDispatcherHolder> { DorveFenDispatcherHolder(get()) }
                module.factory<ListContent> { ListContent() }
                module.factory<FollowingTabStateMapper> { FollowingTabStateMapper(get()) }
                module.factory<ResignedNotificationModel> { ResignedNotificationModel(get(), get(), get()) }
                module.factory<RegisteredDateItemFactory> { RegisteredDateItemFactory(get(), get(), get()) }
                module.factory<OwnerHeaderMapper> { OwnerHeaderMapper(get()) }
                module.factory<ContactSectionReducer> { ContactSectionReducer(get(), get()) }
                module.factory<RegisteredDateFactory> { RegisteredDateFactory(get()) }
                module.factory<CompanyInfoFactory> { CompanyInfoFactory(get(), get(), get(), get(), get(), get()) }
                module.factory<MemoSectionReducer> { MemoSectionReducer(get()) }
                // Only this last argument names its type explicitly; the other arguments are
                // resolved from the constructor's parameter types. DorveFenStoreHolder
                // is registered further down, which works because a definition is looked up only
                // when an instance is requested, not when the module is built.
                module.factory<ViewStateMapper> { ViewStateMapper(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get<DorveFenStoreHolder>()) }
                module.factory<FollowingTabViewPropertyMapper> { FollowingTabViewPropertyMapper(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
                module.factory<CompanyNewsCompanyNewsItemBinding> { CompanyNewsCompanyNewsItemBinding(get(), get(), get()) }
                module.factory<FollowingTabUiState> { FollowingTabUiState() }
                module.factory<FollowingTabActionCreator> { FollowingTabActionCreator(get(), get(), get(), get(), get(), get(), get()) }
                module.factory<FollowingTabEventSource> { FollowingTabEventSource() }
                module.factory<FollowingTabHeader> { FollowingTabHeader(get()) }
                module.factory<FollowingTabStore> { FollowingTabStore(get(), get(), get(), get(), get(), get()) }
                module.factory<FollowingTabRepository> { FollowingTabRepository(get(), get(), get(), get(), get(), get()) }
                module.factory<FollowingTabSettings> { FollowingTabSettings(get()) }
                module.factory<FollowingTabFilter> { FollowingTabFilter(get()) }
                module.factory<FollowingTabStateRecord> { FollowingTabStateRecord(get()) }
                module.factory<CompanyNewsBizCardRenewalItemBinding> { CompanyNewsBizCardRenewalItemBinding(get(), get(), get(), get(), get(), get()) }
                module.factory<FollowingTabReducer> { FollowingTabReducer(get(), get(), get(), get()) }
                module.factory<FollowingTabMapper> { FollowingTabMapper(get(), get()) }
                module.factory<FollowingTabNavigator> { FollowingTabNavigator() }
                // Unlike the ApexBalloonBinding definition, wrapContext here is resolved from the
                // graph, so its value is whatever the loaded modules define for that parameter's
                // type.
                module.factory<FinanceInfoAnalysisReportFragmentBinding> { FinanceInfoAnalysisReportFragmentBinding(buildContext = get(), wrapContext = get(), application = get(), signatureGenerator = get()) }
                module.factory<FollowingTabCallback> { FollowingTabCallback(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
                module.factory<FollowingTabProvider> { FollowingTabProvider(get()) }
                module.factory<FollowingTabPresenter> { FollowingTabPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
                module.factory<DetailSubcomponent> { DetailSubcomponent() }
                // The unnamed first argument binds to the constructor's first parameter, and the
                // remaining three bind by name.
                module.factory<ResignationNotificationModel> { ResignationNotificationModel(get(), weekDayFormatter = get(), dateFormatter = get(), repositoryHolder = get()) }
                module.factory<DorveFenStoreHolder> { DorveFenStoreHolder() }
                module.factory<InternalNewsResponse> { InternalNewsResponse(get(), get()) }
                module.factory<FollowingTabModel> { FollowingTabModel(get()) }
                module.factory<ContactFilterModel> { ContactFilterModel() }
                module.factory<ContactSortModel> { ContactSortModel() }
                // Returning Unit keeps the value of the last factory call from becoming the
                // branch's result, so callers of invoke see Unit for this index.
                Unit
            }
            3 -> {
                // The scope is used only within this call, and its size and density are those of
                // the draw pass that supplied it.
                val drawScope = input as DrawScope

                // Inside with, dp.toPx() converts using this scope's density. At a density of 2,
                // the stroke is 2 px wide and the dash pattern is 8 px drawn then 4 px skipped, a
                // 12 px period, so a 120 px wide canvas shows 10 dashes. The stroke is centred on
                // y = 0, so half its width lies above the top edge.
                with(drawScope) {
                    // Only the width is read. The line sits at y = 0, so the canvas height has no
                    // effect on it.
                    val canvasWidth = size.width
                    // Dashed horizontal line along the top edge
                    drawLine(
                        color = BrushHolder.lineColor,
                        start = Offset(0f, 0f),
                        end = Offset(canvasWidth, 0f),
                        strokeWidth = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 2.dp.toPx()))
                    )
                }
                // As in the module branch, Unit is returned explicitly, and drawing is this
                // branch's only effect.
                Unit
            }
            else -> {
                // Reached by every index other than 0 to 3. The cast throws if the input is not an
                // Items.
                val items = input as Items
                // Returns the items property itself, with no copy or filtering made here.
                items.items
            }
        }
    }
}
