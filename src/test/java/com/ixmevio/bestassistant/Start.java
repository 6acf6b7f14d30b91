/*
 * A single test with no assertions. It resolves the launcher activity through the package manager,
 * runs it to the resumed state and drains the main looper. It then reads the screen back as
 * printed text and as a PNG.
 */
package com.ixmevio.bestassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmevio.bestassistant.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (README): the backend replacement on loopback, then the launcher activity of the
 * manifest in Robolectric, as the host starts it. Prints the texts on screen and writes
 * target/start.png. Run with: mvn -q test -Dtest=Start -Dsurefire.redirect=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        // Set before the activity is built, so app code that reads this property at start already
        // sees the backend's URL.
        System.setProperty("bestassistant.baseUrl", backend.baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher activity found for this package is used.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Runs posted main-thread work before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // Needs a decor view of nonzero size. With GraphicsMode NATIVE, draw renders real pixels
        // into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist, or opening the
        // file throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/start.png");
        backend.stop();
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) return;
        // An empty field prints its hint in brackets, so empty inputs still appear in the output.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            System.out.println("  [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
