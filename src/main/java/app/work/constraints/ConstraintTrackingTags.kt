package app.work.constraints

@JvmField
val DEFAULT_VALUE = 0

/**
 * Private to this file and built when its values initialise.
 */
private val TAG = a8.m_2.b("ConstraintTrkngWrkr")
