/*
 * Declares the app's local Room database as an abstract RoomDatabase with seven abstract DAO
 * getters. Code that needs persistence gets each DAO from a database instance through these
 * getters, and the concrete subclass provides the implementations.
 */
package com.welrerio.data.local.room

import androidx.room.RoomDatabase
import app.telvavia.db.TelvaViaCallerCacheDao
import app.telvavia.db.CardSyncFlow
import app.telvavia.db.MeDao
import app.telvavia.db.OcrStatusUpdater
import app.telvavia.db.SynchronizedUserDao
import app.telvavia.db.SyncLogDao
import app.telvavia.db.UserBelongingDepartmentDao

abstract class WelrerioDatabase : RoomDatabase() {
    abstract fun getContactDao(): CardSyncFlow
    abstract fun getCompanyDao(): OcrStatusUpdater
    abstract fun getPersonnelDao(): MeDao
    abstract fun getExchangeDao(): SyncLogDao
    abstract fun getTagDao(): UserBelongingDepartmentDao
    abstract fun getTranscriptionDao(): SynchronizedUserDao
    abstract fun getTelvaViaDao(): TelvaViaCallerCacheDao
}
