/*
 * Holds a DAO, a name and a note as a one-argument function. Invoking it passes the argument as a
 * Continuation to CardUpsertTemplate.upsertCardWithNoteImpl and returns that call's result.
 */
package app.telvavia.db;

public final class UpsertCardWithNoteLambda implements kotlin.jvm.functions.Function1 {
    public final MeDaoImpl dao;
    public final String name;
    public final String note;

    public UpsertCardWithNoteLambda(MeDaoImpl meDaoImpl, String name, String note) {
        this.dao = meDaoImpl;
        this.name = name;
        this.note = note;
    }

    @Override
    public final Object invoke(Object obj) {
        return l(obj);
    }

    public final Object l(Object obj) {
        return CardUpsertTemplate.upsertCardWithNoteImpl(this.dao, this.name, this.note, (kotlin.coroutines.Continuation) obj);
    }
}
