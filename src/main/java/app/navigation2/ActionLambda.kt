/*
 * Runs one of nine actions picked by kind, casting valueP and target to the types that branch
 * needs, so a mismatch throws ClassCastException. Every branch returns Unit except kind 1, which
 * returns the joined text. Kinds 0 to 7 each have a branch, and any other kind copies a string
 * from a TelleVanActivity.
 */
package app.navigation2

import android.content.Context
import androidx.lifecycle.lifecycleScope
import clipboard.copyToClipboard as copyFromActivity
import clipboard.copyToClipboard as copyFromFragment
import com.welrerio.R
import com.welrerio.domain.entity.ServiceSetting
import com.welrerio.feature.companydetailsoc.information.TelleVanActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import component.BaseComponent
import component.PrimaryComponent
import component.SecondaryComponent
import t20.AppConfig
import declaration.ModuleDeclarationLambda
import detail.DetailFragment
import factory.BaseComponentFactory
import factory.ComponentStoreFactory
import factory.PrimaryComponentFactory
import factory.SecondaryComponentFactory
import app.itemlabel.ItemLabelTransform as LineFormatter
import injection.coreModule
import kotlinx.coroutines.launch
import listing.SectionState
import toast.showCopiedToast as notifyCopied
import observer.UnreadableBizCardsSettingObserver
import panel.PanelHost
import sections.SectionListFragment
import app.analytics.event.SelectionEvent
import store.ComponentStore
import app.toolbar.callPhoneFromFragment
import org.koin.core.module.Module
import java.util.LinkedHashSet
import android.app.Activity

/**
 * kind に応じて処理を切り替える 1 引数関数。
 * target は各処理が使う対象。
 */
internal class ActionLambda(
  val kind: Int,
  val target: Any?,
) : (Any?) -> Any?
{
  override fun invoke(valueP: Any?): Any?
  {
    return when (kind) {
      0 -> {
        (valueP as CardDetailBuilder.TextBuilder.Section)
          .setTitleRes(R.string.company_detail_copy_format_header_address_text)
        (target as CompanyAddressSection).run {
          // Formats the target section's address with its showHeader flag and locale setting into
          // the section body.
          valueP.setText(companyAddress.format(showHeader, localeSetting))
        }
        kotlin.Unit
      }
      1 -> {
        // The Context is only cast, never used; each entry of the set goes through
        // LineFormatter(0) and the results are joined with newlines in insertion order, so an
        // empty set yields an empty string.
        valueP as Context
        (target as LinkedHashSet<*>).joinToString(
          separator = "\n",
          transform = LineFormatter(0)
        )
      }
      2 -> {
        val module = valueP as Module
        // Core definitions and the config module built from target are included before this
        // module's own singletons are registered.
        module.includes(coreModule)
        val configDeclaration = ModuleDeclarationLambda(3, target as AppConfig)
        val configModule = Module(false)
        configDeclaration(configModule)
        module.includes(configModule)

        // 各定義をルートスコープのシングルトンとして登録する
        val createFeature = PrimaryComponentFactory(0)
        // Koin's single() puts each definition in the root scope, and with the module's
        // createdAtStart flag set, all four are created when Koin starts.
        module.single(definition = createFeature)

        val createFeature2 = ComponentStoreFactory(0)
        module.single(definition = createFeature2)

        val createFeature3 = SecondaryComponentFactory(0)
        module.single(definition = createFeature3)

        val createFeature4 = BaseComponentFactory(0)
        module.single(definition = createFeature4)

        kotlin.Unit
      }
      3 -> {
        val entry = valueP as SectionState.Content.Entry
        val fragment = target as SectionListFragment
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // Launched in the view lifecycle scope so the work is cancelled when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
          fragment.sectionFlow(entry)
        }
        kotlin.Unit
      }
      4 -> {
        // Closes the popup only if one is open; the event itself may be null and is not read.
        valueP as SelectionEvent?
        (target as PanelHost)
          .run { content.popup?.close() }
        kotlin.Unit
      }
      // Hands the string to the fragment's phone-call helper.
      5 -> {
        (valueP as String)
          .run {
            (target as OwnTelvaViaFragment).callPhoneFromFragment(
              this
            )
          }
        kotlin.Unit
      }
      6 -> {
        (valueP as String)
          .run {
            val fragment = target as DetailFragment
            copyFromFragment(
              fragment,
              fragment.getString(R.string.common_copy_label_text),
              this
            )
            // Context is null once the fragment is detached; the copy has already happened then
            // and only the toast is skipped.
            val context = fragment.context
            if (context != null) {
              notifyCopied(context)
            }
          }
        kotlin.Unit
      }
      7 -> {
        (valueP as ServiceSetting)
          .bizCardsDisplaySetting
          .hideUnreadableBizCards
        val activity = (target as UnreadableBizCardsSettingObserver).activity
        // Flags the change on the observer's activity and sets RESULT_OK for its caller.
        activity.settingChanged = true
        // settingChanged is set before the result.
        activity.setResult(Activity.RESULT_OK)
        kotlin.Unit
      }
      else -> {
        (valueP as String)
          .run {
            val activity = target as TelleVanActivity
            // Copies from the activity with an empty label, then shows the copied toast.
            copyFromActivity(activity, "", this)
            notifyCopied(activity)
          }
        kotlin.Unit
      }
    }
  }
}
