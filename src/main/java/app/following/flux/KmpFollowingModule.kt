/*
 * Registers the KMP following tab with Koin. Its view models live per owner, and the tab store's
 * parts come from Hilt's AppComponent, reached through the application. One
 * ContactRemoteDataSource is built on first request and shared. Each other entry is a factory that
 * makes a new object per request, with the FollowingTabStore passed as a parameter; the loaders,
 * filter and paging stores also get the shared data source.
 */
package app.following.flux

import app.contacts.ContactRemoteDataSource
import app.contacts.following.FollowingTabStateMapper
import app.contacts.presentation.ContactSectionReducerImpl
import app.contacts.presentation.ContactTypeStateMapper
import app.contacts.presentation.DateLabelFormatter
import app.contacts.presentation.FollowingTabViewPropertyMapper
import app.contacts.presentation.MemoSectionReducerImpl
import app.contacts.presentation.OwnerHeaderMapperImpl
import app.contacts.presentation.RegisteredDateItemFactoryImpl
import app.di4.AppComponent
import app.flux.ActionDispatcher
import contactitem.ContactItemHelper
import contactitem.ContactItemMapperImpl
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kmpfollowing.KmpFollowingViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * The KMP following tab's view model, its FollowingTabStore and the stores
 * (KmpFollowingContactListFragment). Each store is asked for with the tab's FollowingTabStore as
 * its parameter, so all of them act on that store.
 */
val kmpFollowingModule = module {
    viewModel { KmpFollowingViewModel() }
    // The tab's state, on the app's flux bus under its own screen instance.
    viewModel {
        // Both casts are checked: an application that is not a Hilt component holder with an
        // AppComponent throws ClassCastException here.
        val component = (androidApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        // One item mapper and one date factory serve both the contact and the memo reducer.
        val itemMapper = ContactItemMapperImpl(ContactItemHelper())
        val dates = RegisteredDateItemFactoryImpl(DateLabelFormatter())
        // Each creation makes a new anonymous ScreenInstanceId, an identity no other tab store
        // shares; Store.onEvent matches ids by identity.
        FollowingTabStore(
            ActionDispatcher(Dispatcher(component.apiClientProvider.get(), object : ScreenInstanceId {})),
            FollowingTabStateMapper(
                ContactSectionReducerImpl(itemMapper, dates, OwnerHeaderMapperImpl()),
                MemoSectionReducerImpl(itemMapper, dates),
            ),
            FollowingTabViewPropertyMapper(ContactTypeStateMapper()),
        )
    }
    single {
        val component = (androidApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        ContactRemoteDataSource(component.ktorClientProvider.get())
    }
    // A request must pass the FollowingTabStore as its parameter. FilterStore.applyFilter builds
    // its loaders directly, not through these factories.
    factory { p -> ColleagueLoader(p.get(), get()) }
    factory { p -> CompanyLoader(p.get(), get()) }
    factory { p -> FilterStore(p.get(), get()) }
    factory { p -> SearchStore(p.get()) }
    factory { p -> SuggestStore(p.get()) }
    factory { p -> RelationTypeStore(p.get()) }
    // A new instance per request, so the sort order it holds is not seen by another requester.
    factory { p -> SortOrderStore(p.get()) }
    factory { p -> FollowActionHandler(p.get()) }
    factory { p -> UserFilterStore(p.get()) }
    factory { p -> ScreenStateStore(p.get()) }
    factory { p -> SideEffectStore(p.get()) }
    factory { p -> DraftStore(p.get()) }
    factory { p -> ItemActionStore(p.get()) }
    factory { p -> PagingStore(p.get(), get()) }
    factory { p -> DialogStore(p.get()) }
    factory { p -> TabStore(p.get()) }
    factory { p -> BannerStore(p.get()) }
    factory { p -> LockStateStore(p.get()) }
    factory { p -> ContactSelectStore(p.get()) }
    factory { p -> MenuStore(p.get()) }
    factory { p -> MessageStore(p.get()) }
}
