/*
 * Extension functions set up a Toolbar's navigation button, menu items, icon tints and enabled
 * state. ToolbarUtils repeats them as static calls that forward to those extensions. Added items
 * go into the toolbar's own menu as always-shown actions. Their clicks go either to a per-item
 * listener or to a debounced listener set on the whole toolbar. Tinting applies SRC_ATOP to
 * current icons, disabling applies SRC_IN with a gray resource by default, and enabling clears the
 * filter, so call order decides an icon's final color.
 */
package app.toolbar

import android.graphics.PorterDuff
import android.os.SystemClock
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.welrerio.R
import kotlin.jvm.internal.Ref

/**
 * ツールバーにナビゲーションアイコンをセットして、クリックアクションを登録
 */
fun Toolbar.setNavigationClickAction(
    iconResId: Int,
    onClick: () -> Unit,
) {
    setNavigationIcon(iconResId)
    setNavigationOnClickListener { onClick() }
}

/**
 * ツールバーのアイコン色を適用
 */
fun Toolbar.tintIcons(@ColorInt color: Int) {
    // mutate() gives the drawable its own state, so the filter does not tint other users of the
    // same resource.
    navigationIcon?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    overflowIcon?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    // Only items already in the menu are tinted; items added later keep their own colors.
    for (i in 0 until menu.size()) {
        val item = menu.getItem(i) ?: continue
        val icon = item.icon
        if (icon != null) {
            icon.mutate()
            icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            item.icon = icon
        }
    }
}

/**
 * メニューアイテムを追加（アイコン＋タイトル＋クリックアクション）
 */
fun Toolbar.addMenuItemWithAction(
    @DrawableRes iconRes: Int? = null,
    title: String?,
    action: () -> Unit,
) {
    val menuItem = menu.add(title)
    // A null iconRes leaves a title-only item, and SHOW_AS_ACTION_ALWAYS keeps it out of the
    // overflow menu.
    iconRes?.let { menuItem.setIcon(it) }
    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

    // Each item keeps its own click listener, so only this item's action runs, and the click is
    // reported as handled.
    menuItem.setOnMenuItemClickListener {
        action()
        true
    }
}

/**
 * 指定したメニューアイテムを有効／無効にする（色付きグレーアウト対応）
 *
 * @param enabled true で有効、false で無効
 * @param itemId 対象の MenuItem の ID。指定しない場合（null）はすべて対象
 * @param disabledTintRes 無効時に使用する色リソース（デフォルトは灰色）
 */
