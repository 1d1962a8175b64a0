/*
 * Launches the app's launcher activity under Robolectric on a 360x640 dp screen, prints the
 * visible texts of its window and of any dialog showing, and saves a PNG of both. start() finds
 * the activity from the launch Intent, runs it to the resumed state and drains the main looper,
 * then draws the decor view into one bitmap, with the dialog drawn centred over it. printTexts
 * walks each view tree recursively.
 */
package com.melmerex.holdthebutton;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

// The start: Robolectric is the host. Launches the app as the launcher does, prints the texts on screen
// and writes a picture of the window, on a phone-sized screen, to target/start.png. Run with: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch Intent names the manifest's launcher activity, and its class is loaded by
        // name, so the test follows whatever activity the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start, resume and the first layout, so the decor view has a size
        // before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs what the activity posted while starting, such as a dialog, so that it is on screen
        // before the picture is taken.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        window.draw(canvas);
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        printTexts(window);

        // A dialog has its own window outside the activity's decor view, so it is drawn and
        // printed separately; getLatestDialog returns null when no dialog was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogWindow = dialog.getWindow().getDecorView();
            // Centres the dialog on the same canvas: for example, a 360-wide window and a 320-wide
            // dialog give an offset of (360 - 320) / 2f = 20.
            canvas.translate((window.getWidth() - dialogWindow.getWidth()) / 2f, (window.getHeight() - dialogWindow.getHeight()) / 2f);
            dialogWindow.draw(canvas);
            System.out.println("Alert:");
            printTexts(dialogWindow);
        }

        // The path is relative to the working directory, which under Maven is the module folder;
        // PNG is lossless, so the quality argument has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/start.png");
    }

    // Prints each text on its own line, but the texts of a horizontal row on one line.
    private static void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only the direct children of a horizontal row that are visible TextViews are joined;
        // nested groups in the row are not printed, and the method returns without descending
        // further.
        if (view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL) {
            StringBuilder row = new StringBuilder();
            // -1 marks that no text is in the row yet, so the first text gets no leading space.
            int right = -1;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && child instanceof TextView) {
                    // A space goes in only where there is a gap: if "12" ends at 40 and ":" starts
                    // at 40 they join as "12:", but a start at 48 gives "12 :".
                    row.append(right >= 0 && child.getLeft() > right ? " " : "").append(((TextView) child).getText());
                    right = child.getRight();
                }
            }
            System.out.println("  " + row);
            return;
        }
        // Empty texts are skipped; a button is a TextView too, so its label prints.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
