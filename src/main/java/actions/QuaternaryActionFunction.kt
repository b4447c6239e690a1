package actions

/** Holds the value that the profile definition (app/di3/ServiceLocator.profileApi) reads. */
class QuaternaryActionFunction(val kind: Int, val target: Any?)
