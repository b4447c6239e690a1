/*
 * Empty list of CandidateMapper items, kept in the inherited field a. clone builds a new empty
 * list and copies the current items into it.
 */
package app.util6;

import f0.n0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class ModelList extends n0_2<CandidateMapper> {
    public static ModelList newInstance() {
        CandidateMapper[] emptyItems = new CandidateMapper[0];
        ModelList modelList = new ModelList();
        // Adding an empty array adds nothing, so every new instance starts empty.
        modelList.a.addAll(Arrays.asList(emptyItems));
        return modelList;
    }

    @Override
    public final ModelList clone() {
        ModelList newInstance = newInstance();
        // Copies a snapshot of a. The read-only wrapper only feeds addAll, and the clone's own
        // list can still be changed.
        newInstance.a.addAll(Collections.unmodifiableList(new ArrayList<>(a)));
        return newInstance;
    }
}
