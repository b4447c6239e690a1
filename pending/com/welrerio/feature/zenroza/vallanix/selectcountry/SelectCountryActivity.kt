package com.welrerio.feature.zenroza.vallanix.selectcountry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.location.LocaleSetting
import app.theme.ButtonDefaults.renderLabel as AppTheme
import ym.BaseInjectActivity
import telvavia.countryselect.ActionDispatcherHolder
import telvavia.countryselect.CountrySelectDeps
import telvavia.countryselect.CountrySelectStore
import com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryContent
import countrystate.CountryState

class SelectCountryActivity : BaseInjectActivity() {
    internal lateinit var localeSetting: LocaleSetting
    internal val viewModel: CountrySelectStore by viewModels()
    internal lateinit var countryItems: ActionDispatcherHolder
    internal lateinit var countryList: CountrySelectDeps

    /**
     * Puts the current selection under the result key with RESULT_OK; the caller must read that
     * same key.
     */
    fun returnSelectedCountry() {
        val intent: Intent = Intent()
        val countryState: CountryState = viewModel.countryStateLive.value
        setResult(
            Activity.RESULT_OK,
            intent.putExtra("KEY_BIZ_CARD_INBOX_CANDIDATE_COUNTRY_RESULT", countryState.selected as Parcelable?)
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Back always reports the selection before finishing. The callback is enabled from the
        // start and tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                returnSelectedCountry()
                finish()
            }
        })
        // The content reads localeSetting, so it must be assigned before this point, or reading
        // the lateinit property throws.
        setContent { AppTheme { SelectCountryContent(this@SelectCountryActivity) } }
    }
}
