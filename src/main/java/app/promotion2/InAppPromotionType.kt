/*
 * Seven promotable features, each tied to one string resource in the app's R class. Apart from
 * that resource id, the enum has no behavior.
 */
package app.promotion2

import androidx.annotation.StringRes
import com.welrerio.R

/** The features an in-app promotion can advertise; titleResId labels the button that opens one. */
enum class InAppPromotionType(@StringRes val titleResId: Int) {
    /**
     * Declaration order fixes each constant's ordinal and the order of values(). Reordering the
     * constants changes both.
     */
    TELVAVIA_SEARCH(R.string.main_home_in_app_promotion_feature_telvavia_search),
    COMPANY_SEARCH(R.string.main_home_in_app_promotion_feature_company_search),
    USER_FOLLOW(R.string.main_home_in_app_promotion_feature_user_follow),
    INCOMING_CALL_ID_IDENTIFY(R.string.main_home_in_app_promotion_feature_incoming_call_id_identify),
    COMPANY_V2_SEARCH(R.string.main_home_in_app_promotion_feature_company_v2_search),
    COMPANY_FOLLOW(R.string.main_home_in_app_promotion_feature_company_follow),
    TELVAVIA_SCAN_BY_SMARTPHONE(R.string.main_home_in_app_promotion_feature_telvavia_scan_by_smartphone),
}
