package ap.hindi.shayari;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.*;

import com.attitudestatusinhindi.newwhatsapp.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.*;
import java.util.Arrays;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.*;

import server.ShayariServer;

/** The app from its launcher, against the stand-in server reached through the JVM's HTTP proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class ShayariTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File rows;
    HttpServer server;
    PausedExecutorService background = new PausedExecutorService();

    @Before
    public void startServer() throws Exception {
        rows = folder.newFile();
        addRow("1\tapp47\tpehli &amp; dil<br>yaad\n2\tapp47\tdoosri dil ki baat\n3\tapp47\tteesri subah");
        server = ShayariServer.start(0, rows.toPath());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    void addRow(String line) throws Exception {
        Files.write(rows.toPath(), Arrays.asList(line), StandardOpenOption.APPEND);
    }

    <T extends Activity> T open(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        background.runAll();
        idle();
        return started;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Intent click(Activity activity, int button, Class<?> expected) {
        activity.findViewById(button).performClick();
        return started(activity, expected);
    }

    shayari_list launch() {
        return open(shayari_list.class, started(open(SplashScreen.class, null), shayari_list.class));
    }

    MainActivity menu() {
        shayari_list list = launch();
        list.onBackPressed();
        assertTrue(list.isFinishing());
        return open(MainActivity.class, started(list, MainActivity.class));
    }

    static String ids(String table) {
        return DatabaseUtils.stringForQuery(RuntimeEnvironment.getApplication().openOrCreateDatabase("HindiShayri", Context.MODE_PRIVATE, null),
                "SELECT group_concat(id) FROM (SELECT id FROM " + table + " ORDER BY id)", null);
    }

    static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text)).getText().toString();
    }

    static Fullscreenview tap(Activity activity, int list, int position) {
        ((ListView) activity.findViewById(list)).performItemClick(null, position, position);
        return Robolectric.buildActivity(Fullscreenview.class, started(activity, Fullscreenview.class)).setup().get();
    }

    static AlertDialog dialog(String message) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    // launch and update

    @Test
    public void onlineLaunchStoresDecodedRowsAndOpensTheList() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("Getting Info. From Server", shown(splash));
        background.runAll();
        idle();
        assertEquals("All Set...", shown(splash));
        assertEquals("Yes", splash.getSharedPreferences("HindiShayri", Context.MODE_PRIVATE).getString("FirstTime", null));
        Intent list = started(splash, shayari_list.class);
        assertEquals("app47", list.getStringExtra("btn_id"));
        assertTrue(splash.isFinishing());
        assertEquals("0,1,2,3", ids("shayri"));
        assertEquals("pehli & dil\nyaad", open(shayari_list.class, list).getdata.get(0).getData());
    }

    @Test
    public void secondLaunchStoresOnlyTheNewRows() throws Exception {
        addRow("5\tapp47\tpaanchvi");
        launch();
        addRow("6\tapp47\tchhathi");
        launch();
        assertEquals("0,1,2,3,5,6", ids("shayri"));
    }

    @Test
    public void offlineLaunchSaysSoAndOkClosesTheApp() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = open(SplashScreen.class, null);
        AlertDialog dialog = dialog("You don't have internet connection.");
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreachableServerStillOpensTheStoredList() {
        server.stop(0);
        assertEquals(0, launch().getdata.size());
        assertEquals("0", ids("shayri"));
    }

    @Test
    public void updateFromTheMainMenuStoresTheNewRows() throws Exception {
        MainActivity menu = menu();
        addRow("4\tapp47\tchauthi raat");
        open(Update.class, click(menu, R.id.update, Update.class));
        assertEquals("0,1,2,3,4", ids("shayri"));
    }

    // lists, search and the main menu

    @Test
    public void mainMenuOpensItsScreensAndAsksBeforeExit() {
        MainActivity menu = menu();
        click(menu, R.id.search, Search.class);
        click(menu, R.id.faverit, Favourites.class);
        assertEquals("judai", click(menu, R.id.judai, shayari_list.class).getStringExtra("btn_id"));
        menu.onBackPressed();
        dialog("Do you really want to exit?").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        dialog("Do you really want to exit?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void categoryListHoldsItsOwnRowsAndOpensTheTappedOne() {
        MainActivity menu = menu();
        SQLiteDatabase db = menu.openOrCreateDatabase("HindiShayri", Context.MODE_PRIVATE, null);
        for (int id = 10; id < 13; id++) {
            db.execSQL("INSERT INTO shayri VALUES (?, ?, 'romantic')", new Object[]{id, "romantic " + id});
        }
        shayari_list list = open(shayari_list.class, click(menu, R.id.romentic, shayari_list.class));
        ListView view = list.findViewById(R.id.list);
        assertEquals(3, view.getAdapter().getCount());
        assertEquals("romantic 10", ((TextView) view.getAdapter().getView(0, null, view)).getText().toString());
        assertEquals("romantic 11", shown(tap(list, R.id.list, 1)));
    }

    @Test
    public void searchListsTheRowsThatHoldTheWord() {
        launch();
        Search search = open(Search.class, null);
        ListView found = search.findViewById(R.id.listsearch);
        for (String[] expected : new String[][]{{"dil", "2"}, {"zzz", "0"}, {"", "4"}}) {
            ((EditText) search.findViewById(R.id.edit_search)).setText(expected[0]);
            search.findViewById(R.id.btn_search).performClick();
            assertEquals(expected[0], Integer.parseInt(expected[1]), found.getAdapter().getCount());
        }
        assertEquals("teesri subah", shown(tap(search, R.id.listsearch, 3)));
    }

    // full view and favourites

    @Test
    public void fullViewMovesThroughTheListAndStopsAtItsEnds() {
        Fullscreenview full = tap(launch(), R.id.list, 1);
        assertEquals("doosri dil ki baat", shown(full));
        for (int next = 0; next < 2; next++) {
            full.findViewById(R.id.next).performClick();
        }
        assertEquals("teesri subah", shown(full));
        for (int previous = 0; previous < 3; previous++) {
            full.findViewById(R.id.previous).performClick();
        }
        assertEquals("pehli & dil\nyaad", shown(full));
    }

    @Test
    public void favouritesListsEachMarkedShayariOnce() {
        Intent favourites = click(menu(), R.id.faverit, Favourites.class);
        assertEquals(0, open(Favourites.class, favourites).getdata.size());
        Fullscreenview full = tap(launch(), R.id.list, 0);
        for (int button : new int[]{R.id.favourite, R.id.favourite, R.id.next, R.id.next, R.id.favourite}) {
            full.findViewById(button).performClick();
        }
        assertEquals("1,3", ids("favourites"));
        assertEquals("teesri subah", shown(tap(open(Favourites.class, favourites), R.id.list, 1)));
    }
}
