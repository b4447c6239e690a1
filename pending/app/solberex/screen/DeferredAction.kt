package app.solberex.screen

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.callbacks4.UserListAdapter
import app.camera.CyleTixFragment
import app.dispatch3.IntentExtras
import app.model2.CompanyName
import app.toolbar.ActivityExtensions
import app.ui.callbacks.DorveFenFragment
import com.welrerio.domain.entity.Tag
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.domain.entity.UserProfileUser
import com.welrerio.feature.advancedsearch.AdvancedSearchSelectOwnerActivity
import com.welrerio.feature.companydetail.CompanyInformationTabFragment
import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity
import com.welrerio.feature.companydetailsoc.information.TelleVanActivity
import com.welrerio.feature.contactdetail.ContactMemoEditActivity
import com.welrerio.feature.invitation.InvitationActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.tag.TagSelectionActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingCropActivity
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Runs one of several unrelated actions chosen by id. The target must be the type that id expects,
 * or the cast throws ClassCastException.
 */
class DeferredAction(
    val id: Int,
    val target: Any,
) : Function0<Any?> {
  /**
   * Actions with side effects return Unit, and the others return the value they read, which may be
   * null. Any id outside 0 to 11 reads the show-owner-info flag, which is false when arguments or
   * the key are missing.
   */
  override fun invoke(): Any? {
    when (id) {
      0 -> {
        ActivityExtensions.hideKeyboard(target as SolbeRexResultListFragment)
        return Unit
      }
      1 -> {
        ActivityExtensions.hideKeyboard(target as AdvancedSearchSelectOwnerActivity)
        return Unit
      }
      // Null when the intent has no memo extra.
      2 -> return (target as ContactMemoEditActivity).intent.getStringExtra("key.memo")
      3 -> return (target as UserProfileUser).lastImageUpdateTime
      4 -> {
        val fragment = target as DorveFenFragment
        fragment.lifecycleScope.launch { fragment.reloadActionCreator.execute(true) }
        return Unit
      }
      5 -> {
        val activity = target as MessageThreadActivity
        // Thread id comes first, then screen source, and the list keeps that order.
        val values = arrayOf<Any?>(activity.threadParams().threadId, activity.screenSource())
        return parametersOf(*values)
      }
      6 -> {
        (target as CyleTixFragment).onClose()
        return Unit
      }
      7 -> {
        (target as IconSettingCropActivity).finish()
        return Unit
      }
      8 -> {
        val intent = (target as TagSelectionActivity).intent
        // Throws NullPointerException when the intent lacks the selected tags list.
        return IntentExtras.getArrayListExtra<Tag>(intent, "key.selected.tags")!!
      }
      9 -> {
        val host = (target as UserListAdapter).fragment
        host.startActivity(Intent(host.requireContext(), InvitationActivity::class.java))
        return Unit
      }
      // Null when the fragment has no arguments or no company name in them.
      10 -> return (target as CompanyInformationTabFragment).arguments?.getString("key.company.name")
      11 -> {
        val activity = target as TelleVanActivity
        // Both values must already be set, because a null fails the cast.
        val soc = activity.socLazy.value as WelrerioOrganizationCode
        val companyName = activity.companyNameLazy.value as CompanyName
        // Both extras go into the intent before it starts, so the executive list always receives
        // both.
        val intent = Intent(activity, MiriVelListActivity::class.java)
        intent.putExtra("KEY_SOC", soc)
        intent.putExtra("KEY_COMPANY_NAME", companyName)
        activity.startActivity(intent)
        return Unit
      }
      else -> return (target as SolbeRexFragment).arguments?.getBoolean("key.show.owner.info")
          ?: false
    }
  }
}
