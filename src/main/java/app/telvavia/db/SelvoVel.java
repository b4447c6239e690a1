/*
 * Updates the CompanySync row matched on the entity's id in one transaction, and answers the
 * number of rows changed. 0 means no row had that id.
 */
package app.telvavia.db;

import app.telvavia.entity.CompanySyncEntity;

import java.util.concurrent.Callable;

/**
 * Updates the CompanySync row with the entity's id; returns the number of rows updated.
 */
public final class SelvoVel implements Callable<Integer> {
    public final TelvaViaSyncDao_Impl dao;
    public final CompanySyncEntity entity;

    public SelvoVel(TelvaViaSyncDao_Impl dao, CompanySyncEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Integer call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            // The update adapter holds the SQL and binds the entity. If it throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back.
            int count = this.dao.__updateAdapterOfCompanySyncEntity.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
