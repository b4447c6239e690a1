package com.welrerio.feature.inputlanguage.langselect

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.welrerio.R
import com.welrerio.feature.inputlanguage.common.list.InputLanguageListEpoxyController
import databinding.InputLanguageBinding
import javax.inject.Inject
import inputlanguage.langselect.flux.InitializeActionCreator
import langselectflux.SelectedLanguageStore
import app.telvavia.model.OnboardingStep
import app.jalderio.LanguageSetting
import app.toolbar.ToolbarUtils
import app.analytics.event.ActionDispatcher
import app.analytics.event.MemoEvent
import app.analytics.event.PropertyEvent
import app.ui.common.DividerItemDecoration

class InputLanguageActivity : BaseActivity() {

    companion object {
        const val requestCode = 0
    }

    @Inject
    lateinit var controller: InputLanguageListEpoxyController

    // 最後に選択された
    @Inject
    lateinit var selectedLanguageStore: SelectedLanguageStore

    @Inject
    lateinit var initialize: InitializeActionCreator

    @Inject
    lateinit var tracker: ActionDispatcher

    lateinit var binding: InputLanguageBinding

    override fun finish() {
        // The result is set only when a selection exists, and it is set before super.finish() so
        // that it reaches the caller.
        selectedLanguageStore.state.value?.let { lang ->
            val intent = intent.putExtra("RESULT_LANGUAGE_SET", lang.toLanguageSet())
            setResult(1, intent)

            // A multiple-language setting counts as global, and only it can report an enabled
            // second language.
            val isGlobal = when (lang) {
                is LanguageSetting.MultipleLanguageSetting -> true
                is LanguageSetting.SingleLanguageSetting -> false
            }
            val secondLang = when (lang) {
                is LanguageSetting.MultipleLanguageSetting -> lang.secondLanguage.isEnabled()
                is LanguageSetting.SingleLanguageSetting -> false
            }
            tracker.track(
                PropertyEvent(
                    isGlobal,
                    secondLang
                )
            )
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.input_language_activity_input_language
        )

        ToolbarUtils.setNavigationClickAction(
            binding.toolbar,
            R.drawable.ic_arrow_back
        ) { finish() }

        DividerItemDecoration(this)
            .let { binding.recyclerView.addItemDecoration(it) }

        binding.recyclerView.setController(controller)

        selectedLanguageStore.state.observe(this) { controller.setData(it) }

        // A saved step takes precedence over the launch extra, and either one falls back to Skip
        // when absent.
        val lang = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<OnboardingStep>("KEY_RESTORE_SELECTED_LANGUAGE")
                ?: OnboardingStep.Skip
        } else {
            intent.getParcelableExtra<OnboardingStep>("key.initial.language")
                ?: OnboardingStep.Skip
        }
        initialize.execute(lang)

        tracker.track(MemoEvent(5))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedLanguageStore.state.value?.let {
            // The selection is wrapped as Restore so that after recreation the initializer resumes
            // from it instead of the launch extra.
            outState.putParcelable("KEY_RESTORE_SELECTED_LANGUAGE", OnboardingStep.Restore(it.toLanguageSet()))
        }
    }
}
