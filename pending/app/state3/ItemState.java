/*
 * Mutable Stateful holder pairing an ItemModel with a count.
 */
package app.state3;

import model.ItemModel;

public final class ItemState implements Stateful {
    public int count;
    public ItemModel model;
}
