/*
 * Holds one action number and one target object, and on each call casts the target to the type
 * that number selects, then either reads a value from it or runs a side effect and returns Unit.
 * Value branches return a long extra, a Koin parameters holder, a boolean, the target itself, or a
 * built header set. The number and target must be paired correctly, since a mismatched pair throws
 * ClassCastException at the cast. Any number not matched by 0 to 10 falls to the else branch,
 * which requires CompressedContent.
 */
package app.listeners2

import app.camera.CyleTixFragment
import app.compression.CompressedContent
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.error.ErrorViewModel
import app.localview.ViewPropertyBottomSheet
import org.koin.core.parameter.ParametersHolder
import search.ui.SolbeRexTabType
import com.welrerio.feature.invitation.InvitationActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import com.welrerio.feature.tag.TagSelectionActivity
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.util.appendFiltered
import io.ktor.utils.io.ByteReadChannel

// Shared zero-argument function; actionId selects which value is produced for target.
public final class ActionCallable(
    private val actionId: Int,
    private val target: Any
) : () -> Any? {
    /**
     * The only inputs are the two constructor fields, so every call reruns the same branch, and
     * side effects such as finish() happen again on each call.
     */
    public override fun invoke(): Any? {
        return when (actionId) {
            0 -> {
                with(target as CapturedTelvaViaDetailActivity) {
                    // Returns 0L when the extra is absent, so a missing id and an id of 0 look the
                    // same to the caller.
                    intent.getLongExtra("key.capture.biz.card.id", 0L)
                }
            }

            1 -> {
                // Wraps the thread id as the single parameter of a Koin ParametersHolder.
                ParametersHolder(mutableListOf<Any?>((target as MessageThreadActivity).args.threadId))
            }

            2 -> {
                with(target as CyleTixFragment) {
                    // Each binding!! throws NullPointerException if the binding is null at call
                    // time.
                    binding!!.nextButton.setOnClickListener(null)
                    binding!!.languageButton.setOnClickListener(null)
                    // Side-effect branches end with Unit so that every branch yields a value for
                    // the Any? return type.
                    Unit
                }
            }

            3 -> {
                with(target as SimpleSearchActivity) {
                    finish()
                    Unit
                }
            }

            4 -> {
                with(target as TelvaViaSelectFragment) {
                    finishSelection()
                    Unit
                }
            }

            5 -> {
                with(target as KmpFollowingContactListFragment) {
                    // When no fragment has this tag, or the fragment is not a
                    // ViewPropertyBottomSheet, the safe cast gives null and nothing is dismissed.
                    val fragment = childFragmentManager.findFragmentByTag("KmpFilterContactBottomSheetDialogFragment")
                    val bottomSheetDialogFragment = fragment as? ViewPropertyBottomSheet
                    bottomSheetDialogFragment?.dismiss()
                    Unit
                }
            }

            6 -> {
                // Because of erasure, this cast only checks for a one-argument function, so a
                // lambda expecting another parameter type passes here and fails only when it is
                // called.
                @Suppress("UNCHECKED_CAST")
                val onTabSelected = target as (SolbeRexTabType) -> Any?
                onTabSelected(SolbeRexTabType.ALL)
                Unit
            }

            7 -> {
                val errorViewModel = target as ErrorViewModel
                // True only for a ConferenceDayErrorViewModel whose isRetrying is false. Other
                // subtypes give false without reading isRetrying, and a null value makes the
                // Boolean cast throw.
                errorViewModel is ErrorViewModel.ConferenceDayErrorViewModel && !(errorViewModel.isRetrying.value as Boolean)
            }

            8 -> {
                with(target as InvitationActivity) {
                    finish()
                    Unit
                }
            }

            9 -> {
                // Returns the target unchanged, after checking that it is a ByteReadChannel.
                target as ByteReadChannel
            }

            10 -> {
                with(target as TagSelectionActivity) {
                    finish()
                    Unit
                }
            }

            else -> {
                // Copies the original headers and marks the content as gzip encoded.
                val content = target as CompressedContent
                val builder = HeadersBuilder(0)
                // Copies every original header except Content-Length, matching the name without
                // regard to case, because the original length does not describe the gzip-encoded
                // body.
                builder.appendFiltered(content.original.headers) { name, _ ->
                    !name.equals(HttpHeaders.ContentLength, ignoreCase = true)
                }
                builder.append(HttpHeaders.ContentEncoding, "gzip")
                // The built Headers object is the value this branch returns.
                builder.build()
            }
        }
    }
}
