/*
 * The home screen shows a banner ad and loads an interstitial that appears as soon as it is ready.
 * It opens or creates the local "HindiShayri" database and registers itself as the click listener
 * for each category image button. onClick turns the tapped view id into a category key, sends it
 * as the "btn_id" extra to shayari_list, or opens Search, Update or Favourites directly. Pressing
 * back asks for confirmation before the activity finishes.
 */
package ap.hindi.shayari;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import ap.hindi.shayari.database.SQLitehalper;

import com.attitudestatusinhindi.newwhatsapp.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {
    ImageButton search, favourites, update, romantic, funny, birthday, greeting, nasha, sad, motivational, judai, emotional, friendship, missu, tasweer, gallery, picture, other;
    /**
     * Created and loaded in onCreate; it is only ever shown through displayInterstitial, which
     * first checks that loading has finished.
     */
    private InterstitialAd interstitial;


    Data data;
    SQLiteDatabase db;
    SQLitehalper sqlitehelper;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // loadAd returns before the ad arrives, so the listener attached a few lines later is
        // already in place when onAdLoaded fires on the main thread.
        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId("ca-app-pub-123456789/123456789");

        AdView adView = this.findViewById(R.id.adView);
        // A single request, with test-device entries, is used for both the banner and the
        // interstitial.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")

                .build();
        adView.loadAd(adRequest);
        interstitial.loadAd(adRequest);

        // Showing the interstitial the moment it loads makes it appear over the home screen
        // without any user action.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        DialogFiner();
        data = new Data();
        // Uses the same database name that the splash and search screens use, and
        // CREATE_IF_NECESSARY makes the file exist even on a first launch.
        db = openOrCreateDatabase("HindiShayri", SQLiteDatabase.CREATE_IF_NECESSARY, null);

        // Every id looked up here must also appear as a case in onClick, or tapping it does
        // nothing. The ids romentic, missyou, motivation and faverit are spelled differently from
        // the keys they send.
        romantic = findViewById(R.id.romentic);
        romantic.setOnClickListener(this);
        funny = findViewById(R.id.funny);
        funny.setOnClickListener(this);
        friendship = findViewById(R.id.friendship);
        friendship.setOnClickListener(this);
        sad = findViewById(R.id.sad);
        sad.setOnClickListener(this);
        birthday = findViewById(R.id.birthday);
        birthday.setOnClickListener(this);
        greeting = findViewById(R.id.greeting);
        greeting.setOnClickListener(this);
        missu = findViewById(R.id.missyou);
        missu.setOnClickListener(this);
        nasha = findViewById(R.id.nasha);
        nasha.setOnClickListener(this);
        motivational = findViewById(R.id.motivation);
        motivational.setOnClickListener(this);
        emotional = findViewById(R.id.emotional);
        emotional.setOnClickListener(this);
        tasweer = findViewById(R.id.tasweer);
        tasweer.setOnClickListener(this);
        judai = findViewById(R.id.judai);
        judai.setOnClickListener(this);
        update = findViewById(R.id.update);
        update.setOnClickListener(this);
        favourites = findViewById(R.id.faverit);
        favourites.setOnClickListener(this);
        search = findViewById(R.id.search);
        search.setOnClickListener(this);

    }

    /**
     * Guards against showing the ad before it has finished loading; if the ad is still loading or
     * has failed, the call does nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onClick(View v) {

        // The intent is built for every tap, but only the category cases start it; Search, Update
        // and Favourites start intents of their own.
        Intent i = new Intent(MainActivity.this, shayari_list.class);
        switch (v.getId()) {
            // shayari_list receives the btn_id string as its category key. For example, tapping
            // R.id.missyou sends "missu" and R.id.motivation sends "motivational", not the names
            // of the ids.
            case R.id.romentic:
                i.putExtra("btn_id", "romantic");
                startActivity(i);
                break;
            case R.id.funny:

                i.putExtra("btn_id", "funny");
                startActivity(i);
                break;
            case R.id.friendship:

                i.putExtra("btn_id", "friendship");

                startActivity(i);
                break;
            case R.id.sad:

                i.putExtra("btn_id", "sad");

                startActivity(i);
                break;
            case R.id.birthday:

                i.putExtra("btn_id", "birthday");

                startActivity(i);
                break;

            case R.id.greeting:

                i.putExtra("btn_id", "greeting");

                startActivity(i);
                break;
            case R.id.missyou:

                i.putExtra("btn_id", "missu");

                startActivity(i);
                break;
            case R.id.nasha:

                i.putExtra("btn_id", "nasha");

                startActivity(i);
                break;
            case R.id.motivation:

                i.putExtra("btn_id", "motivational");

                startActivity(i);
                break;
            case R.id.emotional:

                i.putExtra("btn_id", "emotional");

                startActivity(i);
                break;
            case R.id.tasweer:

                i.putExtra("btn_id", "tasweer");

                startActivity(i);
                break;

            case R.id.judai:

                i.putExtra("btn_id", "judai");

                startActivity(i);
                break;

            case R.id.search:
                startActivity(new Intent(this, Search.class));
                break;
            case R.id.update:

                startActivity(new Intent(this, Update.class));
                break;
            case R.id.faverit:
                startActivity(new Intent(this, Favourites.class));
                break;

        }
    }

    @Override
    public void onBackPressed() {

        // Replaces the default back action, so the activity finishes only after the user confirms.
        // setCancelable(false) stops the dialog from closing on an outside tap or a second back
        // press before a choice is made.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                MainActivity.this);
        alertDialogBuilder.setTitle("Exit");
        alertDialogBuilder
                .setMessage("Do you really want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // finish closes only this activity; any activities below it in the
                                // task remain.
                                finish();
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismissing the dialog leaves the home screen open as it was.
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }

    public void DialogFiner() {
        List<PackageInfo> PackList = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < PackList.size(); i++) {
            PackageInfo PackInfo = PackList.get(i);
            if ((PackInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String AppName = PackInfo.applicationInfo.packageName;
                if (getString(R.string.appPackageName2).equals(AppName)) {

                }
                if (getString(R.string.appPackageName).equals(AppName)) {

                }
            }
        }
    }


}
