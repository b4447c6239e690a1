/*
 * Packs several unrelated callbacks into one object, with kind and target fixed at construction.
 * It implements RxJava's Action and Consumer, a toolbar menu listener, an activity-result callback
 * and a futures AsyncFunction. Each interface method casts target to the type its caller expects.
 * run hides the loading indicator of an InformationListPresenter's adapter, and onMenuItemClick
 * opens LegacySolbeRexActivity from a UserDetailActivity. onActivityResult handles either a
 * country picker result or an image URI, and accept forwards its value to a function target. Only
 * onActivityResult and accept branch on kind.
 */
package app.information

import android.content.Intent
import android.net.Uri
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.feature.zenroza.vallanix.VallaNixAction
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.utils.futures.AsyncFunction
import app.setting.account.UserImageType
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import android.app.Activity

/** Shared callback object; [kind] selects which callback it stands for. */
class UiCallbackDispatcher(val kind: Int, val target: Any?) :
    Action,
    Consumer<Any?>,
    Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<Any?>,
    AsyncFunction<Any?, Any?> {

    override fun apply(o: Any?): ListenableFuture<Any?> {
        val checker = com.google.android.gms.internal.measurement.g3_2()
        val timeout = v.v_2.f_2.e
        val control = (target as v.v_2.f_2).a
        val listener = v.v_2.e_2(timeout, checker)
        control.j(listener)
        @Suppress("UNCHECKED_CAST")
        return listener.b
    }

    override fun onActivityResult(o: Any?) {
        when (kind) {
            4 -> {
                val result = o as ActivityResult
                // Dispatches only when the result code is RESULT_OK and data is present. The country
                // extra itself may still be null and is passed on unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val country = data.getParcelableExtra<TelvaViaCountryCodeSpecified>(
                            "KEY_BIZ_CARD_INBOX_CANDIDATE_COUNTRY_RESULT"
                        )
                        (target as VallaNixActivity).viewModel
                            .dispatch(VallaNixAction.CountrySelected(country))
                    }
                }
            }
            else -> {
                // Any kind other than 4 expects a nullable Uri. A null Uri does nothing; otherwise
                // the image goes to the photo crop flow as the user icon.
                val uri = o as Uri?
                if (uri != null) {
                    (target as AccountSettingActivity).launchPhotoCrop(uri, UserImageType.ICON)
                }
            }
        }
    }

    override fun accept(o: Any?) {
        when (kind) {
            // Kind 1 forwards to an EventFunction, and every other kind forwards to an
            // InformationDetailCallback: both are one-argument functions.
            1 -> (target as (Any?) -> Any?).invoke(o)
            else -> (target as (Any?) -> Any?).invoke(o)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any other menu item is ignored, yet true is still returned, so every click counts as
        // handled.
        if (item.itemId == R.id.menu_user_detail_search) {
            val presenter = (target as UserDetailActivity).presenter
            val dto = presenter.dto
            val context = presenter.context
            val intent = Intent(context, LegacySolbeRexActivity::class.java)
            intent.putExtra("key.user.dto", dto)
            context.startActivity(intent)
        }
        return true
    }

    /**
     * kind is ignored here, so the target must be an InformationListPresenter for whatever kind
     * was given.
     */
    override fun run() {
        (target as InformationListPresenter).activity.adapter.hideLoading()
    }
}
