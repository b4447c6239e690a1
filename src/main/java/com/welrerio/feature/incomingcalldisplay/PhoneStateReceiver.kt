/*
 * Turns phone-state broadcasts into scheduling or cancelling of the overlay job. Each broadcast
 * first passes through a gate of login, a preference flag, the overlay permission and two runtime
 * permissions; if any of them fails, every job of the app is cancelled. When the broadcast carries
 * an incoming number, a fresh call-state listener is registered. That listener reacts to a single
 * state callback: ringing with a number schedules the job, while off-hook or idle cancels it.
 */
package com.welrerio.feature.incomingcalldisplay

import app.account.AccountRepository
import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PersistableBundle
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import javax.inject.Inject
import local.LocalDataSource
import androidx.core.content.ContextCompat
import preference.PreferenceHelper
import dagger.android.DaggerBroadcastReceiver

class PhoneStateReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var localDataSource: LocalDataSource

    override fun onReceive(context: Context, intent: Intent) {
        // The Dagger base class injects the fields here, so both repositories can be used only
        // after this call.
        super.onReceive(context, intent)
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        if (!accountRepository.hasSavedLogin() ||
            !PreferenceHelper.getBoolean(localDataSource.preferences, "key.phone.call.setting.enabled") ||
            !Settings.canDrawOverlays(context) ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancelAll()
            return
        }
        // The listener is registered only when the broadcast holds an incoming-number extra;
        // broadcasts without it are ignored after the gate.
        if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED && intent.hasExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)) {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).let {
                val callStateListener = CallStateListener(context, it)
                // Each matching broadcast registers its own new listener instance.
                it.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        }
    }

    /**
     * The class is inner so its callback can call the receiver's scheduleCallJob.
     */
    inner class CallStateListener(
        private val context: Context,
        private val telephonyManager: TelephonyManager
    ) : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            super.onCallStateChanged(state, incomingNumber)
            // A null number becomes an empty string, which the ringing branch then treats as
            // blank.
            val phoneNumber = incomingNumber.orEmpty()

            try {
                when (state) {
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        // An answered call cancels the pending or running overlay job by its
                        // shared ID.
                        context.getSystemService(Context.JOB_SCHEDULER_SERVICE).let { (it as JobScheduler).cancel(PhoneCallViewJobService.JOB_ID) }
                    }
                    TelephonyManager.CALL_STATE_RINGING -> {
                        // A blank number schedules nothing, because the overlay has no number to
                        // show.
                        if (!phoneNumber.isBlank()) {
                            scheduleCallJob(context, phoneNumber)
                        }
                    }
                    TelephonyManager.CALL_STATE_IDLE -> {
                        context.getSystemService(Context.JOB_SCHEDULER_SERVICE).let { (it as JobScheduler).cancel(PhoneCallViewJobService.JOB_ID) }
                        // The idle branch unregisters here and again in the finally block.
                        telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE)
                    }
                }
            } finally {
                // This runs after every callback, even if an exception is thrown, so each listener
                // handles exactly one state change and then stops listening.
                telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE)
            }
        }
    }

    private fun scheduleCallJob(context: Context, phoneNumber: String) {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        val componentName = ComponentName(context, PhoneCallViewJobService::class.java)
        // The job reuses the service's ID, so scheduling again replaces any job that is still
        // pending with that ID.
        val jobInfo = JobInfo.Builder(PhoneCallViewJobService.JOB_ID, componentName).run {
            setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            // A zero override deadline lets the job run at once, without waiting for its other
            // constraints.
            setOverrideDeadline(0)
            setRequiresCharging(false)
            val extra = PersistableBundle()
            // This key must match the service's private constant, or the service will read an
            // empty number.
            extra.putString("RECEIVE_KEY_PHONE_NUMBER", phoneNumber)
            setExtras(extra)
            build()
        }

        jobScheduler.schedule(jobInfo)
    }
}
