package com.dorvovex.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.co.kbcgame.kodeeswaran.R;

/**
 * Starts the app under Robolectric, its host, as Android would: the manifest's Application, the
 * services it starts, then the launcher activity, with the game server's stand-in running. Writes
 * a screenshot to target/start.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server starts before anything else, so it is the proxy for the first request the app
        // makes.
        GameServer server = startHost();
        try {
            // Services the Application asked for run before the activity, in the order Android
            // would start them.
            runStartedServices();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The activity class comes from the manifest's launcher entry. With no launcher
            // activity the launch intent is null and this throws.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            // Gives network answers and startup animations two seconds of looper time before the
            // screenshot.
            idle(2000);
            View screen = activity.getWindow().getDecorView();
            screenshot(screen, new File("target/start.png"));
            System.out.println("Screen texts: " + textsOn(screen));
        } finally {
            // The server stops even when starting the app fails, so the next run can bind it
            // again.
            server.stop();
        }
    }

    /**
     * The device's part: its player knows every sound (a cue lasts a second; the background loop an
     * hour, as the host's player doubles its events at each loop), and the game server's stand-in
     * runs, reached as the HTTP proxy.
     */
    public static GameServer startHost() throws Exception {
        // The loop is told apart by its resource URI. This form must match the one the app hands
        // to its player.
        DataSource loop = DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.bgloop2);
        // Durations are in milliseconds: 3600 * 1000 = 3,600,000. The second argument, 0, lets
        // prepare finish at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.equals(loop) ? 3600 * 1000 : 1000, 0));
        return new GameServer(Paths.get("stubs/server/gbjj.json")).useAsProxy();
    }

    /** Creates and starts each service that was asked for, as Android would, and lets it work. */
    public static void runStartedServices() throws Exception {
        Intent intent;
        // Drains the queue, so a service started while another is being created is run too.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Service.class), intent).create().startCommand(0, 1);
        }
        // an IntentService does its work on a looper of its own: wait for it
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    /** Lets the main thread run for the given time, answers from the network included. */
    public static void idle(long millis) throws InterruptedException {
        // Advances the main looper in 100 ms steps, 2000 ms being 20 steps. Each short real sleep
        // lets background threads post their answers.
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    public static List<String> textsOn(View view) {
        List<String> texts = new ArrayList<>();
        // INVISIBLE and GONE subtrees give no texts.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped. A parent's text comes before its children's, depth first.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsOn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static void screenshot(View view, File file) throws Exception {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file must have a parent directory; "target/start.png" has one.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
