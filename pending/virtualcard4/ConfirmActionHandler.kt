/*
 * Runs one callback whose branch is fixed by the integer config given at construction. Each value
 * from 0 to 6 picks a branch that casts the argument and stateObserver to the types that branch
 * expects, and any other value falls through to the renewal-news share branch. Every branch
 * returns Unit except branch 4, which returns whatever the wrapped function returns. Nothing is
 * checked at construction, so a config that does not match the objects passed in only fails at a
 * cast when invoke runs.
 */
package virtualcard4

import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.analytics.event.PromotionEvent
import app.telvavia.share.ShareImageState
import app.companydetail2.CompanyComposables
import app.companydetail2.CompanyItemContent2
import app.companydetail2.CompanyListItem
import app.companydetail2.ItemContentLambda
import app.companydetail2.SectionItemContent
import app.graphics.color.ResignedNotificationModel
import app.message.model.MessageTelvaVia
import app.message.model.MessageSelectionTarget
import app.persondetail.ui.ContactDetailHost
import app.persondetail.ui.OpenCompanyDto
import app.ui.styles.RenewalChangeTextFormatter
import com.welrerio.R
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.RenewalTelvaViaChangeType
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import quatavan.models.RenewalTelvaViaNewsEpoxyModel
import ux.BeldaTraState
import registrationstate.SummaryData

/**
 * stateObserver is typed Any? because its real type depends on config: a settings activity, a
 * model, a fragment, a function or another observer.
 */
