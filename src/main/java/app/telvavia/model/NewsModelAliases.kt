package app.telvavia.model

// The internal news and card renewal news models under the names these callers use.
typealias InternalNews2 = InternalNews
typealias InternalNewsModel = InternalNews
typealias RenewalTelvaViaNews2 = RenewalTelvaViaNews
typealias RenewalTelvaViaNewsModel = RenewalTelvaViaNews
typealias PersonnelChangeInfo = ZalmeBex2
