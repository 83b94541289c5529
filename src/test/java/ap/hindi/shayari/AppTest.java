package ap.hindi.shayari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.ShayariServer;

/** Runs the app against the stand-in shayari server, reached through the JVM's HTTP proxy setting. */
public abstract class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File rows;
    HttpServer server;
    PausedExecutorService background = new PausedExecutorService();

    @Before
    public void startServer() throws Exception {
        rows = folder.newFile("shayari.tsv");
        addRows("1\tapp47\tpehli &amp; dil<br>yaad", "2\tapp47\tdoosri dil ki baat", "3\tapp47\tteesri subah");
        server = ShayariServer.start(0, rows.toPath());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    void addRows(String... lines) throws Exception {
        Files.write(rows.toPath(), java.util.Arrays.asList(lines), StandardCharsets.UTF_8, StandardOpenOption.APPEND);
    }

    /** Starts an activity as the app does, and lets its download finish. */
    <T extends Activity> T open(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** The app's launch: the splash, then the list that it opens. */
    shayari_list launch() {
        return open(shayari_list.class, started(open(SplashScreen.class, null), shayari_list.class));
    }

    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String ids() {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("HindiShayri", 0, null);
        Cursor cursor = db.rawQuery("SELECT group_concat(id) FROM (SELECT id FROM shayri ORDER BY id)", null);
        cursor.moveToFirst();
        return cursor.getString(0);
    }
}
