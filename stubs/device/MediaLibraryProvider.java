package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the device's media library: the MediaStore provider (authority "media") as far as
 * MediaStore.Audio.Media.EXTERNAL_CONTENT_URI goes. Its rows come from the CSV file named in
 * {@link #file}; the header row holds MediaStore column names (_data,title,artist,...). The launcher
 * registers it. Each query reads the file into an in-memory SQLite table, so the projection,
 * selection, arguments and sort order act as on a device; a projected column the file lacks is null.
 */
public class MediaLibraryProvider extends ContentProvider {
    public String file;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // An item URI such as /external/audio/media/5 passes this check, but its id is never
        // applied, so all rows come back, where MediaStore gives that one row.
        if (file == null || !uri.getPath().startsWith("/external/audio/media")) return null;
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get(file))) {
                if (!line.isBlank()) rows.add(split(line));
            }
        } catch (IOException e) {
            throw new IllegalStateException("media library file " + file + ": " + e);
        }
        List<String> header = rows.isEmpty() ? List.of() : Arrays.asList(rows.remove(0));
        SQLiteDatabase db = SQLiteDatabase.create(null);
        StringBuilder create = new StringBuilder("CREATE TABLE audio (");
        for (int i = 0; i < header.size(); i++) create.append(i > 0 ? "," : "").append('"').append(header.get(i)).append('"');
        // Unless the file fills an _id column, rows carry a null _id, whereas each MediaStore row
        // has a unique one.
        db.execSQL(header.isEmpty() ? "CREATE TABLE audio (_id)" : create.append(')').toString());
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            for (int i = 0; i < header.size() && i < row.length; i++) {
                // An empty cell is null; whole numbers go in as numbers, so sorting on them is numeric.
                if (row[i].isEmpty()) values.putNull(header.get(i));
                else if (row[i].matches("-?\\d{1,18}")) values.put(header.get(i), Long.parseLong(row[i]));
                else values.put(header.get(i), row[i]);
            }
            db.insert("audio", "_id", values);
        }
        StringBuilder columns = new StringBuilder();
        for (String c : projection == null ? header.toArray(new String[0]) : projection) {
            if (columns.length() > 0) columns.append(',');
            columns.append(header.contains(c) ? "\"" + c + "\"" : "NULL AS \"" + c + "\"");
        }
        // The rows are copied out, so the table can be closed before the caller reads them.
        try (Cursor c = db.rawQuery("SELECT " + columns + " FROM audio" + (selection == null ? "" : " WHERE " + selection)
                + (sortOrder == null ? "" : " ORDER BY " + sortOrder), selectionArgs)) {
            MatrixCursor result = new MatrixCursor(c.getColumnNames());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) row[i] = c.isNull(i) ? null : c.getType(i) == Cursor.FIELD_TYPE_INTEGER ? c.getLong(i) : c.getString(i);
                result.addRow(row);
            }
            return result;
        } finally {
            db.close();
        }
    }

    /** One CSV line: commas split fields, a quoted field may hold commas and "" for a quote. */
    public static String[] split(String line) {
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"' && quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') field.append(line.charAt(++i));
            else if (c == '"') quoted = !quoted;
            else if (c == ',' && !quoted) {
                fields.add(field.toString());
                field.setLength(0);
            } else field.append(c);
        }
        fields.add(field.toString());
        return fields.toArray(new String[0]);
    }

    @Override
    public String getType(Uri uri) {
        // MediaStore gives a MIME type here; this stub gives null.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are ignored: insert gives null, and delete and update report 0 rows, where
        // MediaStore stores the change.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