fun Toolbar.setMenuItemsEnabled(
    enabled: Boolean,
    @IdRes itemId: Int? = null,
    @ColorRes disabledTintRes: Int = R.color.gray_state_disabled,
) {
    fun updateItem(item: MenuItem) {
        item.isEnabled = enabled
        // Items without an icon only change isEnabled.
        val icon = item.icon ?: return
        if (enabled) {
            // Clearing removes any filter, including one set by tintIcons, so re-enabling after
            // tinting shows the untinted icon.
            icon.mutate().clearColorFilter()
        } else {
            val color = ContextCompat.getColor(context, disabledTintRes)
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    // A null itemId updates every item; an id not found in the menu changes nothing.
    if (itemId != null) {
        menu.findItem(itemId)?.let { updateItem(it) }
    } else {
        for (i in 0 until menu.size()) {
            updateItem(menu.getItem(i))
        }
    }
}

/**
 * メニューアイテムを追加（アイコン＋タイトル＋クリックリスナー）
 */
fun Toolbar.addMenuItemWithListener(
    @DrawableRes iconRes: Int? = null,
    title: String,
    listener: MenuItem.() -> Unit,
) {
    val menuItem = menu.add(title)
    iconRes?.let { menuItem.setIcon(it) }
    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

    // The listener goes on the toolbar, not on this item, and replaces any toolbar listener set
    // earlier.
    setDebouncedMenuItemClickListener(listener = listener)
}

/**
 * メニューアイテムに debounce 付きの OnMenuItemClickListener をセット
 */
fun Toolbar.setDebouncedMenuItemClickListener(
    debounceMillis: Int = 500,
    listener: MenuItem.() -> Unit,
) {
    // Starting at -debounceMillis lets the first click through: with now = 1000 and 500 ms, 1000 -
    // (-500) = 1500 passes the check.
    val lastClickTime = Ref.LongRef().apply { element = -debounceMillis.toLong() }
    setOnMenuItemClickListener { item ->
        val now = SystemClock.elapsedRealtime()
        // A click inside the window returns false, reporting it unhandled; the time is stored
        // before the listener runs, so the window starts even if it throws.
        if (now - lastClickTime.element >= debounceMillis) {
            lastClickTime.element = now
            item.listener()
            true
        } else {
            false
        }
    }
}

/**
 * 文字列リソース から MenuItem を追加（イベントリスナー付き）
 */
fun Toolbar.addMenuItemFromResource(
    @StringRes titleRes: Int,
    action: () -> Unit,
) {
    val title = context.getString(titleRes)
    // Resolves the title through the toolbar's context, then adds an item with no icon.
    addMenuItemWithTitle(title, action)
}

/**
 * タイトルのみで MenuItem を追加（アイコンなし）
 */
fun Toolbar.addMenuItemWithTitle(
    title: String?,
    action: () -> Unit,
) {
    addMenuItemWithAction(title = title, action = action)
}

/**
 * The same toolbar helpers called as `ToolbarUtils.x(toolbar, ...)`. The actions are the app's
 * `() -> Any?` dispatchers as well as plain lambdas; what they return is ignored.
 */
object ToolbarUtils {
    @JvmStatic
    fun setNavigationClickAction(toolbar: Toolbar, @DrawableRes icon: Int, action: () -> Any?) {
        // Wrapping the action drops its return value to fit the () -> Unit extension.
        toolbar.setNavigationClickAction(icon) { action() }
    }

    /**
     * setNavigation, setNavigationIcon, addNavigation and setUpNavigation forward to
     * setNavigationClickAction unchanged.
     */
    @JvmStatic
    fun setNavigation(toolbar: Toolbar, @DrawableRes icon: Int, action: () -> Any?) =
        setNavigationClickAction(toolbar, icon, action)

    @JvmStatic
    fun setNavigationIcon(toolbar: Toolbar, @DrawableRes icon: Int, action: () -> Any?) =
        setNavigationClickAction(toolbar, icon, action)

    @JvmStatic
    fun addNavigation(toolbar: Toolbar, @DrawableRes iconRes: Int, onClick: () -> Any?) =
        setNavigationClickAction(toolbar, iconRes, onClick)

    @JvmStatic
    fun setUpNavigation(toolbar: Toolbar, @DrawableRes icon: Int, action: () -> Any?) =
        setNavigationClickAction(toolbar, icon, action)

    @JvmStatic
    fun addMenuItemWithAction(toolbar: Toolbar, @DrawableRes iconRes: Int?, title: String?, action: () -> Any?) {
        toolbar.addMenuItemWithAction(iconRes, title) { action() }
    }

    @JvmStatic
    fun addMenuItemWithTitle(toolbar: Toolbar, title: String?, action: () -> Any?) =
        addMenuItemWithAction(toolbar, null, title, action)

    @JvmStatic
    fun addMenuItemFromResource(toolbar: Toolbar, @StringRes titleRes: Int, action: () -> Any?) =
        addMenuItemWithTitle(toolbar, toolbar.context.getString(titleRes), action)

    @JvmStatic
    fun addMenuItemWithListener(toolbar: Toolbar, @DrawableRes iconRes: Int?, title: String, listener: (MenuItem) -> Any?) {
        // Hands the clicked item, the extension's receiver, to the listener as its argument.
        toolbar.addMenuItemWithListener(iconRes, title) { listener(this) }
    }

    @JvmStatic
    fun setMenuItemsEnabled(toolbar: Toolbar, enabled: Boolean, @IdRes menuItemId: Int? = null) {
        // The disabled tint is the default gray resource here.
        toolbar.setMenuItemsEnabled(enabled, menuItemId)
    }

    @JvmStatic
    fun setMenuEnabled(toolbar: Toolbar, enabled: Boolean) = setMenuItemsEnabled(toolbar, enabled)
}
