package app.telvavia

// The result mappers TelvaViaRepository is built with, one per call it wraps. The repository maps
// each API result itself, so they hold nothing; the object graph hands in one of each.

class RegisterImageWithoutOcrResultMapper

class RegisterImageWithOcrResultMapper

class PersonIdResultMapper

class DeleteTelvaViaResultMapper

class TelvaViaResultMapper

class SearchBizCardsResultMapper

class ViewedBizCardsResultMapper

class ResignBizCardsResultMapper
