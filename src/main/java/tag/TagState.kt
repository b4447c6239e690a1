package tag

// The tag row state that SearchConditionLabels.buildTagSummary builds, under the name the card
// inbox files import.
typealias TagState = model.TagState
