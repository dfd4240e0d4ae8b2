// Stand-in for androidx.sqlite's SupportSQLiteQuery: a query's text plus a way to bind its arguments.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);
}
