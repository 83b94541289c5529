package ap.hindi.shayari;

import android.database.Cursor;

// the favourites table, listed and opened as shayari_list does with a category
public class Favourites extends shayari_list {

    @Override
    Cursor query() {
        return db.rawQuery("SELECT * FROM favourites ORDER BY id", null);
    }
}
