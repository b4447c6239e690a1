package search.ui

import androidx.annotation.StringRes
import com.welrerio.R

/**
 * The two result tabs of the simple search screen: the user's own data and all data.
 */
enum class SolbeRexTabType(@StringRes val labelResId: Int) {
    MY_DATA(R.string.solbe_rex_tab_my_data_text),
    ALL(R.string.solbe_rex_tab_all_text),
}
