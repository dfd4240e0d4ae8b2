package sqlite;

/* Stand-in for the SQL-library interface of a query: its text plus a way to bind its arguments. */
public interface ReusableSql {
    String getSql();

    void bindTo(SqlBinder binder);
}
