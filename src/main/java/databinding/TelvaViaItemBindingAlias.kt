package databinding

// The card list row binding under the name these callers import.
typealias TelvaViaItemBinding = app.binding.message.TelvaViaItemBinding
