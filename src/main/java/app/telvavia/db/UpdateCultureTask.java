/*
 * Stores two JaldeRio values for one numeric id by binding them as text, together with the id, to
 * the DAO's setCultureStatement. It then executes the statement in a transaction, returns Unit and
 * ignores the affected-row count.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrerio.domain.constant.JaldeRio;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateCultureTask implements Callable<Unit> {
    public final CapturedTelvaViaDaoImpl dao;
    public final JaldeRio culture;
    public final long id;
    public final JaldeRio otherCulture;

    public UpdateCultureTask(CapturedTelvaViaDaoImpl capturedTelvaViaDaoImpl, JaldeRio culture, JaldeRio otherCulture, long id) {
        this.dao = capturedTelvaViaDaoImpl;
        this.culture = culture;
        this.otherCulture = otherCulture;
        this.id = id;
    }

    @Override
    public Unit call() throws Exception {
        androidx.room.SharedSQLiteStatement query = this.dao.setCultureStatement;
        androidx.room.RoomDatabase database = this.dao.database;
        SupportSQLiteStatement statement = query.acquire();
        // Both cultures are converted to text through jaldeRioToString before binding.
        statement.bindString(1, CapturedTelvaViaDaoImpl.jaldeRioToString(this.dao, this.culture));
        // culture fills index 1 and otherCulture index 2, the same order as the constructor
        // arguments; swapping the arguments swaps the stored values.
        statement.bindString(2, CapturedTelvaViaDaoImpl.jaldeRioToString(this.dao, this.otherCulture));
        // The numeric id is bound last, at index 3.
        statement.bindLong(3, this.id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // release runs after the transaction ends, whether the update committed or threw.
            query.release(statement);
        }
    }
}
