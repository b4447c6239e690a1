package tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.onboarding.TutorialManager
import app.onboarding.TutorialDialogFragment

/**
 * The tutorial dialog as the phone-call-setting tutorial fills it: its builder takes the tutorial
 * type, one page of content and the two button texts, and writes them into
 * [TutorialDialogFragment]'s builder.
 */
class TutorialDialog {

    companion object {
        /** A tutorial dialog whose pages and buttons [content] writes. */
        fun newInstance(content: (TutorialDialogFragment.TutorialBuilder) -> Unit): TutorialDialogFragment =
            TutorialDialogFragment.TutorialDialogFactory.create(content)
    }

    class Builder(private val builder: TutorialDialogFragment.TutorialBuilder) {

        /** The tutorial that this dialog completes. */
        var type: TutorialManager.TutorialType? = null
            private set

        fun setType(type: TutorialManager.TutorialType) {
            this.type = type
        }

        fun setContent(
            @StringRes title: Int,
            @DrawableRes image: Int,
            init: (TutorialDialogFragment.TutorialBuilder.PageBuilderScope) -> Unit
        ) = builder.addPage(title, image, init)

        fun setPositiveButton(@StringRes textId: Int) = builder.setPositiveButtonText(textId)

        fun setNegativeButton(@StringRes textId: Int) = builder.setNegativeButtonText(textId)
    }
}
