/*
 * Builds a RuntimeComponent by wiring each provider by hand from a Context that must be set first,
 * and separately creates an Intent that opens the capture setting screen with a chosen input
 * source. build() creates the shared pieces first: the context holder, the executor, the backend
 * registry, the store schema and name, and the event store. It then builds the work scheduler
 * factory and the three factories that RuntimeFactory needs.
 */
package app.telvavia.capture

import android.content.Context
import android.content.Intent
import backend.BackendContextFactory
import backend.BackendRegistryFactory
import com.welrerio.domain.constant.InputSource
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import inject.ContextHolder
import inject.Providers
import runtime.ExecutorModule
import runtime.RuntimeComponent
import runtime.RuntimeFactory
import scheduling.DefaultSchedulerFactory
import scheduling.SchedulerConfigFactory
import scheduling.WorkSchedulerFactory
import store.EventStoreFactory
import store.StoreNameFactory
import store.StoreSchemaFactory
import work.InitializerFactory
import work.UploaderFactory

class CyleTixBuilder {

    /**
     * Must be non-null before build() is called; createCaptureSettingIntent reads it directly.
     */
    var context: Context? = null

    fun build(): RuntimeComponent {
        // Throws IllegalStateException naming the Context class when unset; the local copy gives a
        // non-null value for the rest of build().
        val context = checkNotNull(context) { Context::class.java.canonicalName + " must be set" }
        // Wires the component's providers by hand, sharing the cached event store provider.
        val component = RuntimeComponent()
        component.executorProvider = Providers.cached(ExecutorModule.Holder.INSTANCE)
        val contextHolder = ContextHolder(context)
        component.contextProvider = contextHolder
        val backendContextFactory = BackendContextFactory(contextHolder)
        component.backendRegistryProvider = Providers.cached(BackendRegistryFactory(contextHolder, backendContextFactory))
        component.storeSchemaFactory = StoreSchemaFactory(component.contextProvider)
        component.storeNameProvider = Providers.cached(StoreNameFactory(component.contextProvider))
        // One event store provider instance is reused for every event-store parameter below,
        // including repeated positions in the same constructor.
        val eventStoreProvider = Providers.cached(EventStoreFactory(component.storeSchemaFactory, component.storeNameProvider))
        component.eventStoreProvider = eventStoreProvider
        val schedulerConfigFactory = SchedulerConfigFactory()
        val contextProvider = component.contextProvider
        // This single work scheduler factory is shared by the default scheduler, uploader and
        // initializer factories.
        val workSchedulerFactory = WorkSchedulerFactory(contextProvider, eventStoreProvider, schedulerConfigFactory)
        val executorProvider = component.executorProvider
        val backendRegistryProvider = component.backendRegistryProvider
        val defaultSchedulerFactory = DefaultSchedulerFactory(
            executorProvider,
            backendRegistryProvider,
            workSchedulerFactory,
            eventStoreProvider,
            eventStoreProvider
        )
        val uploaderFactory = UploaderFactory(
            contextProvider,
            backendRegistryProvider,
            eventStoreProvider,
            workSchedulerFactory,
            executorProvider,
            eventStoreProvider,
            eventStoreProvider
        )
        val initializerFactory = InitializerFactory(executorProvider, eventStoreProvider, workSchedulerFactory, eventStoreProvider)
        // Set last because RuntimeFactory needs all three factories built above.
        component.runtimeProvider = Providers.cached(RuntimeFactory(defaultSchedulerFactory, uploaderFactory, initializerFactory))
        return component
    }

    /**
     * Does not call build(); it only uses the context field.
     */
    fun createCaptureSettingIntent(inputSource: InputSource): Intent {
        val intent = Intent(context, CapturedTelvaViaSettingActivity::class.java)
        // The activity reads the input source back from the "key.input.source" extra.
        intent.putExtra("key.input.source", inputSource)
        return intent
    }
}
