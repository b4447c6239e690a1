/*
 * Builds, on request, the view models of one screen scope: viewModelProviders returns a map from
 * string keys to providers, and each provider builds its object only when get() is called. Every
 * ViewModelInstanceProvider stores an integer id, and get() switches on that id to assemble the
 * view model's dependencies from the app and service components, making new mapper and helper
 * objects on each call. Most screen view models take a ScreenContext from the companion
 * screenContext plus the screen instance id. Ids 3, 7, 13 and 17 use only app-level repositories
 * and the action dispatcher. Id 2 builds a ScreenTracker that has no map key and is reached only
 * through screenTrackerSource, which the id 1 branch reads.
 */
package app.di4

import android.content.Context
import collections.FrozenMap
import common.CommonLambdas
import content.ContentMapper
import displaymodel.DisplayModelMapper
import filtering.FilterStateMapper
import formats.FormatLambdas
import forms.FieldValidator
import forms.FormStateMapper
import forms.InputMapper
import history.HistoryMapper
import layout.LayoutLambdas
import resources.ResourceTexts
import screen.ScreenContext
import sectionmapping.SectionMapper
import sections.BottomSection
import sections.MiddleSection
import sections.SectionFilter
import sections.SectionListBuilder
import sections.SectionSorter
import sections.TopSection
import selection.SelectionMapper
import summary.SummaryMapper
import text.TextLambdas
import timeline.EntryFormatter
import timeline.TimelineMapper
import tracking.ScreenTracker
import uistate.ListStateMapper
import validation.Arguments
import wiring.Cached
import wiring.InstanceSource
import wiring.KeyedProviderMap

/**
 * stateHandle is the one dependency held by the map itself rather than fetched from a component;
 * ids 9, 14 and 19 all hand this same object to the view models they build.
 */
