/*
 * One class implements six callback interfaces, and `id` picks the branch that runs in `apply_2`,
 * `b` and `e`, while `obj` is cast to a different target in each branch. An `id` paired with the
 * wrong `obj` fails at the cast with ClassCastException. In `b`, id 2 handles a permission map for
 * CallActivity: a denied microphone shows a permission dialog or finishes the activity, and a
 * granted one goes on to accept an incoming invite or fetch an outgoing target. Id 8 starts the
 * initial sync from MainActivity, and any other id removes a deleted user from UserListFragment's
 * adapter. `d` turns a response bundle into a string or an IOException.
 */
package app.network.transport

import android.os.Bundle
import app.callbacks4.UserListAdapter
import app.callbacks4.UserListFragment
import app.ui.common.PermissionDialogFragment
import app.ui.host.DialogHost
import com.welrerio.R
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.synchronize.common.ColleagueSyncType
import com.twilio.audioswitch.AudioSwitch
import voice.CallListener
import voice.CallServiceState
import activities.CallUser
import java.io.IOException
import java.util.Collections

// One implementation shared by several callbacks; [id] selects which behaviour runs.
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(val id: Int, val obj: Any?) :
    ub0.d_2<Any, Any>,
    e.b_2<Any?>,
    ub0.a_2,
    h4.b_2.c_2<Void>,
    ub0.c_2<Any?>,
    oc.b_2<Any?, Any?> {

    /**
     * This ignores `id`: `obj` must be an r0.o_2, the completer is passed to its `k` through
     * `set`, and a constant string is returned.
     */
    override fun a(completer: h4.b_2.a_2<Void>): Any? {
        (obj as r0.o_2).k.set(completer)
        return "textureViewImpl_waitForNextFrame"
    }

    override fun apply_2(p0: Any): Any? {
        // Id 0 and any unlisted id cast `obj` to a function returning a List. Ids 1 and 6 accept
        // any return value.
        return when (id) {
            0 -> (obj as (Any) -> List<*>)(p0)
            1 -> (obj as (Any) -> Any?)(p0)
            6 -> (obj as (Any) -> Any?)(p0)
            else -> (obj as (Any) -> List<*>)(p0)
        }
    }

    override fun b(result: Any?) {
        when (id) {
            2 -> {
                val map = result as Map<String, Boolean>
                val activity = obj as CallActivity
                // A permission absent from the map counts as denied, because getOrDefault falls
                // back to false.
                if (!map.getOrDefault("android.permission.RECORD_AUDIO", false)) {
                    // Incoming maps to request code 1 and outgoing to 2. Any other action,
                    // including "ACTION_INCOMING_CALLING" or a null intent, gives null, and the
                    // activity finishes without a dialog.
                    val requestCode = when (activity.intent?.action) {
                        "ACTION_INCOMING_CALL" -> 1
                        "ACTION_OUTGOING_CALL" -> 2
                        else -> null
                    }
                    if (requestCode == null) {
                        activity.finish()
                        return
                    }
                    val dialog = PermissionDialogFragment.newInstance()
                    // The message id is added to the arguments after newInstance, and
                    // requireArguments throws if newInstance attached none.
                    dialog.requireArguments().putInt("message.id", R.string.request_permission_mic_dialog_text)
                    dialog.listener = activity
                    dialog.show(activity.supportFragmentManager, requestCode, true)
                } else {
                    if (map.getOrDefault("android.permission.BLUETOOTH_CONNECT", false)) {
                        // Restart audio routing so that Bluetooth devices are picked up
                        val audioRouteManager = activity.audioRouteManager
                        val listener = activity.audioDeviceListener
                        // The old switch is stopped before its replacement is built and started,
                        // and the start callback forwards every device change to the activity's
                        // listener.
                        audioRouteManager.audioSwitch.stop()
                        audioRouteManager.audioSwitch = AudioSwitch(audioRouteManager.context)
                        audioRouteManager.audioSwitch.start { audioDevices, selectedAudioDevice ->
                            listener.onAudioDevicesChanged(audioDevices, selectedAudioDevice)
                        }
                    }
                    // This runs only once the microphone is granted. Here
                    // "ACTION_INCOMING_CALLING" shares the incoming path, and an action that
                    // matches no case does nothing.
                    when (activity.intent?.action) {
                        "ACTION_INCOMING_CALLING", "ACTION_INCOMING_CALL" -> {
                            val callManager = activity.callManager
                            val callInvite = callManager.callInvite
                            if (callInvite != null) {
                                val customParameters = callInvite.customParameters
                                customParameters["To"]
                                // UserID is required and its absence throws IllegalStateException,
                                // while UserName and UserDepartmentName may be null.
                                val userId = customParameters["UserID"]
                                    ?: throw IllegalStateException("id can not null")
                                val userName = customParameters["UserName"]
                                val departmentName = customParameters["UserDepartmentName"]
                                // `callInvite` is read again with `?.`, so if it has been cleared
                                // by now, `call` becomes null.
                                callManager.call = callManager.callInvite?.accept(
                                    callManager.context,
                                    CallListener(callManager, CallUser(userId, userName, departmentName)),
                                )
                            } else {
                                // With no invite to accept, InviteNotFound is handed to
                                // `callManager.state` instead.
                                callManager.state.l(CallServiceState.InviteNotFound)
                            }
                        }
                        "ACTION_OUTGOING_CALL" -> {
                            // A fetch happens only when a target is set; a null target leaves the
                            // activity waiting.
                            val callTarget = activity.callTarget.value
                            if (callTarget != null) {
                                activity.outgoingFetchActionCreator.fetch(callTarget.id)
                            }
                        }
                    }
                }
            }
            8 -> {
                val activityResult = result as e.a_2
                // Only a result whose `a` equals -1 is handled; any other value is ignored.
                if (activityResult.a == -1) {
                    val mainViewModel = (obj as MainActivity).mainViewModel
                    val isInitialSyncRequired = mainViewModel.settingsUseCase.isInitialSyncRequired()
                    val activity = mainViewModel.activity
                    // When sync is needed, the worker is built for the current user's id alone
                    // with type INITIALIZE and passed to workManager under the name "initialize".
                    // The same name is given to `e` for the tutorial live data. If getMe returns
                    // null, nothing happens, and onSyncSkipped is not called either.
                    if (isInitialSyncRequired) {
                        val me = mainViewModel.meLocalDataSource.getMe()
                        if (me != null) {
                            val userIds = listOf(me.user.id)
                            val builder = mainViewModel.telvaViaSyncWorkerBuilder
                            builder.userIds = userIds
                            builder.syncType = ColleagueSyncType.INITIALIZE
                            val workRequest = builder.build()
                            val workManager = mainViewModel.workManager
                            workManager.a("initialize", Collections.singletonList(workRequest)).b()
                            mainViewModel.tutorialStateLiveData.i(workManager.e("initialize"))
                            activity.progressDialogHelper.dialog.show()
                        }
                    } else {
                        activity.onSyncSkipped()
                    }
                }
            }
            else -> {
                // For any other id, all three of these must hold: `a` equals -1, the data intent
                // is non-null, and it carries RESULT_DELETED_USER_ID.
                val activityResult = result as e.a_2
                if (activityResult.a == -1) {
                    val data = activityResult.b
                    if (data != null) {
                        val deletedUserId = data.getStringExtra("RESULT_DELETED_USER_ID")
                        if (deletedUserId != null) {
                            val adapter = (obj as UserListFragment).adapter
                            val items = adapter.items
                            // Entries that are not UserItem give null and never match. For
                            // example, with items [header, UserItem "u2"] and deleted id "u2", the
                            // index is 1.
                            val index = items.indexOfFirst { item ->
                                (item as? UserListAdapter.UserItem)?.userRow?.user?.id == deletedUserId
                            }
                            // When no item matches, indexOfFirst returns -1 and the list is left
                            // untouched.
                            if (index != -1) {
                                items.removeAt(index)
                                adapter.h(index)
                            }
                        }
                    }
                }
            }
        }
    }

    // Extracts the registration id from the response bundle, or throws the reported error.
    @Throws(IOException::class)
    override fun d(task: oc.h_2<Any?>): Any? {
        val bundle = task.k() as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Keys are checked in a fixed order: registration_id, then unregistered, then error. For
        // example, a bundle holding only error "RST" throws INSTANCE_ID_RESET, error "X" throws
        // IOException("X"), and no keys at all throws SERVICE_NOT_AVAILABLE.
        var string = bundle.getString("registration_id")
        if (string == null) {
            string = bundle.getString("unregistered")
            if (string == null) {
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                bundle.toString()
                Throwable()
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }

    /**
     * Both branches invoke `obj` as a function on `o` and discard its return.
     */
    override fun e(o: Any?) {
        when (id) {
            5 -> (obj as (Any?) -> Any?)(o)
            else -> (obj as (Any?) -> Any?)(o)
        }
    }

    /**
     * `obj` must be a DialogHost, and onAction runs only when the owner's dialogListener is
     * non-null.
     */
    override fun run() {
        (obj as DialogHost).owner.dialogListener?.onAction()
    }
}
