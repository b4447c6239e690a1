/*
 * Builds two kinds of events: a sort-change event whose key depends on which contact list was
 * sorted, and a company-detail open event whose properties are assembled by the file-level
 * companyDbDetailEvent helper. Both go through the private constructor that stores a variant
 * number and the built event. Here properties come from event.properties rather than event.map.
 */
package app.analytics.event

import com.google.common.collect.ImmutableMap
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.entity.EvaluationStatus
import com.welrerio.domain.entity.WelrerioOrganizationCode

class SearchConditionEvent private constructor(
    private val variant: Int,
    private val event: ParameterizedEvent
) : TrackingEvent {
    /**
     * Both branches use variant 1 and the same SearchCondition property; only the key changes with
     * isMyContact.
     */
    constructor(sort: TelvaViaSort, isMyContact: Boolean) : this(
        variant = 1,
        event = if (isMyContact) {
            ParameterizedEvent(
                key = "[app] Change sort condition on Mycontact",
                map = ImmutableMap.of("SearchCondition", sort.toString()))
        } else {
            ParameterizedEvent(
                key = "[app] Change sort condition on Otherscontact",
                map = ImmutableMap.of("SearchCondition", sort.toString()))
        }
    )
    constructor(
        welrerioOrganizationCode: WelrerioOrganizationCode?, tdbInfo: Boolean, diamondInfo: Boolean,
        hasExternalRelation: Boolean, tdbCompanyCode: String?, riskAssessmentEvaluationStatus: EvaluationStatus?,
        hasRiskAssessmentEvaluationStatusUrl: Boolean
    ) : this(
        variant = 0, event = companyDbDetailEvent(
            welrerioOrganizationCode, tdbInfo, diamondInfo,
            hasExternalRelation, tdbCompanyCode, riskAssessmentEvaluationStatus, hasRiskAssessmentEvaluationStatusUrl
        )
    )

    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = event.properties
    override val key: String get() = this.event.key
}


/**
 * The four Booleans always appear as "true" or "false", while each nullable argument that is null
 * is left out, so the map holds from four to seven entries; with only tdbCompanyCode non-null
 * among the nullable ones, it holds five.
 */
private fun companyDbDetailEvent(
    welrerioOrganizationCode: WelrerioOrganizationCode?,
    tdbInfo: Boolean,
    diamondInfo: Boolean,
    hasExternalRelation: Boolean,
    tdbCompanyCode: String?,
    riskAssessmentEvaluationStatus: EvaluationStatus?,
    hasRiskAssessmentEvaluationStatusUrl: Boolean
) = ParameterizedEvent(
    key = "[app] Opened Company Detail of Company DB",
    map = buildMap {
        welrerioOrganizationCode?.let { put("welrerioOrganizationCode", it.value) }
        put("tdbInfo", tdbInfo.toString())
        put("diamondInfo", diamondInfo.toString())
        put("hasExternalRelation", hasExternalRelation.toString())
        tdbCompanyCode?.let { put("tdbCompanyCode", it) }
        riskAssessmentEvaluationStatus?.let { put("riskAssessmentEvaluationStatus", it.toString()) }
        put("hasRiskAssessmentEvaluationStatusUrl", hasRiskAssessmentEvaluationStatusUrl.toString())
    }
)