class ViewModelFactoryMap(
    val appComponent: AppComponent,
    val serviceComponent: ServiceComponent,
    val stateHandle: androidx.lifecycle.x0_2
) : ViewModelMapComponent() {
    /**
     * Constructing a provider builds nothing: it records the components, this map and an id, and
     * the id alone picks the branch in get(). Ids run from 0 to 25, and the fields are not
     * declared in id order, so match a field to its branch by the id argument, not by position.
     */
    val n30eProvider: ViewModelInstanceProvider<n30.e_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 0)
    /**
     * Id 2 is the only provider passed through Cached.of and the only one left out of
     * viewModelProviders; the id 1 branch reads it through the owning map instead of building a
     * ScreenTracker itself.
     */
    val screenTrackerSource: InstanceSource<ScreenTracker> = Cached.of(ViewModelInstanceProvider(appComponent, serviceComponent, this, 2))
    val nmcProvider: ViewModelInstanceProvider<nm.c_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 1)
    val n30nProvider: ViewModelInstanceProvider<n30.n_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 3)
    val wpdProvider: ViewModelInstanceProvider<wp.d_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 4)
    val spaProvider: ViewModelInstanceProvider<sp.a_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 5)
    val fqaProvider: ViewModelInstanceProvider<fq.a_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 6)
    val n30tProvider: ViewModelInstanceProvider<n30.t_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 7)
    val gtfProvider: ViewModelInstanceProvider<gt.f_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 8)
    val umcProvider: ViewModelInstanceProvider<um.c_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 9)
    val t30hProvider: ViewModelInstanceProvider<t30.h_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 10)
    val aweProvider: ViewModelInstanceProvider<aw.e_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 11)
    val kobProvider: ViewModelInstanceProvider<ko.b_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 12)
    val n30o0Provider: ViewModelInstanceProvider<n30.o0_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 13)
    val jwdProvider: ViewModelInstanceProvider<jw.d_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 14)
    val t30kProvider: ViewModelInstanceProvider<t30.k_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 15)
    val aygProvider: ViewModelInstanceProvider<ay.g_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 16)
    val n30u1Provider: ViewModelInstanceProvider<n30.u1_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 17)
    val swdProvider: ViewModelInstanceProvider<sw.d_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 18)
    val zmdProvider: ViewModelInstanceProvider<zm.d_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 19)
    val t30e0Provider: ViewModelInstanceProvider<t30.e0_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 20)
    val lzgProvider: ViewModelInstanceProvider<lz.g_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 21)
    val gztProvider: ViewModelInstanceProvider<gz.t_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 22)
    val t30l0Provider: ViewModelInstanceProvider<t30.l0_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 23)
    val t30m0Provider: ViewModelInstanceProvider<t30.m0_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 24)
    val t30q0Provider: ViewModelInstanceProvider<t30.q0_2> = ViewModelInstanceProvider(appComponent, serviceComponent, this, 25)

    /**
     * Builds a new FrozenMap on every call with 25 entries, one per provider field except
     * screenTrackerSource. Adding a view model means a new branch in get(), a new field, a new put
     * here, and raising the 25 in both places below.
     */
    override fun viewModelProviders(): KeyedProviderMap<*> {
        // Checks the expected-size literal that the next line hands to the builder as its
        // capacity.
        Arguments.requireNonNegative(25, "expectedSize")
        val builder = FrozenMap.Builder<String, Any>(25)
        // Keys are the class names the view models are looked up by
        builder.put("n30.e", n30eProvider)
        builder.put("nm.c", nmcProvider)
        builder.put("n30.n", n30nProvider)
        builder.put("wp.d", wpdProvider)
        builder.put("sp.a", spaProvider)
        builder.put("fq.a", fqaProvider)
        builder.put("n30.t", n30tProvider)
        builder.put("gt.f", gtfProvider)
        builder.put("um.c", umcProvider)
        builder.put("t30.h", t30hProvider)
        builder.put("aw.e", aweProvider)
        builder.put("ko.b", kobProvider)
        builder.put("n30.o0", n30o0Provider)
        builder.put("jw.d", jwdProvider)
        builder.put("t30.k", t30kProvider)
        builder.put("ay.g", aygProvider)
        builder.put("n30.u1", n30u1Provider)
        builder.put("sw.d", swdProvider)
        builder.put("zm.d", zmdProvider)
        builder.put("t30.e0", t30e0Provider)
        builder.put("lz.g", lzgProvider)
        builder.put("gz.t", gztProvider)
        builder.put("t30.l0", t30l0Provider)
        builder.put("t30.m0", t30m0Provider)
        builder.put("t30.q0", t30q0Provider)
        // The map is returned wrapped in a KeyedProviderMap with a star projection, so the caller
        // gets no compile-time element type from it.
        val map = builder.build()
        return KeyedProviderMap(map)
    }

    companion object {
        @JvmStatic
        fun screenContext(owner: ViewModelFactoryMap): ScreenContext {
            val dispatcher = owner.appComponent.apiClientProvider.get()
            val instanceId = owner.serviceComponent.screenInstanceIdProvider.get()
            return ScreenContext(dispatcher, instanceId)
        }
    }

    /**
     * Builds one object per get() call with no caching of its own, so two calls on the same
     * provider yield two separate view models, each with its own mapper graph.
     */
    class ViewModelInstanceProvider<T>(
        val appComponent: AppComponent,
        val serviceComponent: ServiceComponent,
        val owner: ViewModelFactoryMap,
        val id: Int
    ) : InstanceSource<T> {
        /**
         * T is erased at run time, so the casts below check nothing; if a field's declared type
         * does not match the class its id builds, the error appears only where the caller uses the
         * value as T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val app = appComponent
            val service = serviceComponent
            val factoryMap = owner
            val which = id
            // Each id from 0 to 25 has exactly one branch; any other id, including a negative one,
            // reaches the else branch and throws AssertionError carrying the id.
            return when (which) {
                // Id 0 takes no dependencies at all.
                0 -> n30.e_2() as T
                1 -> {
                    // Id 1 gets its ScreenTracker through the owning map's screenTrackerSource
                    // rather than from a fresh id 2 provider, and builds a new ListStateMapper
                    // each time.
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    val stateMapper = ListStateMapper()
                    val tracker = factoryMap.screenTrackerSource.get()
                    nm.c_2(screenContext, instanceId, stateMapper, tracker) as T
                }
                2 -> {
                    // Id 2 wraps the action dispatcher that the app component hands out.
                    val tracker = AppComponent.getActionDispatcher(app)
                    ScreenTracker(tracker) as T
                }
                3 -> {
                    // Id 3 reads four app-level providers and the action dispatcher, and uses
                    // nothing from the service component or this map.
                    val settingsRepository = app.settingsRepositoryProvider.get()
                    val session = app.userSessionProvider.get()
                    val networkState = app.networkStateProvider.get()
                    val imageLoader = app.imageLoaderProvider.get()
                    val tracker = AppComponent.getActionDispatcher(app)
                    n30.n_2(settingsRepository, session, networkState, imageLoader, tracker) as T
                }
                4 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    // Id 4 assembles a SectionListBuilder: the top and bottom sections each get
                    // their own LayoutLambdas(2) and SectionMapper, so they share no mapper
                    // instance, while the middle mapper, sorter and filter take no arguments.
                    val commonLambdas = CommonLambdas(0)
                    val topLambdas = LayoutLambdas(2)
                    val topMapper = SectionMapper(topLambdas)
                    val topSectionMapper = TopSection.Mapper(topMapper)
                    val bottomLambdas = LayoutLambdas(2)
                    val bottomMapper = SectionMapper(bottomLambdas)
                    val bottomSectionMapper = BottomSection.Mapper(bottomMapper)
                    val middleSectionMapper = MiddleSection.Mapper()
                    val sorter = SectionSorter()
                    val filter = SectionFilter()
                    val listBuilder = SectionListBuilder(commonLambdas, topSectionMapper, bottomSectionMapper, middleSectionMapper, sorter, filter)
                    wp.d_2(screenContext, instanceId, listBuilder) as T
                }
                5 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    val displayMapper = DisplayModelMapper()
                    sp.a_2(screenContext, instanceId, displayMapper) as T
                }
                6 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    val filterMapper = FilterStateMapper()
                    fq.a_2(screenContext, instanceId, filterMapper) as T
                }
                7 -> {
                    val userRepository = app.userRepositoryProvider.get()
                    val tracker = AppComponent.getActionDispatcher(app)
                    // factoryMap.appComponent is the same component as app here, since the map
                    // passes its own appComponent to every provider it creates; the context it
                    // supplies feeds a ResourceTexts.Loader.
                    val context: Context = factoryMap.appComponent.contextProvider.get()
                    val textLoader = ResourceTexts.Loader(context)
                    n30.t_2(userRepository, tracker, textLoader) as T
                }
                8 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    gt.f_2(screenContext, instanceId) as T
                }
                9 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    val textLambdas = TextLambdas(13)
                    // Ids 9, 14 and 19 all receive the single stateHandle given to the map's
                    // constructor, not a handle per view model.
                    val handle = factoryMap.stateHandle
                    um.c_2(screenContext, instanceId, textLambdas, handle) as T
                }
                10 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    t30.h_2(screenContext, instanceId) as T
                }
                11 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    val contentMapper = ContentMapper()
                    aw.e_2(screenContext, instanceId, contentMapper) as T
                }
                12 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    ko.b_2(screenContext, instanceId) as T
                }
                13 -> {
                    // Id 13, like ids 3, 7 and 17, builds from app-level providers only and needs
                    // no ScreenContext.
                    val userRepository = app.userRepositoryProvider.get()
                    val session = app.userSessionProvider.get()
                    val tracker = AppComponent.getActionDispatcher(app)
                    n30.o0_2(userRepository, session, tracker) as T
                }
                14 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    LayoutLambdas(2)
                    val selectionMapper = SelectionMapper()
                    val handle = factoryMap.stateHandle
                    jw.d_2(screenContext, instanceId, selectionMapper, handle) as T
                }
                15 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    // Id 15 gives a new FieldValidator.Rules to a new FormStateMapper on each
                    // call.
                    val rules = FieldValidator.Rules()
                    val formMapper = FormStateMapper(rules)
                    t30.k_2(screenContext, instanceId, formMapper) as T
                }
                16 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    ay.g_2(screenContext, instanceId) as T
                }
                17 -> {
                    val userRepository = app.userRepositoryProvider.get()
                    val settingsRepository = app.settingsRepositoryProvider.get()
                    val tracker = AppComponent.getActionDispatcher(app)
                    n30.u1_2(userRepository, settingsRepository, tracker) as T
                }
                18 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    val summaryMapper = SummaryMapper()
                    sw.d_2(screenContext, instanceId, summaryMapper) as T
                }
                19 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    val formatLambdas = FormatLambdas(1)
                    val handle = factoryMap.stateHandle
                    zm.d_2(screenContext, instanceId, formatLambdas, handle) as T
                }
                20 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    t30.e0_2(screenContext, instanceId) as T
                }
                21 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    val historyMapper = HistoryMapper()
                    lz.g_2(screenContext, instanceId, historyMapper) as T
                }
                22 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    // Id 22 makes two separate CommonLambdas(0): one goes into the
                    // EntryFormatter.Factory, the other straight to the TimelineMapper alongside
                    // that factory.
                    val entryLambdas = CommonLambdas(0)
                    val entryFactory = EntryFormatter.Factory(entryLambdas)
                    val timelineLambdas = CommonLambdas(0)
                    val timelineMapper = TimelineMapper(entryFactory, timelineLambdas)
                    gz.t_2(screenContext, instanceId, timelineMapper) as T
                }
                23 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    t30.l0_2(screenContext, instanceId) as T
                }
                24 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    val inputMapper = InputMapper()
                    t30.m0_2(screenContext, instanceId, inputMapper) as T
                }
                25 -> {
                    val screenContext = ViewModelFactoryMap.screenContext(factoryMap)
                    val instanceId = service.screenInstanceIdProvider.get()
                    t30.q0_2(screenContext, instanceId) as T
                }
                else -> throw AssertionError(which)
            }
        }
    }
}
