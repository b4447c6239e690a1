/*
 * Shows a list of items in a dialog, one full-width clickable text per item. Both wrapper methods
 * forward to showItemList and differ only in how item text is produced: toString for any element
 * type, or stringResource for resource IDs.
 */
package app.compose.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

/**
 * ItemListDialogs - リスト表示ダイアログ関連関数群
 */
object ItemListDialogs {

    /**
     * 任意型 ArrayList<T> をダイアログで表示する
     */
    @Composable
    fun <T> showItemList(
        items: ArrayList<T>,
        getItemText: @Composable (T) -> String,
        onClick: (T) -> Unit,
        onDismissRequest: () -> Unit,
        modifier: Modifier
    ) {
        Dialog(onDismissRequest = onDismissRequest) {
            Column(modifier = modifier) {
                // Every item is composed at once in a plain Column with no lazy loading or
                // scrolling, and an empty list gives an empty dialog.
                items.forEach { item ->
                    BasicText(
                        text = getItemText(item),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The click handler runs before the dismiss callback, so the
                                // caller receives the chosen item before the dialog is asked to
                                // close.
                                onClick(item)
                                onDismissRequest()
                            }
                    )
                }
            }
        }
    }

    /**
     * 要素の文字列表現で ArrayList<T> を表示する
     */
    @Composable
    fun <T> showItemListWithDefaults(
        items: ArrayList<T>,
        onClick: (T) -> Unit,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The item text is toString, so a null element appears as "null".
        showItemList(
            items,
            getItemText = { item: T -> item.toString() },
            onClick,
            onDismissRequest,
            modifier,
        )
    }

    /**
     * 文字列リソース ID のリストを表示する
     */
    @Composable
    fun showStringItemList(
        items: ArrayList<Int>,
        onClick: (Int) -> Unit,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Each Int is resolved through ResourceStringProvider, so every element must be a valid
        // string resource ID.
        showItemList(
            items,
            ResourceStringProvider,
            onClick,
            onDismissRequest,
            modifier
        )
    }
}
