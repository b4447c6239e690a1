/*
 * Defines the actions offered for cards, user lists, attachments, notifications and admin
 * settings. Each subclass fixes its icon, text resource, enabled state and primary flag, while the
 * constructor carries a label, a tag and an optional description. Tags are not unique per class:
 * the two edit classes, the two delete classes and the two notification classes share tags, so
 * telling them apart needs the class. Being Serializable, instances can be stored wherever
 * java.io.Serializable values are accepted.
 */
package app.navigation2

import com.welrerio.R
import java.io.Serializable

abstract class TelvaViaAction constructor(
    val label: String,
    val tag: String,
    val description: String?
) : Serializable {

    /**
     * Only DisabledPhoneCallAction and DisabledPhoneCallAltAction return false, and every other
     * subclass returns true.
     */
    abstract fun isEnabled(): Boolean
    /**
     * Returns a drawable resource id, and getTextRes returns a string resource id, both from the
     * app's R class.
     */
    abstract fun getIconRes(): Int
    abstract fun getTextRes(): Int
    /**
     * Returns true for the call and phone-number actions, including the two disabled ones, and
     * false for the attachment, edit, delete, notification, device and Twilio actions.
     */
    abstract fun isPrimary(): Boolean

    /**
     * The mobile and tel card actions follow one pattern: a caller-given label, tag and
     * description, enabled and primary, differing only in icon and text.
     */
    class MobileCallAction(label: String, tag: String, description: String?) :
        TelvaViaAction(label, tag, description) {
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.phone_android
        override fun getTextRes(): Int = R.string.telvavia_info_mobile_label_text
        override fun isPrimary(): Boolean = true
    }

    class TelCallAction(label: String, tag: String, description: String?) :
        TelvaViaAction(label, tag, description) {
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.ic_call_grey_600_24dp
        override fun getTextRes(): Int = R.string.telvavia_info_tell1_label_text
        override fun isPrimary(): Boolean = true
    }


    // 個人一覧 Mobile フィールド
    class UserMobileAction(label: String, tag: String, description: String?) :
        TelvaViaAction(label, tag, description) {
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.phone_android
        override fun getTextRes(): Int = R.string.user_list_tel_mobile_text
        override fun isPrimary(): Boolean = true
    }

    // 個人一覧 Tel フィールド
    class UserTelAction(label: String, tag: String, description: String?) :
        TelvaViaAction(label, tag, description) {
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.ic_call_grey_600_24dp
        override fun getTextRes(): Int = R.string.user_list_tel_text
        override fun isPrimary(): Boolean = true
    }

    // 個人一覧 Private Mobile フィールド
    class PrivateMobileAction(label: String, tag: String, description: String?) :
        TelvaViaAction(label, tag, description) {
        /**
         * Identical to UserMobileAction except for its text resource.
         */
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.phone_android
        override fun getTextRes(): Int = R.string.user_list_tel_private_mobile_text
        override fun isPrimary(): Boolean = true
    }

    /**
     * Attachment source choices return false from isPrimary, unlike the phone actions.
     */
    class CameraAttachmentAction(label: String, tag: String, description: String?) :
        TelvaViaAction(label, tag, description) {
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.ic_contactlist_camera
        override fun getTextRes(): Int = R.string.contact_edit_add_attachment_select_source_camera
        override fun isPrimary(): Boolean = false
    }

    class FileAttachmentAction(label: String, tag: String, description: String?) :
        TelvaViaAction(label, tag, description) {
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.designkit_ic_file
        override fun getTextRes(): Int = R.string.contact_edit_add_attachment_select_source_file
        override fun isPrimary(): Boolean = false
    }

    /**
     * The single argument becomes the label, with a fixed tag and no description, and DELETE uses
     * the same tag.
     */
    class DeleteTelvaViaAction(telvaVia: String) : TelvaViaAction(
        telvaVia, "tag.delete.biz.card", null) {
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.ic_delete
        override fun getTextRes(): Int =
            R.string.unreadable_telvavia_list_alert_delete_action_text
        override fun isPrimary(): Boolean = false

    }

    /**
     * Shares its tag and icon with EDIT but uses a different text resource.
     */
    class EditTelvaViaAction(telvaVia: String) : TelvaViaAction(telvaVia, "tag.edit.biz.card", null){
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.ic_edit_gray
        override fun getTextRes(): Int = R.string.telvavia_info_edit_button_text
        override fun isPrimary(): Boolean = false
    }

    class PhoneExtensionAction(label: String, tag: String, description: String?) :
        TelvaViaAction(label, tag, description) {
        /**
         * Extension numbers are enabled and primary like the other phone actions.
         */
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.phone_extension
        override fun getTextRes(): Int =
            R.string.user_list_tel_extension_text

        override fun isPrimary(): Boolean = true
    }

    /**
     * Has an empty label and a tag shared with EnableNotificationAction, so only the icon and text
     * tell the two apart.
     */
    class DisableNotificationAction : TelvaViaAction("", "TAG_NOTIFICATION_SETTING", null) {
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.ic_bell_off
        override fun getTextRes(): Int = R.string.notification_list_disable_this_notification
        override fun isPrimary(): Boolean = false
    }

    class EnableNotificationAction : TelvaViaAction("", "TAG_NOTIFICATION_SETTING", null) {
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.ic_bell_on
        override fun getTextRes(): Int = R.string.notification_list_enable_this_notification
        override fun isPrimary(): Boolean = false
    }

    class AuthorizeDeviceAction(label: String, tag: String, description: String?) :
        TelvaViaAction(label, tag, description) {
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.phone_android
        override fun getTextRes(): Int =
            R.string.admin_setting_list_authorize_device_text
        override fun isPrimary(): Boolean = false
    }

    /**
     * Takes no arguments and has an empty label, a fixed tag and no description, and it is not
     * primary even though it uses the phone icon.
     */
    class TwilioCallAction : TelvaViaAction("", "tag.twilio.call", null){
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.phone_android
        override fun getTextRes(): Int = R.string.welrerio_call_title_text
        override fun isPrimary(): Boolean = false
    }

    class DisabledPhoneCallAction(label: String, tag: String, description: String?) :
        TelvaViaAction(label, tag, description) {
        /**
         * Disabled but primary, with the disabled phone icon, and DisabledPhoneCallAltAction
         * overrides every method the same way.
         */
        override fun isEnabled(): Boolean = false
        override fun getIconRes(): Int = R.drawable.phone_android_disabled
        override fun getTextRes(): Int = R.string.welrerio_call_title_text
        override fun isPrimary(): Boolean = true
    }

    class DisabledPhoneCallAltAction(label: String, tag: String, description: String?) :
        TelvaViaAction(label, tag, description) {
        override fun isEnabled(): Boolean = false
        override fun getIconRes(): Int = R.drawable.phone_android_disabled
        override fun getTextRes(): Int = R.string.welrerio_call_title_text
        override fun isPrimary(): Boolean = true
    }

    /** Edit an unreadable card of the card list; the card id goes back as the chosen value. */
    class EDIT(telvaViaId: String) : TelvaViaAction(telvaViaId, "tag.edit.biz.card", null) {
        /**
         * Same tag and icon as EditTelvaViaAction, and only the text resource differs.
         */
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.ic_edit_gray
        override fun getTextRes(): Int = R.string.telvavia_edit_edit_telvavia_text
        override fun isPrimary(): Boolean = false
    }

    /** Delete an unreadable card of the card list; the card id goes back as the chosen value. */
    class DELETE(telvaViaId: String) : TelvaViaAction(telvaViaId, "tag.delete.biz.card", null) {
        /**
         * Same tag and icon as DeleteTelvaViaAction, and only the text resource differs.
         */
        override fun isEnabled(): Boolean = true
        override fun getIconRes(): Int = R.drawable.ic_delete
        override fun getTextRes(): Int = R.string.telvavia_edit_delete_telvavia_text
        override fun isPrimary(): Boolean = false
    }
}
