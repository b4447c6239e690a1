package database

/** The app's Room database, under the name the sign-out code gives it. */
typealias AppDatabase = com.welrerio.data.local.room.WelrerioDatabase
