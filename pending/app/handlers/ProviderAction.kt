/*
 * Maps a kind number to one value-producing step. Each call casts the stored target to the type
 * that kind expects and returns a built object, a flag, or Unit after finishing an activity. Kinds
 * 0 to 13 have their own branches, and any other kind, including negative ones, builds a
 * descriptor named kotlin.Unit. A target of the wrong type is only caught when invoked, where the
 * cast throws ClassCastException.
 */
package app.handlers

import com.welrerio.domain.constant.InvitationInputMode
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactListActivity
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import app.information.DescriptorBuilderLambda
import app.ui.callbacks.DorveFenFragment
import java.util.zip.Deflater
import app.chat.action.ContactMessageRepository
import app.ui.common.ProgressDialogController
import app.capture.NoaiFactory
import feature.invitationimport.InvitationInputFragment
import app.noai.capture.CaptureComponents

/**
 * Provides one of several values for [target], selected by [kind].
 */
class ProviderAction(
    val kind: Int,
    val target: Any
) : () -> Any? {

    /**
     * The result is Any? because the branches yield unrelated types, so each caller must cast to
     * whatever its kind produces.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val activity = target as ContactDetailActivity
                // Resolves a ContactMessageRepository through a1.z1_2.f(activity) with a null
                // second argument and hands it to the activity's factory.
                activity.deleteContactMessageActionCreatorFactory.create(
                        a1.z1_2.f(activity).a(ContactMessageRepository::class, null) as ContactMessageRepository)
            }
            // The fragment's legacyAttendeeViewModel becomes the only entry of the parameter list.
            1 -> org.koin.core.parameter.ParametersHolder(arrayListOf<Any?>((target as DorveFenFragment).legacyAttendeeViewModel))
            2 -> {
                val activity = target as MessageThreadActivity
                // Parameters go in a fixed order, the launch-args id first and then
                // extraParameter(), so any consumer reading them by index depends on it.
                org.koin.core.parameter.ParametersHolder(arrayListOf<Any?>(activity.getLaunchArgs().id, activity.extraParameter()))
            }
            // True while the Deflater still holds input it has not consumed, since needsInput() is
            // true only when its input buffer is empty.
            3 -> !(target as Deflater).needsInput()
            4 -> {
                val activity = target as ContactEditActivity
                // The same activity fills both constructor positions, as in kinds 12 and 13.
                ProgressDialogController(activity, activity)
            }
            5 -> {
                (target as DepartmentColleagueSearchActivity).finish()
                Unit
            }
            6 -> {
                (target as ZalvaVexContactListActivity).finish()
                Unit
            }
            7 -> (target as UserDetailPresenter).currentUser.meId()
            8 -> {
                val factory = target as NoaiFactory
                // Reads the current value of both holders at call time and passes sharedConfig
                // unchanged.
                CaptureComponents(factory.cameraManager.value, factory.telvaViaDetector.value, factory.sharedConfig)
            }
            // Throws if the argument under key.input.mode is absent or holds something other than
            // an InvitationInputMode.
            9 -> (target as InvitationInputFragment).requireArguments()
                    .getSerializable("key.input.mode") as InvitationInputMode
            10 -> {
                (target as ElbeNiaActivity).finish()
                Unit
            }
            11 -> {
                val serializer = target as vg0.d_2
                // Builds a descriptor named kotlinx.serialization.Polymorphic with no type
                // parameters and a builder lambda of kind 9 bound to the serializer.
                val descriptor = xg0.i_2.c(
                        "kotlinx.serialization.Polymorphic",
                        xg0.c_2.a_2.a,
                        arrayOf<xg0.e_2>(),
                        DescriptorBuilderLambda(9, serializer))
                xg0.b_2(descriptor, serializer.a)
            }
            12 -> {
                val activity = target as PinCodeLockActivity
                ProgressDialogController(activity, activity)
            }
            13 -> {
                val activity = target as LegacySolbeRexActivity
                ProgressDialogController(activity, activity)
            }
            else -> xg0.i_2.c(
                    "kotlin.Unit",
                    xg0.k_2.d_2.a,
                    arrayOf<xg0.e_2>(),
                    DescriptorBuilderLambda(12, target as zg0.h1_2))
        }
}
