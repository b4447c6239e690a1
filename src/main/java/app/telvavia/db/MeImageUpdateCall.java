/*
 * Runs the dao's shared updateNameStatement inside a transaction, with name at placeholder 1 and
 * id at 2, and returns Unit without the row count.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class MeImageUpdateCall implements Callable {
    public final MeDaoImpl dao;
    public final String name;
    public final String id;

    public MeImageUpdateCall(final MeDaoImpl dao, final String name, final String id) {
        this.dao = dao;
        this.name = name;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        final SupportSQLiteStatement statement = this.dao.updateNameStatement.acquire();
        // Both values are bound with no null check, so both are required; the name-then-id order
        // must match the statement's placeholders.
        statement.bindString(1, this.name);
        statement.bindString(2, this.id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing in this outer finally frees the statement for the next caller, whatever
            // happens in the transaction.
            this.dao.updateNameStatement.release(statement);
        }
    }
}
