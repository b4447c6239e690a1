/*
 * Builds plain-text card details through a small DSL: a caller's block fills a TextBuilderImpl
 * with a header and sections, and buildText then renders them. A section holds either direct text
 * or content lines, and its visible flag decides whether a formatted title heading goes above
 * them. The section's title setters also change visibility, so the last title call made on a
 * section decides how it renders.
 */
package app.navigation2

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StringRes
import com.welrerio.R

abstract class CardDetailBuilder(val context: Context) {

    /**
     * Renders a non-blank header followed by a blank line, then every non-empty section joined by
     * blank lines. For example, header "Acme" and a section titled "Address" with text "Tokyo"
     * give "Acme", a blank line, the formatted heading, a blank line, then "Tokyo". If every
     * section renders blank, the output still ends with the header's two newlines.
     */
    fun buildText(block: TextBuilder.() -> Unit): String {
        val textBuilder = TextBuilderImpl(context)
        textBuilder.block()
        return buildString {
            textBuilder.header?.takeIf { !it.isBlank() }?.let { append("$it\n\n") }
            // Direct text wins over content lines. A section with neither yields an empty string,
            // which is filtered out below.
            append(textBuilder.sections.map { section ->
                val sectionText = section.text
                    ?: section.content?.lines?.joinToString("\n")
                    ?: return@map ""
                if (section.visible) {
                    // A title resource other than -1 takes precedence over the plain title string.
                    val title = if (section.titleRes != -1) {
                        context.getString(section.titleRes)
                    } else {
                        section.title
                    }
                    if (title != null) {
                        val sectionTitle = context.getString(
                            R.string.company_detail_copy_format_header_template_text,
                            title
                        )
                        sectionTitle + "\n\n" + sectionText
                    } else {
                        // A visible section without a title is left out
                        ""
                    }
                } else sectionText
            }.filter { !it.isBlank() }.joinToString("\n\n"))
        }
    }

    interface TextBuilder {
        fun setHeader(header: String?)

        fun addSection(block: Section.() -> Unit): TextBuilderImpl.SectionImpl

        fun addSingleContent(block: Section.SectionContent.() -> Unit)

        interface Section {
            @SuppressLint("SupportAnnotationUsage")
            fun setTitleRes(@StringRes titleRes: Int)
            fun setTitle(title: String?)
            fun setText(text: String?)
            fun hide()
            fun setContent(block: SectionContent.() -> Unit): TextBuilderImpl.SectionImpl.SectionContentImpl

            interface SectionContent {
                fun addLine(text: String?)
                fun addBlankLine()
            }
        }
    }

    class TextBuilderImpl(val context: Context) : TextBuilder {
        @JvmField var header: String? = null
        val sections = mutableListOf<SectionImpl>()

        override fun setHeader(header: String?) {
            this.header = header
        }

        /**
         * The block runs before the section joins the list, and the same section is returned so
         * the caller can keep a reference to it.
         */
        override fun addSection(block: TextBuilder.Section.() -> Unit): SectionImpl {
            return SectionImpl(context).also {
                it.block()
                sections += it
            }
        }

        /**
         * The section is hidden, so only its lines appear, with no heading.
         */
        override fun addSingleContent(block: TextBuilder.Section.SectionContent.() -> Unit) {
            val section = SectionImpl(context).apply {
                hide()
                setContent(block)
            }
            sections += section
        }

        class SectionImpl(val context: Context) : TextBuilder.Section {
            @JvmField var title: String? = null
            @JvmField var text: String? = null
            var content: SectionContentImpl? = null
            var visible = true
            @JvmField var titleRes: Int = -1

            /**
             * Passing -1 hides the section. Any other id makes it visible, overriding an earlier
             * hide() or setTitle(null).
             */
            override fun setTitleRes(@StringRes titleRes: Int) {
                this.titleRes = titleRes
                this.visible = titleRes != -1
            }

            override fun setText(text: String?) {
                this.text = text
            }

            override fun hide() {
                visible = false
            }

            override fun setTitle(title: String?) {
                this.title = title
                this.visible = title != null
            }

            /**
             * Each call replaces any earlier content of this section.
             */
            override fun setContent(block: TextBuilder.Section.SectionContent.() -> Unit): SectionContentImpl {
                return SectionContentImpl().apply {
                    block()
                    content = this
                }
            }

            class SectionContentImpl : TextBuilder.Section.SectionContent {
                val lines = mutableListOf<String>()

                override fun addLine(text: String?) {
                    if (text != null && !text.isBlank()) {
                        lines.add(text)
                    }
                }

                /**
                 * Prevents two blank entries in a row. On an empty list it still adds one, which
                 * gives a leading blank line.
                 */
                override fun addBlankLine() {
                    if (lines.lastOrNull() != "") {
                        lines.add("")
                    }
                }
            }
        }
    }
}
