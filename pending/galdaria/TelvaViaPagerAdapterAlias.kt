package galdaria

// The card tabs pager under the name these callers import.
typealias TelvaViaPagerAdapter = telvavia.selection.TelvaViaPagerAdapter
