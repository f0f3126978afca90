package com.dalvarel.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the manifest's launcher as Android would, follows every activity the app
 * starts, prints the texts on each screen and draws it into target/screens/<activity>.png.
 * Run with: mvn -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // Granted up front so no screen waits on a permission prompt the test cannot answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher activity found is used. With none, get(0) throws and the run fails.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // launcher is changed in place and reused as the first activity's intent.
        Intent next = launcher.setClassName(app, info.activityInfo.name);
        // Ends when a screen starts no further activity.
        while (next != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, as Android does on
            // launch.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            next = null;
            // Waits at most 100 rounds of 100 ms of looper time, 10 s in all, for the next
            // activity. It stops early once this one finishes.
            for (int i = 0; i < 100 && next == null && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The real sleep lets background threads post their work back to the main looper.
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
            }
            shadowOf(Looper.getMainLooper()).idle();
            show(activity);
            // Checked again because the final idle() can still start the next activity.
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        ViewPager pager = findPager(root);
        // Without a pager the screen counts as one page.
        int pages = pager == null ? 1 : pager.getAdapter().getCount();
        // The pager is skipped here, so each page's texts print under their own heading below.
        print(root, pager);
        for (int page = 0; page < pages; page++) {
            if (pager != null) {
                pager.setCurrentItem(page, false);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("-- page " + (page + 1));
                for (int i = 0; i < pager.getChildCount(); i++) {
                    // Only the child whose left edge equals the scroll offset is on screen; the
                    // others are neighbouring pages.
                    if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                        print(pager.getChildAt(i), null);
                    }
                }
            }
            // Files get a _1, _2 suffix only when there are several pages.
            draw(root, name + (pages > 1 ? "_" + (page + 1) : ""));
        }
        // The toast count covers the whole test, so a toast from an earlier screen prints again.
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("  last toast: " + ShadowToast.getTextOfLatestToast());
        }
        // getShownDialogs also lists dialogs since dismissed, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  dialog:");
                print(dialog.getWindow().getDecorView(), null);
            }
        }
    }

    private ViewPager findPager(View view) {
        // Depth-first: the first pager found wins.
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    private void print(View view, View skip) {
        // A hidden view hides its whole subtree, so this returns before recursing.
        if (view.getVisibility() != View.VISIBLE || view == skip) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), skip);
            }
        }
    }

    private void draw(View root, String name) throws Exception {
        // Math.max keeps the bitmap at least 1x1, since createBitmap throws on a zero width or
        // height, as for a view not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
