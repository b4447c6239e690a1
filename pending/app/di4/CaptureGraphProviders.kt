package app.di4

import api.BizCardsApi
import app.ocr.ImmediateOcrProcessor
import dagger.internal.DoubleCheck
import java.util.WeakHashMap
import javax.inject.Provider

/**
 * The capture screens' providers (the card camera's immediate OCR). As in LauncherGraphProviders,
 * each is cached once per component, as AppComponent's DoubleCheck providers are.
 */
private class CaptureProviders(component: AppComponent) {
    val immediateOcrProcessor: Provider<ImmediateOcrProcessor> = DoubleCheck.provider(Provider {
        ImmediateOcrProcessor(
            component.retrofitProvider.get().create(BizCardsApi::class.java),
            component.meRepositoryProvider.get(),
            component.applicationScopeProvider.get(),
        )
    })
}

private val captureProviders = WeakHashMap<AppComponent, CaptureProviders>()

private fun AppComponent.captureProviders(): CaptureProviders =
    synchronized(captureProviders) { captureProviders.getOrPut(this) { CaptureProviders(this) } }

/** Reads a captured card at once (the card camera's OCR request), one per component. */
val AppComponent.immediateOcrProcessor: Provider<ImmediateOcrProcessor>
    get() = captureProviders().immediateOcrProcessor
