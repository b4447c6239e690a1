package bizcardselect

// The card select list's tap target under the name its list imports: the screen gives a click
// listener per card id.
typealias TelvaViaRecordItemClickListener = app.selvovel.TelvaViaDetailProvider
