package app.telvavia.db;

public final class TelvaViaSyncDeleteQuery extends g7.x_2 {
    @Override
    public final String b() {
        // Deletes every TelvaViaSync row whose id equals the single bound value.
        return "DELETE FROM TelvaViaSync WHERE id = ?";
    }

    public TelvaViaSyncDeleteQuery(g7.n_2 database) {
        super(database);
    }
}
