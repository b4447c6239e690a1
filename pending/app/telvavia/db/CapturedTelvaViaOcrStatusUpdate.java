package app.telvavia.db;

import g7.n_2;
import g7.x_2;

public final class CapturedTelvaViaOcrStatusUpdate extends x_2 {

    public CapturedTelvaViaOcrStatusUpdate(n_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // The new status binds to the first placeholder and the front image id to the second.
        final String _query = "UPDATE CapturedTelvaVia SET front_image_ocrStatus = ? WHERE front_image_id = ?";
        return _query;
    }
}
