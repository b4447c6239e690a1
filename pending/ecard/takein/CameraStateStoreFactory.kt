package ecard.takein

import app.factory.StoreFactory
import screeninstance.Dispatcher

/**
 * Holds the dispatcher but adds no members to StoreFactory.
 */
class CameraStateStoreFactory(private val dispatcher: Dispatcher) :
    StoreFactory()
