/*
 * Injects a ScreenFragment with a ScreenPresenter, a SuggestionPresenter and a locale setting.
 * Three inputs come from SwitchingProvider, which picks a value by index and derives all of them
 * from owner2. owner2.screenMode.value is read when those providers are asked during inject, so
 * the screen mode must be set by then.
 */
package app.di4

import dagger.android.AndroidInjector
import mode.DefaultScreenMode
import listscreen.ScreenMode
import screen.ScreenFragment
import screen.ScreenPresenter
import app.ui.callbacks2.SuggestionPresenter
import util.LocaleSetting

class ScreenMembersInjector(
    val component: AppComponent,
    val owner: ScreenFragment.Module,
    val owner2: ScreenFragment,
) : AndroidInjector<Any> {

    val screenModeProvider: z90.c_2<ScreenMode> = z90.a_2.a(SwitchingProvider(this, 0))
    val suggestionPresenterBuilder: z90.c_2<SuggestionPresenter.Builder> = z90.a_2.a(SwitchingProvider(this, 1))
    /**
     * True only when the fragment's current screenMode value equals DefaultScreenMode; any other
     * mode makes it false.
     */
    val isEnabled: z90.c_2<Boolean> = z90.a_2.a(SwitchingProvider(this, 2))

    override fun inject(instance: Any) {
        val i = instance as ScreenFragment
        i.androidInjector = component.createDispatchingInjector()
        val screenMode = screenModeProvider.get()
        val workRepository = component.workRepositoryProvider.get()
        val presenterSource = AppComponent.presenterSource(component)
        val presenterSettings = AppComponent.presenterSettings(component)
        // The presenter is built with owner2, the constructor's fragment, rather than the instance
        // being injected.
        i.presenter = ScreenPresenter(owner2,
            screenMode,
            workRepository,
            presenterSource,
            presenterSettings)
        i.suggestionPresenter = SuggestionPresenter(suggestionPresenterBuilder.get(),
            isEnabled.get(),
            component.imageLoaderProvider.get())
        i.locale = LocaleSetting(0)
    }

    // Index 0: the screen mode, 1: the fragment as builder, 2: whether the mode is the default one.
    class SwitchingProvider<T>(val injector: ScreenMembersInjector, val index: Int) :
        z90.c_2<T> {

        /**
         * Any index other than 0, 1 or 2 throws AssertionError carrying that index. The final cast
         * to T is unchecked, so a wrong pairing of index and type only fails where the value is
         * used.
         */
        override fun get(): T {
            return when (index) {
                0 -> {
                    injector.owner
                    val value = injector.owner2.screenMode.value
                    ay.h_2.e(value)
                    value
                }
                1 -> {
                    injector.owner
                    // Returns the fragment itself, so it only works where ScreenFragment can be
                    // used as SuggestionPresenter.Builder.
                    injector.owner2
                }
                2 -> {
                    injector.owner
                    injector.owner2.screenMode.value == DefaultScreenMode
                }
                else -> throw AssertionError(index)
            } as T
        }
    }
}
