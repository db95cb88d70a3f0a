package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.render.ScoreEntry;

/**
 * The game's local database: a settings table of named values and a scores table of finished
 * games.
 */
public final class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        super(context, "game.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE settings (name TEXT PRIMARY KEY, value TEXT, type TEXT)");
        db.execSQL("CREATE TABLE scores (nick TEXT, score INTEGER, time TEXT, version TEXT, country TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The stored value of name, or defaultValue when none is stored.
     */
    public Object getSetting(Object defaultValue, String name) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM settings WHERE name = ?", new String[]{name})) {
            return cursor.moveToFirst() ? cursor.getString(0) : defaultValue;
        }
    }

    public void putSetting(String value, String name, String type) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        values.put("type", type);
        getWritableDatabase().insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * time is "yyyy-MM-dd HH:mm:ss".
     */
    public void addScore(String nick, int score, String time, String version, String country) {
        ContentValues values = new ContentValues();
        values.put("nick", nick);
        values.put("score", score);
        values.put("time", time);
        values.put("version", version);
        values.put("country", country);
        getWritableDatabase().insert("scores", null, values);
    }

    /**
     * The local games, best score first, as score board rows with the date and time of each.
     */
    public ArrayList queryScores() {
        ArrayList list = new ArrayList();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT nick, score, time, country FROM scores ORDER BY score DESC", null)) {
            while (cursor.moveToNext()) {
                ScoreEntry entry = new ScoreEntry();
                entry.name = cursor.getString(0);
                entry.score = cursor.getLong(1);
                String[] dateTime = cursor.getString(2).split(" ");
                entry.date = dateTime[0];
                entry.time = dateTime[1];
                entry.country = cursor.getString(3);
                list.add(entry);
            }
        }
        return list;
    }

    public void closeDb() {
        close();
    }
}
