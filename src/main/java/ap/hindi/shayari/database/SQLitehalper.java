package ap.hindi.shayari.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLitehalper extends SQLiteOpenHelper {

    public SQLitehalper(Context context) {
        super(context, "HindiShayri", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS shayri (id INTEGER PRIMARY KEY, data TEXT, type TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS favourites (id INTEGER PRIMARY KEY, data TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
