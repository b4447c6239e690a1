/*
 * Turns a CompanyShareBottomSheetBinding of text and style settings into an Android StaticLayout
 * by copying each setting onto a single StaticLayout.Builder in turn and then building it.
 * Justification and fallback line spacing go through TextLayoutJustification and
 * LineSpacingFallbackSetter. The line-break styles go through CardDao, and only on API 33 and
 * above.
 */
package app.text.layout

import android.os.Build
import android.text.StaticLayout

class StaticLayoutFactory : CalendarLocalDataSource {

    override fun createLayout(params: CompanyShareBottomSheetBinding): StaticLayout {
        // Only the characters from start up to end of the text are laid out, wrapped to the given
        // pixel width.
        val builder: StaticLayout.Builder = StaticLayout.Builder.obtain(
            /* source = */ params.text,
            /* start = */ params.start,
            /* end = */ params.end,
            /* paint = */ params.paint,
            /* width = */ params.width
        )
        builder.setTextDirection(params.textDirection)

        builder.setAlignment(params.alignment)

        builder.setMaxLines(params.maxLines)

        builder.setEllipsize(params.ellipsize)
        builder.setEllipsizedWidth(params.ellipsizedWidth)

        // The builder takes the additive spacing first and the multiplier second.
        builder.setLineSpacing(params.lineSpacingAdd, params.lineSpacingMultiplier)

        builder.setIncludePad(params.includePad)

        builder.setBreakStrategy(params.breakStrategy)
        builder.setHyphenationFrequency(params.hyphenationFrequency)

        builder.setIndents(params.leftIndents, params.rightIndents)

        TextLayoutJustification.applyJustificationMode(builder, params.justificationMode)

        LineSpacingFallbackSetter.applyUseLineSpacingFromFallbacks(
            /* builder = */ builder,
            /* useLineSpacingFromFallbacks = */ params.useLineSpacingFromFallbacks
        )

        // Line-break configuration exists only from API 33 (TIRAMISU), so older devices keep the
        // builder's default breaking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CardDao.applyLineBreakConfig(builder, params.lineBreakStyle, params.lineBreakWordStyle)
        }

        return builder.build()
    }
}
