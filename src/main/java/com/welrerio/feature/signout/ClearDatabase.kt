package com.welrerio.feature.signout

import database.AppDatabase

/** Empties every table of the app's database (Room's clearAllTables); call off the main thread. */
internal fun clearDatabaseTables(database: AppDatabase) = database.clearAllTables()
