package invitation

import android.content.Context
import api.InvitationApi
import com.welrerio.domain.constant.AvailableInvitation
import com.welrerio.domain.constant.EMAIL
import com.welrerio.domain.constant.InvitationInputMode
import com.welrerio.domain.constant.LOCAL_PART
import data.local.MeRepository
import data.local.PreferencesHolder
import dc0.c_2
import dc0.i_2
import dc0.l_2
import dc0.r_2
import dc0.u_2
import functions.FunctionAdapter
import pb0.h_2
import requests.SendInvitationFunction
import settings.LocaleSetting
import xb0.f_2

/**
 * 招待を送信する処理。
 */
class InvitationSender(
    val context: Context,
    val meLocalDataSource: MeRepository,
    val invitationLocalDataSource: PreferencesHolder,
    val invitationsApi: InvitationApi,
    val errorMapper: ApplicationContextHolder?,
    val executor: LocaleSetting?,
) {
    /**
     * Builds a stream with one element per address. No addresses gives an empty source, and one
     * address gives a single-value source.
     */
    fun sendInvitations(addresses: Array<String>): u_2<Any?> {
        val mode = resolveInputMode()

        val items = arrayOf<Any?>(*addresses)
        bh0.b_2.u(items, "items is null")
        val source: h_2<Any?> = when (items.size) {
            0 -> i_2.a
            1 -> h_2.g(items[0])
            else -> l_2(items)
        }
        // Every address is mapped with the same mode, resolved once before the stream is built.
        val mapper = FunctionAdapter(5, SendInvitationFunction(this, 2, mode))
        bh0.b_2.y(2, "prefetch")
        // 単一値のソースはそのまま変換し、それ以外は順番に連結する
        val concatenated: h_2<Any?> = if (source is f_2<*>) {
            val value = source.call()
            // A null single value yields the empty source without calling the mapper.
            if (value == null) i_2.a else r_2.b_2(value, mapper)
        } else {
            // The prefetch of 2 matches the value checked before.
            c_2(source, mapper, 2)
        }
        val scheduler = mc0.a_2.c
        bh0.b_2.u(scheduler, "scheduler is null")
        return u_2(concatenated, scheduler)
    }

    /**
     * Lean users get EMAIL input when the company has no domain, because a local part could not be
     * completed. Other users get EMAIL only when invitations need approval.
     */
    fun resolveInputMode(): InvitationInputMode {
        val me = meLocalDataSource.getMeNonNull()

        return if (me.isLeanUser) {
            when (me.user.companyDomainName.isNullOrEmpty()) {
                true -> EMAIL
                else -> LOCAL_PART
            }
        } else {
            val invitationData = invitationLocalDataSource.preferences
                .getString("key.available.invitation", "NONE")
                ?.let { AvailableInvitation.valueOf(it) }
            when (invitationData) {
                AvailableInvitation.APPROVAL_NECESSARY -> EMAIL
                else -> LOCAL_PART
            }
        }
    }

    class ApplicationContextHolder(val applicationContext: Context)
}
