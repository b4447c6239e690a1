/*
 * Builds one of several person and contact events: each constructor sets a preset index and a
 * ParameterizedEvent whose key and string properties are then returned unchanged by key and
 * properties. The index only feeds accepts, which is true for every value, so the constructor
 * chosen decides everything that is sent.
 */
package app.analytics.event

/**
 * 個別顧客向けイベント
 */
class VariantPersonEvent : TrackingEvent {
    /**
     * プリセット
     */
    private val presetIndex: Int

    /**
     * Index 7, set by the errorCode constructor, has no branch and falls to else, which is also
     * true.
     */
    override fun accepts(tracker: Tracker) = when (presetIndex) {
        0 -> true
        1 -> true
        2 -> true
        3 -> true
        4 -> true
        5 -> true
        6 -> true
        else -> true
    }

    /**
     * プリセットプロパティ
     */
    private val event: ParameterizedEvent

    /**
     * Preset 6 with a fixed tab of "Person Info"; no caller input reaches the event.
     */
    constructor() {
        presetIndex = 6
        event = ParameterizedEvent("[app] Tap Map Text on Person Detail", mapOf("tab" to "Person Info"))
    }

    /**
     * The stored index comes straight from the caller and may equal one another constructor uses,
     * e.g. 2; since accepts is true for all, only the event chosen below depends on it. For
     * example (false, 4) gives the Tabbar contact event with isContactEnabled "false".
     */
    constructor(isTelvaViaTabSwitched: Boolean, presetIndex: Int) {
        this.presetIndex = presetIndex
        // Presets 3 and 4 send the same flag as "hasOGP" and "isContactEnabled". Any other value
        // gives the search event, which uses the key "isTelvaViaTabSwitched".
        when (presetIndex) {
            3 -> event = ParameterizedEvent("[app] Tap Competitor News on Feed", mapOf("hasOGP" to isTelvaViaTabSwitched.toString()))
            4 -> event = ParameterizedEvent("[app] Tap Contact on Tabbar", mapOf("isContactEnabled" to isTelvaViaTabSwitched.toString()))
            else -> event = ParameterizedEvent(
                "[app] Submit Search on TelvaViaSimpleSearch of Company DB with My Data Scope",
                buildMap<String, String> {
                    this["isTelvaViaTabSwitched"] = isTelvaViaTabSwitched.toString()
                })
        }
    }

    /**
     * ParentSection comes from the section label and Item from the field value, both taken as
     * given.
     */
    constructor(companySection: CompanySection, companyInfoField: CompanyInfoField) {
        presetIndex = 2
        event = ParameterizedEvent(
            "[app] Long Tap Clipboard Copy on Finance and Performance Information",
            mapOf("ParentSection" to companySection.label, "Item" to companyInfoField.value)
        )
    }

    /**
     * Both values are written as text, e.g. telvaViaCount 12 and isResigned true give "12" and
     * "true".
     */
    constructor(telvaViaCount: Int, isResigned: Boolean) {
        presetIndex = 5
        event = ParameterizedEvent("[app] Tap Viewed by RESIGNATION Notification", mapOf("telvaViaCount" to "$telvaViaCount", "isResigned" to "$isResigned"))
    }
    
    /**
     * The map holds one entry per parameter, 19 in all, each keyed by the parameter name with a
     * capital first letter; booleans become "true" or "false" and tagCount a decimal string.
     * Seventeen adjacent parameters are Boolean, so swapping two positional arguments still
     * compiles and sends values under the wrong keys.
     */
    constructor(suggestedTelvaViaId: String,
                  isPublic: Boolean,
                  isCompanyNameDifferentFromInitialValue: Boolean,
                  isDepartmentNameDifferentFromInitialValue: Boolean,
                  isTitleDifferentFromInitialValue: Boolean,
                  isLastNameDifferentFromInitialValue: Boolean,
                  isFirstNameDifferentFromInitialValue: Boolean,
                  isFaxDifferentFromInitialValue: Boolean,
                  isEmailDifferentFromInitialValue: Boolean,
                  isTelDifferentFromInitialValue: Boolean,
                  isMobileDifferentFromInitialValue: Boolean,
                  isPostalCodeDifferentFromInitialValue: Boolean,
                  isAddressPrefectureDifferentFromInitialValue: Boolean,
                  isAddressCityDifferentFromInitialValue: Boolean,
                  isAddressStreetDifferentFromInitialValue: Boolean,
                  isAddressBuildingDifferentFromInitialValue: Boolean,
                  hasValueForMemo: Boolean,
                  hasValueForCountry: Boolean,
                  tagCount: Int
    ) {
        presetIndex = 0
        event = ParameterizedEvent("[app] Create TelvaVia from Suggested TelvaVia on Suggested TelvaVia List", mapOf("SuggestedTelvaViaId" to suggestedTelvaViaId,
            "IsPublic" to isPublic.toString(),
            "IsCompanyNameDifferentFromInitialValue" to isCompanyNameDifferentFromInitialValue.toString(),
            "IsDepartmentNameDifferentFromInitialValue" to isDepartmentNameDifferentFromInitialValue.toString(),
            "IsTitleDifferentFromInitialValue" to isTitleDifferentFromInitialValue.toString(),
            "IsLastNameDifferentFromInitialValue" to isLastNameDifferentFromInitialValue.toString(),
            "IsFirstNameDifferentFromInitialValue" to isFirstNameDifferentFromInitialValue.toString(),
            "IsFaxDifferentFromInitialValue" to isFaxDifferentFromInitialValue.toString(),
            "IsEmailDifferentFromInitialValue" to isEmailDifferentFromInitialValue.toString(),
            "IsTelDifferentFromInitialValue" to isTelDifferentFromInitialValue.toString(),
            "IsMobileDifferentFromInitialValue" to isMobileDifferentFromInitialValue.toString(),
            "IsPostalCodeDifferentFromInitialValue" to isPostalCodeDifferentFromInitialValue.toString(),
            "IsAddressPrefectureDifferentFromInitialValue" to isAddressPrefectureDifferentFromInitialValue.toString(),
            "IsAddressCityDifferentFromInitialValue" to isAddressCityDifferentFromInitialValue.toString(),
            "IsAddressStreetDifferentFromInitialValue" to isAddressStreetDifferentFromInitialValue.toString(),
            "IsAddressBuildingDifferentFromInitialValue" to isAddressBuildingDifferentFromInitialValue.toString(),
            "HasValueForMemo" to hasValueForMemo.toString(),
            "HasValueForCountry" to hasValueForCountry.toString(),
            "TagCount" to "$tagCount"))
    }

    /**
     * The property key contains a space, "Error Code", and the code is written in decimal, e.g. -3
     * becomes "-3".
     */
    constructor(errorCode: Int) {
        presetIndex = 7
        event = ParameterizedEvent("[app] Error in Scanning Cards by Scanner", mapOf("Error Code" to "$errorCode"))
    }

    /**
     * Properties and key both come from the event built in the chosen constructor.
     */
    override val properties get() = event.map

    override val key get() = event.key
}
