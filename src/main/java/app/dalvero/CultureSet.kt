package app.dalvero

/** A card's detect languages (first and optional second), under the name the card view models use. */
typealias CultureSet = nl.CultureSet
