package ap.hindi.shayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.attitudestatusinhindi.newwhatsapp.R;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    @Test
    public void onlineLaunchStoresDecodedRowsAndOpensTheList() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TextView text = splash.findViewById(R.id.text);
        assertEquals("Getting Info. From Server", text.getText().toString());
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("All Set...", text.getText().toString());
        assertEquals("Yes", splash.getSharedPreferences("HindiShayri", 0).getString("FirstTime", null));
        Intent next = started(splash, shayari_list.class);
        assertEquals("app47", next.getStringExtra("btn_id"));
        assertTrue(splash.isFinishing());
        assertEquals("0,1,2,3", ids());
        assertEquals("pehli & dil\nyaad", open(shayari_list.class, next).getdata.get(0).getData());
    }

    @Test
    public void secondLaunchStoresOnlyTheNewRows() throws Exception {
        launch();
        addRows("4\tapp47\tchauthi raat");
        launch();
        assertEquals("0,1,2,3,4", ids());
    }

    @Test
    public void offlineLaunchSaysSoAndOkClosesTheApp() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        assertEquals("You don't have internet connection.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreachableServerStillOpensTheStoredList() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        assertEquals(0, launch().getdata.size());
        assertEquals("0", ids());
    }

    @Test
    public void updateFromTheMainMenuStoresTheNewRows() throws Exception {
        launch();
        addRows("4\tapp47\tchauthi raat");
        MainActivity menu = open(MainActivity.class, null);
        menu.findViewById(R.id.update).performClick();
        open(Update.class, started(menu, Update.class));
        assertEquals("0,1,2,3,4", ids());
    }
}
