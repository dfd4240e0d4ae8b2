package sqlite;

/* Stand-in for the SQL-library interface of a program that takes argument bindings. */
public interface SqlBinder {
    void close();
}