class ConfirmActionHandler(
    val config: Int,
    val stateObserver: Any?
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (config) {
            6 -> {
                // Branch 6 writes the boolean straight into messageNotificationEnabled. If
                // notificationSetting is null, the safe call skips the write and nothing is
                // stored.
                val checked = it as Boolean
                (stateObserver as NotificationSettingActivity).notificationSettingRepository.notificationSetting?.messageNotificationEnabled = checked
                Unit
            }
            5 -> {
                val shareState = it as BeldaTraState
                // Only a Ready state carries content. Any other BeldaTraState is ignored and
                // nothing is passed on.
                if (shareState is BeldaTraState.Ready) {
                    // shareImage is cast to ShareImageState and handed to the l call on
                    // stateObserver.
                    val imageState = shareState.content.shareImage as ShareImageState
                    (stateObserver as androidx.lifecycle.j0_2<ShareImageState>).l(imageState)
                }
                Unit
            }
            // Branch 4 forwards the argument unchanged to the wrapped function, and its result
            // becomes the return value of invoke.
            4 -> {
                (stateObserver as (Any?) -> Any?).invoke(it)
            }
            // Branch 3 fills the LazyListScope in a fixed order: four content items built from the
            // same ResignedNotificationModel, with one of the three shared divider slots between
            // each pair.
            3 -> {
                val kodeinScope = it as LazyListScope
                val component = stateObserver as ResignedNotificationModel
                val contentLayoutModifier = CompanyItemContent2(component)
                // Each wrapper becomes a composable lambda under its own fixed key, with the
                // tracking flag set to true.
                kodeinScope.item(content = composableLambdaInstance(-353287796, true, contentLayoutModifier))
                kodeinScope.item(content = CompanyComposables.firstDividerSlot)
                val companyTitleLayoutModifier = SectionItemContent(component)
                kodeinScope.item(content = composableLambdaInstance(1385771716, true, companyTitleLayoutModifier))
                kodeinScope.item(content = CompanyComposables.secondDividerSlot)
                val companyNameLayoutModifier = CompanyListItem(component)
                kodeinScope.item(content = composableLambdaInstance(2027733318, true, companyNameLayoutModifier))
                kodeinScope.item(content = CompanyComposables.thirdDividerSlot)
                val relatedListLayoutModifier = ItemContentLambda(component)
                kodeinScope.item(content = composableLambdaInstance(-1625272376, true, relatedListLayoutModifier))
                Unit
            }
            // Branch 2 ignores the argument. If host is null, the delete click is dropped.
            2 -> {
                (stateObserver as ContactDetailHost).host?.onDeleteClicked()
                Unit
            }
            1 -> {
                val dto = it as OpenCompanyDto
                val fragment = stateObserver as OwnTelvaViaFragment
                // A fragment with no context is not attached and cannot start an activity, so the
                // open-company request is skipped in that case.
                if (fragment.context != null) {
                    // The company-detail intent is built from both companyId and companyName of
                    // the DTO.
                    val intentNew = fragment.companyDetailModuleRouter.companyDetailIntentByName(dto.companyId, dto.companyName)

                    fragment.startActivity(intentNew)
                }
                Unit
            }
            0 -> {
                val summaryData = it as SummaryData
                val fragment = stateObserver as RegistrationConfirmFragment
                // The summary is bound before the state is checked, so an Error value also reaches
                // the layout before its toast appears.
                fragment.getBinding().cardType = summaryData
                if (summaryData is SummaryData.Error) {
                    // Only SummaryData.Error shows a toast, and it reuses the unauthorized-error
                    // message. Every other state only updates the binding.
                    Toast.makeText(fragment.context, R.string.state_transition_standard_toast_message_error_unauthorized, 0).show()
                }
                Unit
            }
            else -> {
                // The fallback branch turns a renewal news item into plain text: a header and the
                // title, then an old-info section and a new-info section. It then opens the
                // message-selection screen with that text.
                val renewalNews = it as QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews
                val fragment = (stateObserver as RenewalTelvaViaNewsEpoxyModel).listener
                val navigator = fragment.legacyModuleRouter
                val context = fragment.requireContext()
                val localeSetting = fragment.localeSetting
                // The text is assembled in this order: the share header, the title, two newlines,
                // the bracketed old-info header and a newline, the old value, a newline, the
                // bracketed new-info header and a newline, then the new value.
                val sb = StringBuilder()
                RenewalChangeTextFormatter.appendShareHeader(sb, context, com.welrerio.R.string.feed_contact_updates_title_text)
                sb.append(renewalNews.title)
                sb.append("\n")
                sb.append("\n")
                sb.append("[" + context.getString(R.string.feed_contact_updates_old_info_header_title_text) + "]\n")
                // Both sections pick the change type with the same call on
                // renewalTelvaViaChangeTypes, so old and new describe the same field. A type
                // outside the four handled ones throws NoWhenBranchMatchedException.
                val changeInfoList = qc0.v_2.g0(renewalNews.renewalTelvaViaChangeTypes)
                when (changeInfoList) {
                    RenewalTelvaViaChangeType.COMPANY_NAME -> {
                        RenewalChangeTextFormatter.appendCompanyNameLine(sb, context, renewalNews.oldTelvaVia.companyName)
                    }
                    RenewalTelvaViaChangeType.DEPARTMENT_NAME -> {
                        RenewalChangeTextFormatter.appendDepartmentLine(sb, context, renewalNews.oldTelvaVia.departmentName)
                    }
                    RenewalTelvaViaChangeType.TITLE -> {
                        RenewalChangeTextFormatter.appendTitleLine(sb, context, renewalNews.oldTelvaVia.title)
                    }
                    RenewalTelvaViaChangeType.ADDRESS -> {
                        // A null address gives a null string, so appendAddressLine receives null
                        // instead of a formatted address.
                        val address = renewalNews.oldTelvaVia.address
                        val addressString = if (address != null) {
                            // formatNewsAddress combines the old address with the old card's
                            // country code and the fragment's locale setting.
                            RenewalChangeTextFormatter.formatNewsAddress(
                                address, renewalNews.oldTelvaVia.countryCode, localeSetting
                            )
                        } else {
                            null
                        }
                        RenewalChangeTextFormatter.appendAddressLine(sb, context, addressString)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                sb.append("\n")
                sb.append("[" + context.getString(R.string.feed_contact_updates_new_info_header_title_text) + "]\n")

                // Mirrors the first when exactly but reads newTelvaVia, so both sections describe
                // the same changed field.
                when (qc0.v_2.g0(renewalNews.renewalTelvaViaChangeTypes)) {
                    RenewalTelvaViaChangeType.COMPANY_NAME -> {
                        RenewalChangeTextFormatter.appendCompanyNameLine(sb, context, renewalNews.newTelvaVia.companyName)
                    }
                    RenewalTelvaViaChangeType.DEPARTMENT_NAME -> {
                        RenewalChangeTextFormatter.appendDepartmentLine(sb, context, renewalNews.newTelvaVia.departmentName)
                    }
                    RenewalTelvaViaChangeType.TITLE -> {
                        RenewalChangeTextFormatter.appendTitleLine(sb, context, renewalNews.newTelvaVia.title)
                    }
                    RenewalTelvaViaChangeType.ADDRESS -> {
                        val address = renewalNews.newTelvaVia.address
                        val addressString = if (address != null) {
                            RenewalChangeTextFormatter.formatNewsAddress(
                                address, renewalNews.newTelvaVia.countryCode, localeSetting
                            )
                        } else {
                            null
                        }
                        RenewalChangeTextFormatter.appendAddressLine(sb, context, addressString)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val text = sb.toString()
                // The result of vf0.s_2.z0 on the built text, converted with toString, becomes the
                // message body.
                val trim = vf0.s_2.z0(text)
                // The recipient is built only from the new card: its id, first and last name,
                // company, department and title.
                val newTelvaVia = renewalNews.newTelvaVia
                fragment.startActivity(
                    navigator.createMessageToSelectionIntent(
                        MessageSelectionTarget.TextWithMessageTelvaVia(
                            trim.toString(),
                            MessageTelvaVia(
                                newTelvaVia.id,
                                Name(newTelvaVia.firstName, newTelvaVia.lastName),
                                newTelvaVia.companyName,
                                newTelvaVia.departmentName,
                                newTelvaVia.title
                            )
                        )
                    )
                )
                val settingsHolder = fragment.trackingEventSubmitter

                // Tracked only after the message screen has been started, under the fixed name
                // "RENEWAL_TELVAVIA_NEWS".
                val promotionEvent = PromotionEvent("RENEWAL_TELVAVIA_NEWS")
                settingsHolder.tracker.track(promotionEvent)
                Unit
            }
        }
    }
}
