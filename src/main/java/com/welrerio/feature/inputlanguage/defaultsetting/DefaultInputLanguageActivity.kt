/*
 * Screen for the default input-language setting: it lists cultures through the shared Epoxy
 * controller, saves every selection change, and holds back closing while a save is pending.
 * onCreate wires the list and starts observing the selection store. It then runs the initialize
 * action with any culture set kept in the saved state. Each emitted selection both refreshes the
 * list and goes to the save action, whose store state finish() watches.
 */
package com.welrerio.feature.inputlanguage.defaultsetting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.welrerio.R
import com.welrerio.feature.inputlanguage.common.list.InputLanguageListEpoxyController
import culture.CultureSet
import databinding.DefaultInputLanguageBinding
import javax.inject.Inject
import app.jalderio.LanguageSetting
import lazyutil.LazyFactory
import setting.flux.SaveSettingActionCreator
import setting.flux.SaveSettingStore
import setting.flux.SettingInitializeActionCreator
import setting.flux.SettingStore
import app.language.LanguageOptions
import app.toolbar.ToolbarUtils
import app.analytics.event.ActionDispatcher
import app.analytics.event.MemoEvent
import app.analytics.event.ProfileEvent
import app.ui.common.DividerItemDecoration
import app.ui.common.ProgressDialogController

class DefaultInputLanguageActivity : BaseActivity() {

    companion object {
        const val requestCode = 0

        /**
         * What [finish] does with each save state while it waits for the pending save: the
         * progress dialog stays up while the save is still Default; once it falls back the screen
         * closes (without tracking the event a second time).
         */
        fun handleNavigation(activity: DefaultInputLanguageActivity, options: LanguageOptions) {
            when (options) {
                LanguageOptions.Default -> {
                    activity.navigator.value.showIfStarted()
                }
                LanguageOptions.Fallback -> {
                    activity.navigator.value.dismissIfStarted()
                    activity.finishWithoutTracking()
                }
            }
        }
    }

    /**
     * Calls the base finish() directly, so it skips this class's tracking and save check;
     * handleNavigation uses it once the save falls back.
     */
    private fun finishWithoutTracking() = super.finish()

    @Inject
    lateinit var controller: InputLanguageListEpoxyController

    // 最後に選択された
    @Inject
    lateinit var selectedLanguageStore: SettingStore

    @Inject
    lateinit var initializeActionCreator: SettingInitializeActionCreator

    @Inject
    lateinit var actionCreator: SaveSettingActionCreator

    @Inject
    lateinit var saveSettingStore: SaveSettingStore

    @Inject
    lateinit var tracker: ActionDispatcher

    val navigator: Lazy<ProgressDialogController> =
        LazyFactory.create { ProgressDialogController(this, this) }

    lateinit var binding: DefaultInputLanguageBinding

    /**
     * Set once finish() starts waiting for a save; any later finish() call, such as a second back
     * tap, returns at once instead of tracking again or adding another observer.
     */
    private var awaitingSave = false

    override fun finish() {
        if (awaitingSave) return
        // Tracks only when the store holds a selection: a multiple setting reports isGlobal true
        // and whether its second language is enabled, while a single setting reports false for
        // both.
        selectedLanguageStore.state.value?.selectedLanguage?.let {
            val isGlobal = when (it) {
                is LanguageSetting.MultipleLanguageSetting -> true
                is LanguageSetting.SingleLanguageSetting -> false
            }
            val secondLang = when (it) {
                is LanguageSetting.MultipleLanguageSetting -> it.secondLanguage.isEnabled()
                is LanguageSetting.SingleLanguageSetting -> false
            }
            tracker.track(ProfileEvent(isGlobal, secondLang))
        }
        // Only the Default save state makes the screen wait; any other state closes it straight
        // away. While it waits, Default keeps the progress dialog up, and Fallback dismisses the
        // dialog and calls the base finish().
        if (saveSettingStore.state.value is LanguageOptions.Default) {
            // Wait for the pending save before closing the screen.
            awaitingSave = true
            saveSettingStore.state.observe(this) { options ->
                when (options) {
                    LanguageOptions.Default -> {
                        navigator.value.showIfStarted()
                    }
                    LanguageOptions.Fallback -> {
                        navigator.value.dismissIfStarted()
                        super.finish()
                    }
                }
            }
        } else {
            super.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.input_language_activity_default_input_language
        )

        ToolbarUtils.setNavigationClickAction(
            binding.toolbar,
            R.drawable.ic_arrow_back
        ) { finish() }

        DividerItemDecoration(this)
            .let { binding.recyclerView.addItemDecoration(it) }

        binding.recyclerView.setController(controller)

        // Each store update rebuilds the list from the current selection and saves it.
        selectedLanguageStore.state.observe(this) {
            controller.setData(it.selectedLanguage)
            actionCreator.execute(it.selectedLanguage)
        }

        // A fresh start has no bundle, so initialization gets null; after recreation it gets the
        // culture set written by onSaveInstanceState, which is null if nothing was stored.
        savedInstanceState?.let {
            val cultureSet = it.getParcelable<CultureSet>("KEY_ACCOUNT_CULTURE_SET")
            initializeActionCreator.execute(cultureSet)
        } ?: initializeActionCreator.execute(null)

        tracker.track(MemoEvent(5))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes nothing while the selection store has no value, and onCreate then passes null to
        // initialization.
        selectedLanguageStore.state.value?.let { selected ->
            outState.putParcelable("KEY_ACCOUNT_CULTURE_SET", selected.selectedLanguage.toLanguageSet())
        }
    }
}
