/*
 * Updates one BelongingDepartment row, matched on the entity's id, inside a transaction, and
 * answers how many rows changed.
 */
package app.telvavia.db;

import app.telvavia.entity.BelongingDepartmentEntity;

import java.util.concurrent.Callable;

/**
 * Updates the BelongingDepartment row with the entity's id; returns the number of rows updated.
 */
public final class CardAction implements Callable<Integer> {
    public final TelvaViaSyncDao_Impl dao;
    public final BelongingDepartmentEntity entity;

    public CardAction(TelvaViaSyncDao_Impl dao, BelongingDepartmentEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Integer call() throws Exception {
        // endTransaction in the finally commits only if setTransactionSuccessful ran. An update
        // that throws is rolled back, and the exception reaches the caller.
        this.dao.__db.beginTransaction();
        try {
            // The update adapter holds the SQL and binds the entity. The count is 0 when no row
            // has the id.
            int count = this.dao.__updateAdapterOfBelongingDepartmentEntity.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
