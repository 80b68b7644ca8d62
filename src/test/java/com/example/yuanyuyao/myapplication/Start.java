/*
 * Builds MainActivity through its full launch sequence with Robolectric, draws its decor view into
 * a bitmap the size of that view, and prints the non-empty texts in the view tree. If the latest
 * dialog is still showing, it dims the bitmap, draws the dialog centred on top and prints the
 * dialog's texts too. The `print` method walks each tree recursively, and the finished bitmap is
 * written out as a PNG.
 */
package com.example.yuanyuyao.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: launches MainActivity as a launcher would, draws its window with any
 * dialog on top into target/screen.png and prints the texts of the visible views.
 * Run it with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // setup() runs create, start, resume and visible, so the decor view is laid out;
        // Bitmap.createBitmap throws if its width or height is still zero.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper during launch, such as a dialog shown afterwards,
        // before anything is drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Alpha 128 out of 255 paints a half-transparent black layer over the whole activity
            // to mark it as behind the dialog.
            canvas.drawARGB(128, 0, 0, 0);
            canvas.save();
            // Centres the dialog: with a root 1080 wide and a dialog 900 wide, the x offset is
            // (1080 - 900) / 2 = 90.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
            System.out.println("== dialog");
            print(top);
        }
        new File("target").mkdirs();
        // Try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window drawn into target/screen.png");
    }

    /**
     * Visits views depth-first in child order; a view that is not VISIBLE is skipped together with
     * its whole subtree, and empty texts are not printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
