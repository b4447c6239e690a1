package ecard.takein

import app.factory.StoreFactory
import screeninstance.Dispatcher

/**
 * Holds the dispatcher but adds no members to StoreFactory.
 */
class GuideTextStateStoreFactory(private val dispatcher: Dispatcher) :
    StoreFactory()
