package selection

// A card picked on the card select screen (ids, names, company, status), under the name that screen imports.
typealias SelectedBizCard = js.SelectedTelvaVia
