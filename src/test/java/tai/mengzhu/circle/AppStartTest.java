/*
 * Runs one Robolectric test against the real manifest. The launcher activity is found from the
 * package's launch intent rather than named, and the pixels are drawn with native graphics. The
 * test then clicks every child of the games container in order, and each started intent is used to
 * build that game's activity.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import tai.mengzhu.circle.activty.CcyActivity;
import tai.mengzhu.circle.activty.CrocodileActivity;
import tai.mengzhu.circle.activty.DeadRevolverActivity;
import tai.mengzhu.circle.activty.DsybsActivity;
import tai.mengzhu.circle.activty.GbActivity;

/**
 * Starts the app as Android does (the Application, then the manifest's launcher activity), writes
 * its screen to target/start.png and opens each game from it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherOpensEachGame() throws Exception {
        // The cast succeeds only when the manifest names App as the application, whose onCreate
        // has already run and seeded the database.
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives the activity through create, start and resume, and visible attaches its
        // window so the decor view gets a real size.
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().visible().get();

        View screen = launcher.getWindow().getDecorView();
        // The size comes from the laid-out decor view; createBitmap throws if either the width or
        // the height is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory and made absolute only so the printed path
        // can be opened.
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of the started app: " + png);

        ViewGroup games = launcher.findViewById(com.iyiab.odniu.upja.R.id.games);
        Class<?>[] expected = {CcyActivity.class, CrocodileActivity.class, DeadRevolverActivity.class, DsybsActivity.class, GbActivity.class};
        // The container must hold exactly the game buttons, one per expected class and nothing
        // else.
        assertEquals(expected.length, games.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            games.getChildAt(i).performClick();
            // Each call takes the next started intent, so every click's intent is checked once and
            // in order.
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(expected[i].getName(), started.getComponent().getClassName());
            // Each game's screen opens with its saved rows.
            Robolectric.buildActivity(expected[i].asSubclass(Activity.class), started).setup();
        }
    }
}
