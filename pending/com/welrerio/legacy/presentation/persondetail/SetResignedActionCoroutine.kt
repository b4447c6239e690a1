package com.welrerio.legacy.presentation.persondetail

/**
 * Suspends until setResignedActionCreator finishes executing for the given person and code.
 */
suspend fun PersonDetailActivity.setResignedAction(person: String, personCode: String) {
    setResignedActionCreator.execute(person, personCode)
}
