/*
 * Captures a sync DAO and four sync entities as a one-argument function, so the sync work can be
 * passed around as a value and run later. invoke forwards to l, which treats its argument as the
 * coroutine Continuation and calls CardSyncFlow.syncProfile with the captured values. The result
 * of that call, which may be a suspension marker, is returned unchanged.
 */
package app.telvavia.db;

import app.telvavia.entity.BelongingDepartmentEntity;
import app.telvavia.entity.TelvaViaSyncEntity;
import app.telvavia.entity.CompanySyncEntity;
import app.telvavia.entity.OwnerSyncEntity;

public final class ProfileMapper implements kotlin.jvm.functions.Function1 {
    public final CompanySyncEntity callableData;
    public final TelvaViaSyncDao_Impl database;
    public final BelongingDepartmentEntity careerData;
    public final OwnerSyncEntity sourceUser;
    public final TelvaViaSyncEntity telData;

    public ProfileMapper(TelvaViaSyncDao_Impl telvaViaSyncDao_Impl, OwnerSyncEntity ownerSyncEntity, CompanySyncEntity companySyncEntity, BelongingDepartmentEntity belongingDepartmentEntity, TelvaViaSyncEntity telvaViaSyncEntity) {
        this.database = telvaViaSyncDao_Impl;
        this.sourceUser = ownerSyncEntity;
        this.callableData = companySyncEntity;
        this.careerData = belongingDepartmentEntity;
        this.telData = telvaViaSyncEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        return l(obj);
    }

    public final Object l(Object obj) {
        // Arguments reach syncProfile in the order the constructor received them, with the
        // continuation last. Passing anything other than a Continuation to invoke fails here with
        // ClassCastException.
        return CardSyncFlow.syncProfile(this.database, this.sourceUser, this.callableData, this.careerData, this.telData, (kotlin.coroutines.Continuation) obj);
    }
}
