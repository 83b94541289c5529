package ap.hindi.shayari;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ap.hindi.shayari.database.Help;

import com.attitudestatusinhindi.newwhatsapp.R;

import java.util.ArrayList;

public class Fullscreenview extends Activity implements View.OnClickListener {
    TextView text;
    ArrayList<Help> array;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreenview);
        Bundle b = getIntent().getExtras();
        position = b.getInt("position");
        array = (ArrayList<Help>) b.getSerializable("array");
        text = findViewById(R.id.text);
        findViewById(R.id.previous).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        findViewById(R.id.favourite).setOnClickListener(this);
        text.setText(array.get(position).getData());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous:
                if (position > 0) {
                    position--;
                }
                break;
            case R.id.next:
                if (position < array.size() - 1) {
                    position++;
                }
                break;
            case R.id.favourite:
                Help help = array.get(position);
                SQLiteDatabase db = openOrCreateDatabase("HindiShayri", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                db.execSQL("INSERT OR IGNORE INTO favourites VALUES (?, ?, ?)",
                        new Object[]{help.getId(), help.getData(), help.getType()});
                db.close();
                break;
        }
        text.setText(array.get(position).getData());
    }
}
