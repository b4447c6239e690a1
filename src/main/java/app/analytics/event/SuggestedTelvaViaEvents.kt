/*
 * Builds the suggested card list's tracking events. Each class fixes its key and property map
 * once, at construction, and holds no other state, so no call order is needed. Booleans and counts
 * are turned into text with toString, so every property is sent as a string. The four per-card
 * classes here all send the suggestion id under the same key, SuggestedTelvaViaId, which keeps
 * that spelling and capital letter. Changing the key in one class would stop that class matching
 * the others.
 */
package app.analytics.event

// The suggested card list's events: taking a card in, showing, deleting, never showing a person
// again, undoing a removal and leaving the list.

/** A card taken in from the list; each flag tells whether the user changed that field first. */
class CreateTelvaViaFromSuggestionEvent(
    suggestedTelvaViaId: String,
    isEdited: Boolean,
    companyNameChanged: Boolean,
    departmentNameChanged: Boolean,
    titleChanged: Boolean,
    lastNameChanged: Boolean,
    firstNameChanged: Boolean,
    faxChanged: Boolean,
    emailChanged: Boolean,
    telChanged: Boolean,
    mobileChanged: Boolean,
    postalCodeChanged: Boolean,
    prefectureChanged: Boolean,
    cityChanged: Boolean,
    streetChanged: Boolean,
    buildingChanged: Boolean,
    hasExchangeDate: Boolean,
    hasMemo: Boolean,
    tagCount: Int,
) : TrackingEvent {
    override val key: String = "[app] Create TelvaVia from Suggested TelvaVia on Suggested TelvaVia List"
    /**
     * There is one entry per constructor argument, 19 in all. A new field needs both a parameter
     * and an entry here; without the entry it is never sent. tagCount goes out as text, so three
     * tags send "3".
     */
    override val properties: Map<String, String> = mapOf(
        "SuggestedTelvaViaId" to suggestedTelvaViaId,
        "isEdited" to isEdited.toString(),
        "companyNameChanged" to companyNameChanged.toString(),
        "departmentNameChanged" to departmentNameChanged.toString(),
        "titleChanged" to titleChanged.toString(),
        "lastNameChanged" to lastNameChanged.toString(),
        "firstNameChanged" to firstNameChanged.toString(),
        "faxChanged" to faxChanged.toString(),
        "emailChanged" to emailChanged.toString(),
        "telChanged" to telChanged.toString(),
        "mobileChanged" to mobileChanged.toString(),
        "postalCodeChanged" to postalCodeChanged.toString(),
        "prefectureChanged" to prefectureChanged.toString(),
        "cityChanged" to cityChanged.toString(),
        "streetChanged" to streetChanged.toString(),
        "buildingChanged" to buildingChanged.toString(),
        "hasExchangeDate" to hasExchangeDate.toString(),
        "hasMemo" to hasMemo.toString(),
        "tagCount" to tagCount.toString(),
    )
}

/** A card shown on the list; each flag tells whether the suggestion had that field. */
class ShowSuggestedTelvaViaEvent(
    suggestedTelvaViaId: String,
    hasCompanyName: Boolean,
    hasDepartmentName: Boolean,
    hasTitle: Boolean,
    hasLastName: Boolean,
    hasFirstName: Boolean,
    hasFax: Boolean,
    hasEmail: Boolean,
    hasTel: Boolean,
    hasMobile: Boolean,
    hasPostalCode: Boolean,
    hasPrefecture: Boolean,
    hasCity: Boolean,
    hasStreet: Boolean,
    hasBuilding: Boolean,
) : TrackingEvent {
    override val key: String = "[app] Show Card on Suggested TelvaVia List"
    /**
     * Fifteen entries: the id plus fourteen has flags. These flags cover the same fourteen fields
     * as the Changed flags of CreateTelvaViaFromSuggestionEvent, so keep the two lists in step
     * when a field is added.
     */
    override val properties: Map<String, String> = mapOf(
        "SuggestedTelvaViaId" to suggestedTelvaViaId,
        "hasCompanyName" to hasCompanyName.toString(),
        "hasDepartmentName" to hasDepartmentName.toString(),
        "hasTitle" to hasTitle.toString(),
        "hasLastName" to hasLastName.toString(),
        "hasFirstName" to hasFirstName.toString(),
        "hasFax" to hasFax.toString(),
        "hasEmail" to hasEmail.toString(),
        "hasTel" to hasTel.toString(),
        "hasMobile" to hasMobile.toString(),
        "hasPostalCode" to hasPostalCode.toString(),
        "hasPrefecture" to hasPrefecture.toString(),
        "hasCity" to hasCity.toString(),
        "hasStreet" to hasStreet.toString(),
        "hasBuilding" to hasBuilding.toString(),
    )
}

/**
 * A suggestion removed from the list; only its id is sent.
 */
class DeleteSuggestedTelvaViaEvent(suggestedTelvaViaId: String) : TrackingEvent {
    override val key: String = "[app] Delete Suggested TelvaVia on Suggested TelvaVia List"
    override val properties: Map<String, String> = mapOf("SuggestedTelvaViaId" to suggestedTelvaViaId)
}

/** Never suggesting the person again is the feed's RemindSettingSave with a kind other than 3. */
typealias NeverShowAgainEvent = FeedItemEvent.RemindSettingSave

class UndoSuggestedTelvaViaEvent(target: UndoTarget, suggestedTelvaViaId: String) : TrackingEvent {
    /**
     * The constant name is sent as undoTarget, so renaming Deleted or NotShowThisPersonAgain
     * changes the reported value. The undo carries the id of the suggestion it restores.
     */
    enum class UndoTarget { Deleted, NotShowThisPersonAgain }

    override val key: String = "[app] Undo on Suggested TelvaVia List"
    override val properties: Map<String, String> =
        mapOf("SuggestedTelvaViaId" to suggestedTelvaViaId, "undoTarget" to target.name)
}

/**
 * Sent on leaving the list. The two counts go out as decimal strings, with no id, so two cards
 * taken in and none removed send "2" and "0".
 */
class SuggestedTelvaViaListExitEvent(takenInCount: Int, removedCount: Int) : TrackingEvent {
    override val key: String = "[app] Close Suggested TelvaVia List"
    override val properties: Map<String, String> =
        mapOf("takenInCount" to takenInCount.toString(), "removedCount" to removedCount.toString())
}
