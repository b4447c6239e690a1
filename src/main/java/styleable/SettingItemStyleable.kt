package styleable

import com.welrerio.R

/**
 * The attributes a SettingItemView reads from its XML tag (the SettingItemView styleable of
 * attrs_start.xml): badge, bottom divider, description, icon, text, top divider, in that order.
 */
object SettingItemStyleable {
    @JvmField
    val ATTRIBUTES: IntArray = R.styleable.SettingItemView
}
