package app.following.flux

import kmpfollowing.KmpFollowingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The KMP following tab's view model and stores (KmpFollowingContactListFragment). Each store is
 * asked for with the tab's FollowingTabStore as its parameter, so all of them act on that store.
 */
val kmpFollowingModule = module {
    viewModel { KmpFollowingViewModel() }
    factory { p -> ColleagueLoader(p.get(), get()) }
    factory { p -> CompanyLoader(p.get(), get()) }
    factory { p -> FilterStore(p.get(), get()) }
    factory { p -> SearchStore(p.get()) }
    factory { p -> SuggestStore(p.get()) }
    factory { p -> RelationTypeStore(p.get()) }
    factory { p -> SortOrderStore(p.get()) }
    factory { p -> FollowActionHandler(p.get()) }
    factory { p -> UserFilterStore(p.get()) }
    factory { p -> ScreenStateStore(p.get()) }
    factory { p -> SideEffectStore(p.get()) }
    factory { p -> DraftStore(p.get()) }
    factory { p -> ItemActionStore(p.get()) }
    factory { p -> PagingStore(p.get()) }
    factory { p -> DialogStore(p.get()) }
    factory { p -> TabStore(p.get()) }
    factory { p -> BannerStore(p.get()) }
    factory { p -> LockStateStore(p.get()) }
    factory { p -> ContactSelectStore(p.get()) }
    factory { p -> MenuStore(p.get()) }
    factory { p -> MessageStore(p.get()) }
}
