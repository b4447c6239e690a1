/*
 * Describes a promotion through its sequence, id, algorithm and variant. One implementation passes
 * its constructor values through with no sequence; the other returns fixed id, algorithm and
 * variant strings along with the caller's sequence.
 */
package app.analytics.event

interface PromotionInfo {
    /**
     * Null when there is none; AlgorithmPromotion always returns null here.
     */
    fun getSequence(): Int?
    fun getPromotionId(): String
    fun getAlgorithm(): String
    fun getVariant(): String?

    class AlgorithmPromotion(
        private val promotionId: String,
        private val bucket: String?,
        private val algorithm: String
    ) : PromotionInfo {

        override fun getSequence(): Int? = null

        override fun getPromotionId() = promotionId

        override fun getAlgorithm() = algorithm

        // The bucket doubles as the variant, so a null bucket gives a null variant.
        override fun getVariant() = bucket
    }

    class MailSignaturePromotion(
        private val sequence: Int
    ) : PromotionInfo {

        override fun getPromotionId() = "MailSignature"

        override fun getAlgorithm() = "None"

        override fun getVariant() = "None"

        override fun getSequence() = sequence
    }
}
