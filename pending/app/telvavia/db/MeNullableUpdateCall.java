package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import pc0.b0_2;

/**
 * Unlike MeImageUpdateCall, name may be null and is then bound as SQL NULL. id must be non-null.
 * The row count is dropped and b0_2.a is returned.
 */
public final class MeNullableUpdateCall implements Callable {
    public final MeDaoImpl dao;
    public final String name;
    public final String id;

    public MeNullableUpdateCall(final MeDaoImpl dao, final String name, final String id) {
        this.dao = dao;
        this.name = name;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        final SupportSQLiteStatement statement = this.dao.deleteStatement.a();
        if (this.name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.name);
        }
        statement.bindString(2, this.id);
        try {
            database.c();
            try {
                statement.executeUpdateDelete();
                database.p();
                return b0_2.a;
            } finally {
                database.k();
            }
        } finally {
            this.dao.deleteStatement.c(statement);
        }
    }
}
