/*
 * Keeps the favourite gins as bare ids in one single-column table, created on first open through
 * SQLiteOpenHelper's onCreate. Callers hand in gin objects but only get_id reaches the database,
 * and getAllMyBar returns plain ids that the caller must match back to gins. Every method opens
 * the database itself through getReadableDatabase or getWritableDatabase, so no open call has to
 * come first; createDataBase only forces the creation early.
 */
package net.elnevik.ginscocktailteam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * The user's favourite gins (My Bar). They live in a database of their own, since GinDBHelper
 * deletes and copies Gin.sqlite again on an upgrade. Only the gin's _id is stored.
 */
public class MyBarDBHelper extends SQLiteOpenHelper {

    private static final int DB_Version = 1;
    private static final String DB_NAME = "MyBar.sqlite";
    private static final String TABLE_MYBAR = "mybar";
    private static final String KEY_ID = "_id";

    public MyBarDBHelper(Context context) {
        super(context, DB_NAME, null, DB_Version);
    }

    /**
     * Creates the database and its table if they do not exist yet.
     */
    public void createDataBase() throws IOException {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes _id the rowid, so a gin can be stored at most once.
        db.execSQL("CREATE TABLE " + TABLE_MYBAR + " (" + KEY_ID + " INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Integer> getAllMyBar() {
        List<Integer> ids = new ArrayList<Integer>();
        // With no selection every stored id is read; an empty table gives an empty list.
        Cursor c = getReadableDatabase().query(TABLE_MYBAR, new String[]{KEY_ID}, null, null, null, null, null);
        while (c.moveToNext()) {
            ids.add(c.getInt(0));
        }
        c.close();
        return ids;
    }

    public boolean checkMybar(gin g) {
        Cursor c = getReadableDatabase().query(TABLE_MYBAR, new String[]{KEY_ID}, KEY_ID + "=?",
                new String[]{String.valueOf(g.get_id())}, null, null, null);
        boolean found = c.moveToFirst();
        c.close();
        return found;
    }

    public void addMybar(gin g) {
        ContentValues values = new ContentValues();
        values.put(KEY_ID, g.get_id());
        // CONFLICT_IGNORE turns adding a gin that is already stored into a no-op rather than an
        // error, so repeated taps still leave one row.
        getWritableDatabase().insertWithOnConflict(TABLE_MYBAR, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeMyBar(gin g) {
        // Removing an id that is not stored deletes nothing and raises nothing.
        getWritableDatabase().delete(TABLE_MYBAR, KEY_ID + "=?", new String[]{String.valueOf(g.get_id())});
    }
}
