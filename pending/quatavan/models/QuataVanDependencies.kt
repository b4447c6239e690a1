package quatavan.models

/**
 * Groups the dependencies of the three personnel news cell models so they are passed as one.
 */
class QuataVanDependencies(
    val personnelDependencies: ZalmeBexEpoxyModel.ZalmeBexEpoxyModelDependencies,
    val renewalDependencies: RenewalTelvaViaNewsEpoxyModel.RenewalTelvaViaNewsEpoxyModelDependencies,
    val unknownDependencies: UnknownZalmeBexEpoxyModel.UnknownZalmeBexEpoxyModelDependencies,
)
