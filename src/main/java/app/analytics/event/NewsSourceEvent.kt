/*
 * Builds one of two parameterized events, picked by constructor: a one-entry event keyed on a news
 * source, or a fifteen-entry event with an id and fourteen Boolean flags. Both store the result in
 * a single private event that key and properties read through, and any tracker accepts it.
 */
package app.analytics.event

import com.welrerio.domain.constant.PersonnelChangeSourceType

internal class NewsSourceEvent : TrackingEvent {
    constructor(
        newsSource: PersonnelChangeSourceType?,
    ) {
        // A null newsSource is still sent, as the text "null", since toString on a nullable value
        // does not omit it.
        event = ParameterizedEvent(
            "[app] Tap HR Changes on Feed",
            mapOf(
                "newsSource" to newsSource.toString(),
            )
        )
    }

    /**
     * The fourteen flags share one type and are matched by position, so swapped arguments still
     * compile and silently send values under the wrong keys; named arguments at call sites avoid
     * this.
     */
    constructor(
        suggestedTelvaViaId: String,
        companyHasInitialValue: Boolean,
        departmentHasInitialValue: Boolean,
        titleHasInitialValue: Boolean,
        lastNameHasInitialValue: Boolean,
        firstNameHasInitialValue: Boolean,
        faxHasInitialValue: Boolean,
        emailHasInitialValue: Boolean,
        telHasInitialValue: Boolean,
        mobileHasInitialValue: Boolean,
        postalCodeHasInitialValue: Boolean,
        addressPrefectureHasInitialValue: Boolean,
        addressCityHasInitialValue: Boolean,
        addressStreetHasInitialValue: Boolean,
        addressBuildingHasInitialValue: Boolean,
    ) {
        // Every flag is always sent as "true" or "false", so the map has exactly fifteen entries;
        // for example, with only email and tel set, those two are "true" and the other twelve
        // "false".
        event = ParameterizedEvent(
            "[app] Show Untreated Card on Suggested TelvaVia List",
            mapOf(
                "SuggestedTelvaViaId" to suggestedTelvaViaId,
                "HasInitialValueForCompanyName" to companyHasInitialValue.toString(),
                "HasInitialValueForDepartmentName" to departmentHasInitialValue.toString(),
                "HasInitialValueForTitle" to titleHasInitialValue.toString(),
                "HasInitialValueForLastName" to lastNameHasInitialValue.toString(),
                "HasInitialValueForFirstName" to firstNameHasInitialValue.toString(),
                "HasInitialValueForFax" to faxHasInitialValue.toString(),
                "HasInitialValueForEmail" to emailHasInitialValue.toString(),
                "HasInitialValueForTel" to telHasInitialValue.toString(),
                "HasInitialValueForMobile" to mobileHasInitialValue.toString(),
                "HasInitialValueForPostalCode" to postalCodeHasInitialValue.toString(),
                "HasInitialValueForAddressPrefecture" to addressPrefectureHasInitialValue.toString(),
                "HasInitialValueForAddressCity" to addressCityHasInitialValue.toString(),
                "HasInitialValueForAddressStreet" to addressStreetHasInitialValue.toString(),
                "HasInitialValueForAddressBuilding" to addressBuildingHasInitialValue.toString(),
            )
        )
    }

    /**
     * Assigned once by whichever constructor runs.
     */
    private val event: ParameterizedEvent

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = event.properties

    override fun accepts(tracker: Tracker): Boolean = true
}
