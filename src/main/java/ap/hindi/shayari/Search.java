/*
 * Lets the user type text and, when the button is pressed, reads every row of the shayri table and
 * keeps the rows whose text contains the typed string. Each match becomes a Help object, and the
 * matches are shown through CustomAdapter. Tapping a result passes the whole match list and the
 * tapped index to Fullscreenview. The screen also shows a banner and a self-showing interstitial,
 * like the home screen does.
 */
package ap.hindi.shayari;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import ap.hindi.shayari.adepter.CustomAdapter;
import ap.hindi.shayari.database.Help;

import com.attitudestatusinhindi.newwhatsapp.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Search extends Activity {
    ImageButton btn_search;
    EditText ed_search;
    ListView searchlw;
    ArrayList<Help> getdata;
    SQLiteDatabase db;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_xml);
        interstitial = new InterstitialAd(Search.this);
        interstitial.setAdUnitId("ca-app-pub-123456789/123456789");

        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        adView.loadAd(adRequest);
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        ed_search = findViewById(R.id.edit_search);
        btn_search = findViewById(R.id.btn_search);
        searchlw = findViewById(R.id.listsearch);

        btn_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Matching is a case-sensitive substring test done in Java rather than in SQL. An
                // empty search string matches every row.
                String search_string = ed_search.getText().toString();
                // The database is opened for each search and closed once the cursor has been read,
                // so no handle outlives the click.
                db = openOrCreateDatabase("HindiShayri", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                getdata = new ArrayList<Help>();
                // Columns are read by index 0, 1 and 2 below as id, data and type, which relies on
                // that column order in the table.
                Cursor cursor = db.rawQuery("SELECT  * FROM shayri ", null);

                // moveToFirst returns false for an empty table, which leaves getdata empty and the
                // list blank.
                if (cursor.moveToFirst()) {


                    do {
                        Help help = new Help();
                        help.setId(cursor.getInt(0));


                        help.setData(cursor.getString(1));

                        help.setType(cursor.getString(2));


                        // keep only entries whose text contains the search string
                        if (cursor.getString(1).contains(search_string)) {

                            getdata.add(help);
                            System.out.println("======true");

                        }


                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();

                // Each search replaces both the adapter and the item listener, so a tapped
                // position always indexes into the latest getdata.
                searchlw.setAdapter(new CustomAdapter(Search.this, getdata));
                searchlw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        System.out.println("==========" + position);
                        Intent intent = new Intent(Search.this, Fullscreenview.class);

                        Bundle b = new Bundle();
                        // The position is an index into the match list, which is sent whole as a
                        // Serializable. For example, tapping the third result sends position 2
                        // together with all the matches.
                        b.putInt("position", position);
                        b.putSerializable("array", getdata);
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                });

            }
        });

    }

    /**
     * Shows the ad only if it has finished loading; otherwise the call does nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
