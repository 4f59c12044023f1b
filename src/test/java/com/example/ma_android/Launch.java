/*
 * Drives one session of the main screen and reports its final state: clicks run in the given
 * order, queued work is drained once, and only then are texts read and the decor view drawn, so
 * both show the state after the last tap.
 */
package com.example.ma_android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts MainActivity through its launcher intent, presses the views
 * named in -Dtaps (id names, comma separated) in order, prints each TextView's id and text and
 * writes target/screen.png. Not a test: Surefire's default includes leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Launch {
    @Test
    public void run() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.example.ma_android", MainActivity.class.getName());
        // setup() carries the activity through create, start and resume, so its views exist and
        // accept clicks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Splitting an empty property yields one empty string, which the check skips, as it does
        // doubled commas.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        views.add(root);
        // An index loop, not for-each, because children are appended while walking; the list
        // doubles as the breadth-first queue.
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int c = 0; c < group.getChildCount(); c++) views.add(group.getChildAt(c));
            }
            // App resources carry package id 0x7f in their top byte, so framework and generated
            // ids are skipped and getResourceEntryName can name each one.
            if (v instanceof TextView && v.getId() != View.NO_ID && v.getId() >>> 24 == 0x7f) {
                System.out.println(activity.getResources().getResourceEntryName(v.getId()) + " = " + ((TextView) v).getText());
            }
        }
        // The size comes from the layout under the w360dp-h720dp qualifier; NATIVE graphics mode
        // makes draw paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
