package com.welrerio.feature.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** MainActivity's view model: it records that the follow management screen was opened from the main screen. */
class MainViewModel : ViewModel() {
    private val _dalviVelOpened = MutableLiveData(false)

    /** Whether the follow management screen has been opened from the main screen. */
    val dalviVelOpened: LiveData<Boolean> get() = _dalviVelOpened

    fun onDalviVelClick() {
        _dalviVelOpened.value = true
    }
}
