package app.ocr

/** A captured card's image view model (one per detect language), under the name the card view models use. */
typealias CapturedTelvaViaLanguageViewModel = CapturedImageViewModel
