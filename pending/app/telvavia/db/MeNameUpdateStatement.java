package app.telvavia.db;

/**
 * Index 1 is the new name and index 2 the id.
 */
public final class MeNameUpdateStatement extends g7.x_2 {
    @Override
    public String b() {
        return "UPDATE Me SET name = ? WHERE id = ?";
    }

    public MeNameUpdateStatement(g7.n_2 database) {
        super(database);
    }
}
