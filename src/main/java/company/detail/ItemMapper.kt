/*
 * A function object whose kind, fixed at construction, selects how the single argument is
 * converted. Every branch casts its input without checking, so a wrong type throws
 * ClassCastException. Kinds 0, 1 and 3 return a value, while kind 2 configures a tutorial dialog
 * builder and returns Unit. Any other kind only casts to DrasaLinText and returns Unit.
 */
package company.detail

import com.welrerio.domain.entity.CompanyCategory
import com.welrerio.domain.entity.Items
import drasalin.DrasaLinText
import app.onboarding.TutorialManager
import tutorial.TutorialDialog
import io.ktor.http.encodeURLParameter

// kind によって変換内容を切り替える
class ItemMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        0 -> (item as CompanyCategory).name
        1 -> (item as Items<*>).items
        2 -> {
            val use = item as TutorialDialog.Builder
            use.setType(TutorialManager.TutorialType.PHONE_CALL_SETTING)
            use.setContent(
                com.welrerio.R.string.phone_call_setting_tutorial_title_text,
                2131231314
            ) { } // the page's message lambda (a kind-1 lambda class named like a binding) is in no file
            use.setPositiveButton(com.welrerio.R.string.phone_call_setting_tutorial_setting_button_text)
            use.setNegativeButton(com.welrerio.R.string.phone_call_setting_tutorial_later_button_text)
            Unit
        }
        3 -> {
            // Kind 3 builds a form-style parameter with spaces encoded as "+". For example, the
            // pair "a b" and 1 gives "a+b=1", and a null second value gives just "a+b".
            val (text, code) = item as Pair<*, *>
            val base = (text as String).encodeURLParameter(spaceToPlus = true)
            if (code != null) {
                "$base=${code.toString().encodeURLParameter(spaceToPlus = true)}"
            } else {
                base
            }
        }
        else -> {
            item as DrasaLinText
            Unit
        }
    }
}
