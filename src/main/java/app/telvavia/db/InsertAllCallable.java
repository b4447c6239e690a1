/*
 * Inserts a list of TelvaViaCallerCache rows in a single transaction, so either every row is
 * stored or, on any failure, none is.
 */
package app.telvavia.db;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts every given TelvaViaCallerCache row in one transaction.
 */
public final class InsertAllCallable implements Callable<Unit> {
    public final TelvaViaCallerCacheDaoImpl dao;
    /**
     * A raw list, passed as it is to the DAO's insertion adapter, which stores each element as a
     * row.
     */
    public final List list;

    public InsertAllCallable(TelvaViaCallerCacheDaoImpl dao, List list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // One insert call covers the whole list. An exception skips setTransactionSuccessful,
            // so endTransaction rolls back the rows already inserted.
            this.dao.insertAdapter.insert(this.list);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
