package com.example.dell.hshapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.HshServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric as a launcher would: the server stand-in first, then the manifest's
 * MAIN/LAUNCHER activity, following every activity the app starts. For each screen it prints the
 * activity's class and its visible texts and writes target/screenshots/NN-Name.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File dir = new File(System.getProperty("build.dir", "target"), "screenshots");
    private int screens;

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + HshServer.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        dir.mkdirs();

        Intent next = launch.setClassName(app, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        while (next != null && screens < 6) {
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            System.out.println("== " + screen.getClass().getName());
            next = null;
            for (int step = 0; step < 60 && next == null; step++) { // up to 6 s of the app's own time
                run(100);
                next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() == null) { // e.g. the system's permission prompt
                    System.out.println("   (asks the system: " + next.getAction() + ")");
                    next = null;
                }
            }
            show(screen);
            if (next == null && screen.getClass().getSimpleName().equals("GuidanceActivity")) {
                // the guide waits for the user: page to the last page and tap its button
                ViewPager pages = screen.findViewById(R.id.vp_guidance);
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                screen.findViewById(R.id.btn_open).performClick();
                next = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /** Lets the app run: ms of its clock, and real time for the server and image loads. */
    private static void run(long ms) throws InterruptedException {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        Thread.sleep(ms / 2);
    }

    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        print(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + png);
    }

    /** Texts on screen: shown and not scrolled out of sight (e.g. other pager pages). */
    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
