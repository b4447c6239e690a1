/*
 * Defines company-detail and related tracking events, each with a fixed key and a property map
 * built once, at construction, from the constructor arguments. Every subclass is accepted by any
 * tracker, because the sealed base returns true from accepts and no subclass overrides it. In
 * TrackingProvider, null arguments are left out of the map instead of being sent.
 */
package app.analytics.event

import com.welrerio.domain.entity.EvaluationStatus
import com.welrerio.domain.entity.WelrerioOrganizationCode

sealed class CompanyDetailEvent3 : TrackingEvent {
    override fun accepts(tracker: Tracker): Boolean = true

    class TrackingProvider(tdbInfo: Boolean, tdbCompanyCode: String?, riskAssessmentEvaluationStatus: EvaluationStatus?, hasStatusUrl: Boolean) : CompanyDetailEvent3() {
        override val key: String = "[app] Opened Company Detail"
        /**
         * The map is filled with put calls so that absent values can be skipped. For example, a
         * null tdbCompanyCode and a null status with hasStatusUrl false give only TdbInfo and
         * hasRiskAssessmentEvaluationStatusUrl = "false".
         */
        override val properties: Map<String, String> = mutableMapOf<String, String>().apply {
            put("TdbInfo", tdbInfo.toString())
            tdbCompanyCode?.let { put("TdbCompanyCode", tdbCompanyCode) }
            // The status is sent through toString, so its text is whatever EvaluationStatus
            // prints.
            riskAssessmentEvaluationStatus?.let { put("riskAssessmentEvaluationStatus", riskAssessmentEvaluationStatus.toString()) }
            put("hasRiskAssessmentEvaluationStatusUrl", hasStatusUrl.toString())
        }
    }

    class MiscTap2(fileExtension: String) : CompanyDetailEvent3() {
        override val key: String = "[app] Tap Contact Attachment on Contactdetail"
        override val properties: Map<String, String> = mapOf("FileType" to fileExtension)
    }

    class TrackingProvider3(reason: String) : CompanyDetailEvent3() {
        override val key: String = "[app] Show limit reached dialog when take in virtual card from Eight by LEAN account"
        override val properties: Map<String, String> = mapOf("reason" to reason)
    }

    class TrackableProvider8(welrerioOrganizationCode: WelrerioOrganizationCode) : CompanyDetailEvent3() {
        override val key: String = "[app] Tap URL on Company Detail Header of Company DB"
        /**
         * Sends the code's value string, not the code object.
         */
        override val properties: Map<String, String> = mutableMapOf("welrerioOrganizationCode" to welrerioOrganizationCode.value)
    }

    class SpeakerTapEvent(isSpeaker: Boolean) : CompanyDetailEvent3() {
        override val key: String = "[app] Tap Speaker on Welrerio Call"
        override val properties: Map<String, String> = mapOf("isSpeaker" to isSpeaker.toString())
    }
}
