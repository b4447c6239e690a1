package app.telvavia.db;

public final class TelvaViaSyncDeleteQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Deletes every TelvaViaSync row whose id equals the single bound value.
        return "DELETE FROM TelvaViaSync WHERE id = ?";
    }

    public TelvaViaSyncDeleteQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
