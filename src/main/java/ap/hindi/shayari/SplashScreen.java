/*
 * The launch screen first checks connectivity; when offline it shows a dialog that closes the app
 * screen. When online, it runs the helper's table setup, inserts a row with id 0, and then GetData
 * fetches the "app47" entries in the background. Fetched text is converted from HTML to plain
 * text, and only entries whose id is greater than the largest stored id are inserted. Afterwards
 * it sets the FirstTime preference, opens shayari_list for the same category and finishes.
 */
package ap.hindi.shayari;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import ap.hindi.shayari.database.Help;
import ap.hindi.shayari.database.SQLitehalper;
import ap.hindi.shayari.json.ConnectionDetector;
import ap.hindi.shayari.json.JSONParser;

import com.attitudestatusinhindi.newwhatsapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity {

    SQLitehalper sh;
    SQLiteDatabase db;
    // Splash screen timer
    private static int SPLASH_TIME_OUT = 3000;
    TextView tv;
    /**
     * The same value is sent to the server as the type parameter and passed to shayari_list as
     * btn_id, so the fetched and displayed category match.
     */
    String __Category ="app47";
    ConnectionDetector cd;
    private static String URL_SHAYARI = "http://shayari-server.example/hindishayari/shayri.php";
    ArrayList<Help> getdata;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        tv =findViewById(R.id.text);
        tv.setText("");
        preferences = getApplicationContext().getSharedPreferences("HindiShayri", MODE_PRIVATE);
        cd = new ConnectionDetector(getApplicationContext());
        if (cd.isConnectingToInternet()) {

            db = openOrCreateDatabase("HindiShayri", SQLiteDatabase.CREATE_IF_NECESSARY, null);
            sh = new SQLitehalper(this);
            // Runs the helper's setup directly on this open handle before the insert below writes
            // to the shayri table.
            sh.onCreate(db);
            ContentValues values = new ContentValues();
            // The row with id 0 makes sure getposition always finds at least one row. On a fresh
            // database it returns 0, so every fetched entry with a positive id is inserted.
            values.put("id", "0");
            values.put("data", "");
            values.put("type", "");
            db.insert("shayri", null, values);
            db.close();
            // Runs the network request and the database writes off the main thread; the screen
            // stays open until onPostExecute.
            new GetData().execute();

        } else {
            showAlertDialog(SplashScreen.this, "No Internet Connection",
                    "You don't have internet connection.", false);

        }

    }

    /**
     * Returns the largest stored id by sorting descending, taking the first row and reading column
     * 0. For example, stored ids 0, 5 and 12 give 12. It needs at least one row, because it reads
     * the cursor without checking moveToFirst.
     */
    int getposition() {
        SQLiteDatabase db = openOrCreateDatabase("HindiShayri", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        String selectQuery = "SELECT  * FROM shayri ORDER BY id DESC LIMIT 1";
        System.out.println("=========" + selectQuery);

        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        int position = cursor.getInt(0);
        cursor.close();
        db.close();
        return position;
    }

    class GetData extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            tv = findViewById(R.id.text);
            tv.setText("Getting Info. From Server");
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            JSONParser jsonParser = new JSONParser();

            SQLiteDatabase db = getApplicationContext().openOrCreateDatabase("HindiShayri", SQLiteDatabase.CREATE_IF_NECESSARY, null);
            try {

                // The category is appended as the type query parameter of the request.
                JSONObject json = jsonParser.getJSONFromUrl(URL_SHAYARI + "?type=" + __Category);
                // Getting array named "products" from main JSON object
                JSONArray arrayMain = json.getJSONArray("products");
                getdata = new ArrayList<Help>();
                for (int i = 0; i < arrayMain.length(); i++) {

                    JSONObject jItem = arrayMain.getJSONObject(i);

                    String t_id = jItem.getString("id");
                    String t_data = jItem.getString("data");
                    String t_type = jItem.getString("type");

                    Help help = new Help();
                    help.setId(Integer.parseInt(t_id));
                    // Html.fromHtml removes markup and decodes entities, so the stored and
                    // searched text is plain.
                    help.setData(Html.fromHtml(t_data).toString());
                    help.setType(t_type);
                    getdata.add(help);

                }
                // insert only the entries after the last stored id
                int last = getposition();
                for (int c = 0; c < arrayMain.length(); c++) {
                    if (getdata.get(c).getId() <= last) continue;

                    ContentValues values = new ContentValues();
                    values.put("id", getdata.get(c).getId());
                    values.put("data", getdata.get(c).getData());
                    values.put("type", getdata.get(c).getType());
                    db.insert("shayri", null, values);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            db.close();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            tv = findViewById(R.id.text);
            tv.setText("All Set...");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("FirstTime","Yes");
            // commit writes the preference synchronously before the next screen starts.
            editor.commit();

            Intent i = new Intent(SplashScreen.this, shayari_list.class);
            i.putExtra("btn_id",__Category);
            startActivity(i);

            // Finishing the splash means pressing back from the list does not return to it.
            finish();

            super.onPostExecute(result);
        }

    }

    /**
     * The OK button cancels the dialog and finishes the splash, so an offline launch ends with
     * this screen closed and no other screen started.
     */
    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                alertDialog.cancel();
                finish();

            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


}
