/*
 * Starts a local HTTP backend on port 8088 and puts its URL in the konka.server system property
 * before any activity is built. It then asks the package manager for this package's MAIN/LAUNCHER
 * activity, builds it under Robolectric, prints every visible text in its view tree and draws that
 * tree into a PNG file. The finally block stops the backend even when launching, drawing or
 * writing fails.
 */
package com.bradarel.konka;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * The program's start (README): the backend stand-in on 127.0.0.1:8088, then the manifest's
 * launcher under Robolectric with the manifest's application; prints the texts on screen and saves
 * a screenshot to target/start.png. Run with `mvn -B test -Dtest=Launcher` (not part of the tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(8088);
        System.setProperty("konka.server", backend.url());
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // get(0) takes the first match and throws IndexOutOfBoundsException when no launcher
            // activity resolves.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
            Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // setClassName makes the intent explicit, so Robolectric builds exactly the resolved
            // class. setup drives the activity to a resumed, visible state so its views are laid
            // out before drawing.
            Activity activity = Robolectric.buildActivity(cls, main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().get();
            System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + " / " + cls.getSimpleName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // createBitmap throws if the width or height is 0, so this step needs the decor view
            // to have been laid out by setup.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/start.png");
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            System.out.println("Screenshot: " + out.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /**
     * Walks the tree depth-first. A view that is not VISIBLE is skipped together with all its
     * children. A TextView prints its text, or its hint in parentheses when the text is empty and
     * a hint is set.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  (" + text.getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
