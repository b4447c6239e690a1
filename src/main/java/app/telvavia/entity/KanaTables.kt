package app.telvavia.entity

import java.text.Normalizer

/**
 * Kana folding for the cached cards' search keys (TelvaViaSyncEntity.SearchTextUtils) and the
 * keywords searched against them, so that a name typed in either kana script, in half-width
 * katakana or in full-width letters finds the same card.
 */
object KanaTables {
    /** Katakana letters ァ..ヶ sit this far above their hiragana ぁ..ゖ. */
    private const val KATAKANA_TO_HIRAGANA = 0x60

    object SearchKeyNormalizer {
        /**
         * NFKC (half-width katakana to full-width, full-width letters and digits to ASCII), lower
         * case, then katakana to hiragana.
         */
        fun normalize(value: String): String {
            val folded = Normalizer.normalize(value, Normalizer.Form.NFKC).lowercase()
            val builder = StringBuilder(folded.length)
            for (c in folded) {
                builder.append(if (c in 'ァ'..'ヶ') c - KATAKANA_TO_HIRAGANA else c)
            }
            return builder.toString()
        }
    }
}
