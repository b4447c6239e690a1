package app.telvavia.db;

import g7.n_2;
import g7.x_2;

public final class MeLastImageUpdateStatement extends x_2 {
    public MeLastImageUpdateStatement(final n_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // Bind the time string at index 1 and the row id at index 2.
        return "UPDATE Me SET lastImageUpdateTimeString = ? WHERE id = ?";
    }
}
