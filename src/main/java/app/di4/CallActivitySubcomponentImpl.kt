/*
 * Builds and injects CallActivity's collaborators. Six DoubleCheck-wrapped SwitchingProviders
 * cache, per subcomponent, the coroutine scope (the activity), the outgoing, incoming, speaker and
 * mute state stores, and one AudioDeviceManager, so repeated get() calls return the same objects.
 * The remaining action creators and stores are built anew on each inject, each over its own
 * Dispatcher from createFactory. The cached audio manager goes to both ProximityStateStore and the
 * audioDeviceManager field, and appComponent.callEventsApi feeds both CallEventStore and
 * callManager.
 */
package app.di4

import audio.AudioDeviceManager
import callmodule.CallAudioModule
import com.welrerio.feature.call.CallActivity
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.call.flux.OutgoingFetchActionCreator
import app.call.flux.CallEventStore
import app.call.flux.IncomingCallActionCreator
import io.IncomingStateStore
import io.MuteToggleStateStore
import app.call.flux.OutgoingCallActionCreator
import io.OutgoingStateStore
import app.call.flux.ProximityStateStore
import io.SpeakerToggleStateStore
import sound.SoundPoolManager

class CallActivitySubcomponentImpl(
    val appComponent: AppComponent,
    val subcomponentFactory: CallActivity.ActivityModule,
    val moduleFactory: CallAudioModule,
    val activity: CallActivity
) : AndroidInjector<Any> {

    /**
     * Each call builds a new Dispatcher over the activity's scope, which is checked with
     * Preconditions first. No two stores or action creators below share a Dispatcher instance.
     */
    fun createFactory(): Dispatcher {
        val apiClient = appComponent.apiClientProvider.get()
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(scope)
        return Dispatcher(apiClient, scope)
    }

    /**
     * Cached provider for the coroutine scope handed to OutgoingFetchActionCreator. Id 0 returns
     * the activity itself.
     */
    val callStateProvider: Provider<CoroutineScope> =
        DoubleCheck.provider(
            SwitchingProvider<CoroutineScope>(
                appComponent,
                this,
                0
            )
        )
    /**
     * Caches the OutgoingStateStore that id 1 builds through FluxStore.Factory. The first get()
     * creates it, and later calls reuse it.
     */
    val callRepositoryProvider: Provider<OutgoingStateStore> =
        DoubleCheck.provider(
            SwitchingProvider<OutgoingStateStore>(
                appComponent,
                this,
                1
            )
        )
    /**
     * Caches the IncomingStateStore built by id 2.
     */
    val callEventsProvider: Provider<IncomingStateStore> =
        DoubleCheck.provider(
            SwitchingProvider<IncomingStateStore>(
                appComponent,
                this,
                2
            )
        )
    /**
     * Caches the single AudioDeviceManager from id 3, so ProximityStateStore and the activity's
     * audioDeviceManager field receive the same instance within this subcomponent.
     */
    val callStatsProvider: Provider<AudioDeviceManager> =
        DoubleCheck.provider(
            SwitchingProvider<AudioDeviceManager>(
                appComponent,
                this,
                3
            )
        )
    /**
     * Caches the SpeakerToggleStateStore built by id 4.
     */
    val callSettingsProvider: Provider<SpeakerToggleStateStore> =
        DoubleCheck.provider(
            SwitchingProvider<SpeakerToggleStateStore>(
                appComponent,
                this,
                4
            )
        )
    /**
     * Caches the MuteToggleStateStore built by id 5.
     */
    val callDetailProvider: Provider<MuteToggleStateStore> =
        DoubleCheck.provider(
            SwitchingProvider<MuteToggleStateStore>(
                appComponent,
                this,
                5
            )
        )

    /**
     * Throws ClassCastException for any target that is not a CallActivity. The scoped stores are
     * read from the cached providers, so the first inject triggers their creation, each over a
     * Dispatcher of its own.
     */
    override fun inject(target: Any) {
        (target as CallActivity).let { instance ->
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // OutgoingFetchActionCreator is built fresh on each inject. Only its CoroutineScope comes from a
            // cached provider.
            instance.outgoingFetchActionCreator = OutgoingFetchActionCreator(
                createFactory(),
                callStateProvider.get(),
                appComponent.apiErrorHandlerProvider.get(),
                AppComponent.callSettings(appComponent),
                appComponent.userProfileApiProvider.get(),
                appComponent.callDetail(),
                AppComponent.callMapper(appComponent)
            )
            instance.outgoingStateStore = callRepositoryProvider.get()
            // Both call action creators receive only a Dispatcher, and each gets a new one.
            instance.incomingCallActionCreator = IncomingCallActionCreator(createFactory())
            instance.outgoingCallActionCreator = OutgoingCallActionCreator(createFactory())
            instance.incomingStateStore = callEventsProvider.get()
            // Takes the cached AudioDeviceManager, the same instance assigned to
            // audioDeviceManager further down.
            instance.proximityStateStore = ProximityStateStore(
                createFactory(),
                callStatsProvider.get()
            )
            instance.speakerToggleStateStore = callSettingsProvider.get()
            // CallEventStore and callManager both read from appComponent.callEventsApi.
            instance.callEventStore = CallEventStore(
                createFactory(),
                appComponent.callEventsApi.get()
            )
            instance.muteToggleStateStore = callDetailProvider.get()
            instance.imageLoader = appComponent.imageLoaderProvider.get()
            instance.callManager = appComponent.callEventsApi.get()
            instance.audioDeviceManager = callStatsProvider.get()
            val context = appComponent.contextProvider.get()
            // A new SoundPoolManager over the app context is built on each inject; it is not
            // cached.
            instance.soundPoolManager = SoundPoolManager(context)
            instance.tracker = AppComponent.getActionDispatcher(appComponent)
        }
    }

    // Builds the binding selected by id for the scoped providers above.
    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val subcomponent: CallActivitySubcomponentImpl,
        val id: Int
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Each store case repeats createFactory's checked scope lookup for FluxStore.Factory,
            // so both the Dispatcher and the factory receive a non-null scope from ScopeHolder for
            // the activity. Any id outside 0 to 5 throws AssertionError.
            return when (id) {
                0 -> subcomponent.activity as T
                1 -> {
                    val dispatcher = subcomponent.createFactory()
                    val scope = ScopeHolder.Provider.getOrCreateForActivity(subcomponent.activity).key
                    Preconditions.checkNotNullFromProvides(scope)
                    FluxStore.Factory(dispatcher, scope)
                        .create(subcomponent.activity, OutgoingStateStore::class, ::OutgoingStateStore) as T
                }
                2 -> {
                    val dispatcher = subcomponent.createFactory()
                    val scope = ScopeHolder.Provider.getOrCreateForActivity(subcomponent.activity).key
                    Preconditions.checkNotNullFromProvides(scope)
                    FluxStore.Factory(dispatcher, scope)
                        .create(subcomponent.activity, IncomingStateStore::class, ::IncomingStateStore) as T
                }
                3 -> {
                    // Case 3 is the only one that needs appComponent; it builds the audio manager
                    // over the app context.
                    val context = appComponent.contextProvider.get()
                    AudioDeviceManager(context) as T
                }
                4 -> {
                    val dispatcher = subcomponent.createFactory()
                    val scope = ScopeHolder.Provider.getOrCreateForActivity(subcomponent.activity).key
                    Preconditions.checkNotNullFromProvides(scope)
                    FluxStore.Factory(dispatcher, scope)
                        .create(subcomponent.activity, SpeakerToggleStateStore::class, ::SpeakerToggleStateStore) as T
                }
                5 -> {
                    val dispatcher = subcomponent.createFactory()
                    val scope = ScopeHolder.Provider.getOrCreateForActivity(subcomponent.activity).key
                    Preconditions.checkNotNullFromProvides(scope)
                    FluxStore.Factory(dispatcher, scope)
                        .create(subcomponent.activity, MuteToggleStateStore::class, ::MuteToggleStateStore) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
