package com.welrerio.feature.virtualcard.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bizcardresult.ResultState

/** Holds the last result of the card request the card select screen's view model runs itself. */
class TelvaViaSelectViewModel : ViewModel() {
    private val mutableResult = MutableLiveData<ResultState>()
    val result: LiveData<ResultState> get() = mutableResult

    fun handleResult(state: ResultState) {
        mutableResult.value = state
    }
}
