package com.google.android.gms.internal.measurement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The app's merged statement helper: the Room adapters call it to leave a group of four columns
 * (an absent embedded object's fields) unbound as NULL; screens call it to join a separator and a
 * label.
 */
public final class StatementHelper {
    private StatementHelper() {
    }

    public static String join(String separator, String text) {
        return separator + text;
    }

    public static void bindNulls(SupportSQLiteStatement statement, int first, int second, int third, int fourth) {
        statement.bindNull(first);
        statement.bindNull(second);
        statement.bindNull(third);
        statement.bindNull(fourth);
    }
}
