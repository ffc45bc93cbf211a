/*
 * Follows recorded intents screen by screen until a MainActivity is reached, so it walks whatever
 * path the splash picks for the stored state it finds. The native graphics mode gives the views
 * real sizes and pixels for the screenshot.
 */
package com.chat.aitiming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.aitiming.activity.StartActivity;
import com.chat.aitiming.language.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

/**
 * The start command (README): runs the app from the manifest's launcher activity to MainActivity
 * against the stand-in server, tapping on where a screen waits for the user, then prints the views
 * the main screen shows and saves it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        StandInServer server = Fixtures.standIn();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.chat.aitiming");
        Activity activity = null;
        // Each pass starts the recorded intent, waits, taps through StartActivity or
        // LanguageActivity where they wait, and reads the next recorded intent; a screen that
        // starts nothing leaves intent null.
        while (!(activity instanceof MainActivity)) {
            activity = Fixtures.start(intent);
            System.out.println("screen: " + activity.getClass().getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            if (activity instanceof StartActivity) activity.findViewById(R.id.go_main_tv).performClick();
            if (activity instanceof LanguageActivity) activity.findViewById(R.id.btn_done).performClick();
            Fixtures.idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // Sized from the laid-out decor view; PNG is lossless, so the quality of 100 has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-screen.png");
        server.stop();
    }

    private static void dump(View view, String indent) {
        // A hidden or gone view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only positive ids are named, which leaves out views without an id (-1).
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            // Each level of depth adds two spaces to the indent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
