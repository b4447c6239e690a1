package resigneestate

// The resignee update list state under the name its screen imports.
typealias IxveNorListState = tw.IxveNorListState
