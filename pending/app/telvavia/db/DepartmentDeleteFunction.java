/*
 * Packages a DAO, a department id and a name as a one-argument function. Invoking it treats the
 * argument as a coroutine Continuation and returns whatever CardUpsertTemplate.upsertCardImpl
 * returns for those values.
 */
package app.telvavia.db;

public final class DepartmentDeleteFunction implements kotlin.jvm.functions.Function1 {
    public final String departmentId;
    public final String name;
    public final MeDaoImpl owner;

    public DepartmentDeleteFunction(MeDaoImpl meDaoImpl, String departmentId, String name) {
        this.owner = meDaoImpl;
        this.departmentId = departmentId;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        return l(obj);
    }

    public final Object l(Object obj) {
        return CardUpsertTemplate.upsertCardImpl(this.owner, this.departmentId, this.name, (kotlin.coroutines.Continuation) obj);
    }
}
