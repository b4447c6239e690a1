package app.telvavia.inbox

// The data sources that ZenroZaRepository is built with. The repository takes them and calls none of their
// members; it works through its API alone.

class TagRepository

class BusinessCardRepository

class CompanyRepository

class UserRepository

class BinaryCache

class ItemSection
