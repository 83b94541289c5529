package ap.hindi.shayari;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ap.hindi.shayari.adepter.CustomAdapter;
import ap.hindi.shayari.database.Help;

import com.attitudestatusinhindi.newwhatsapp.R;

import java.util.ArrayList;

public class shayari_list extends Activity {
    ListView list;
    ArrayList<Help> getdata;
    SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shayari_list);
        db = openOrCreateDatabase("HindiShayri", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        getdata = new ArrayList<Help>();
        Cursor cursor = query();
        while (cursor.moveToNext()) {
            Help help = new Help();
            help.setId(cursor.getInt(0));
            help.setData(cursor.getString(1));
            help.setType(cursor.getString(2));
            getdata.add(help);
        }
        cursor.close();
        db.close();

        list = findViewById(R.id.list);
        list.setAdapter(new CustomAdapter(this, getdata));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(shayari_list.this, Fullscreenview.class);
                Bundle b = new Bundle();
                b.putInt("position", position);
                b.putSerializable("array", getdata);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
    }

    Cursor query() {
        return db.rawQuery("SELECT * FROM shayri WHERE type = ? ORDER BY id",
                new String[]{getIntent().getStringExtra("btn_id")});
    }

    // the list that the launch opens is the task's root: back from it goes to the main menu
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
