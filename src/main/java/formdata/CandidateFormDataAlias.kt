package formdata

// The candidate edit form under the name these callers import.
typealias CandidateFormData = app.zenroza.CandidateFormData
