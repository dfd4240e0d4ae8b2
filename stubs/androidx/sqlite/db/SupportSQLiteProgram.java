// Stand-in for androidx.sqlite's SupportSQLiteProgram: a program that takes argument bindings.
package androidx.sqlite.db;

public interface SupportSQLiteProgram {
    void close();
}
