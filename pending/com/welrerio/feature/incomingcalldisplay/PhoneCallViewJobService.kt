package com.welrerio.feature.incomingcalldisplay

import android.app.job.JobParameters
import android.app.job.JobService
import dagger.android.AndroidInjection
import app.incomingcall.PhoneCallViewDelegate
import app.incomingcall.initPhoneCallView
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import telephone.TelephoneDigits

class PhoneCallViewJobService : JobService() {

    @Inject
    lateinit var delegate: PhoneCallViewDelegate

    override fun onCreate() {
        // Runs before super.onCreate so that this call comes ahead of the base service setup.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Remove the overlay view if it is shown.
        delegate.currentView?.let { delegate.windowManager.removeView(it.root) }
        delegate.currentView = null
        delegate.cancel()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        // A null params or missing extra gives an empty number instead of throwing.
        val phoneNumber = TelephoneDigits(params?.extras?.getString(RECEIVE_KEY_PHONE_NUMBER).orEmpty())
        // Skip when the overlay is already shown.
        if (delegate.currentView == null) {
            delegate.launch { initPhoneCallView(delegate, phoneNumber) }
        }
        // Returning true keeps the job running while the overlay is shown on the coroutine, until
        // jobFinished or a stop.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        jobFinished(params, false)
        // False tells the scheduler not to retry this job once it has been stopped.
        return false
    }

    companion object {
        const val JOB_ID = 1
        private const val RECEIVE_KEY_PHONE_NUMBER = "RECEIVE_KEY_PHONE_NUMBER"
    }
}
