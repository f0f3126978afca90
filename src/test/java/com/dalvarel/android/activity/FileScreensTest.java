package com.dalvarel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.dalvarel.android.bean.Data_AllScriptInfo;
import com.dalvarel.android.util.FileUtils;
import com.dalvarel.android.util.WifiFileUtils;
import com.selterix.baselib.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileScreensTest extends AppTestCase {

    private File logDir;
    private File resDir;

    @Before
    public void folders() {
        // Both folders come from the settings store. Setting the root to the log folder's parent
        // makes rows show paths like "/log/run.log".
        logDir = new File(AppSettings.getString("getLogPath", ""));
        resDir = new File(AppSettings.getString("getResPath", ""));
        WifiFileUtils.rootDir = logDir.getParentFile();
    }

    private static File write(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity_Resource_Log browse(Intent intent) throws Exception {
        Activity_Resource_Log browser = Robolectric.buildActivity(Activity_Resource_Log.class, intent).setup().get();
        // This waits until the list has any rows; for an empty folder it runs out the whole poll,
        // about 2 seconds.
        waitForList(browser, 0);
        return browser;
    }

    /**
     * It idles the main looper until the row count differs from previousCount. It gives up after
     * 100 rounds of 20 ms without failing, leaving the caller's assertion to report.
     */
    private static void waitForList(Activity_Resource_Log browser, int previousCount) throws Exception {
        for (int i = 0; i < 100; i++) {
            idle();
            ListView list = browser.listView.getRefreshableView();
            if (list.getAdapter() != null && list.getAdapter().getCount() != previousCount) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /**
     * Down, move and up share one timestamp at x=10. Pulling from y=10 to y=400 drags 390 px
     * downwards.
     */
    private static void pull(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, to, 0));
    }

    @Test
    public void theLogListShowsTheLogsRefreshesOnAPullAndIsClearedAfterConfirmation() throws Exception {
        write(logDir, "run.log", "started");
        // Only ".log" files are listed, so this text file must not add a row.
        write(logDir, "notes.txt", "not a log");
        Activity_Resource_Log browser = browse(Activity_Resource_Log.newLogIntent(AppApplication.getInstance(), logDir.getPath()));
        ListView list = browser.listView.getRefreshableView();
        assertEquals(browser.getString(R.string.log), browser.titleText.getText().toString());
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("run.log", ((TextView) row.findViewById(R.id.text_file_name)).getText().toString());
        assertEquals("/log/run.log", ((TextView) row.findViewById(R.id.text_file_path)).getText().toString());
        assertEquals(R.drawable.otherlist_l_ic_log,
                shadowOf(((ImageView) row.findViewById(R.id.image_file_image)).getDrawable()).getCreatedFromResId());

        write(logDir, "second.log", "again");
        pull(browser.listView, 10, 400);
        // Wait until the count moves off the one row seen before the pull.
        waitForList(browser, 1);
        assertEquals(2, list.getAdapter().getCount());

        browser.clearButton.performClick();
        // btn4 confirms the clear dialog; the files are only removed after this.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn4).performClick();
        waitForList(browser, 2);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, logDir.listFiles().length);
        assertEquals(View.VISIBLE, browser.emptyView.getVisibility());
    }

    @Test
    public void theResourceListShowsEveryFileWithItsIconAndItsEmptyText() throws Exception {
        Activity_Resource_Log empty = browse(Activity_Resource_Log.newResourceIntent(AppApplication.getInstance(), resDir.getPath()));
        assertEquals(empty.getString(R.string.no_resource), ((TextView) empty.findViewById(R.id.text_null)).getText().toString());
        assertEquals(empty.getString(R.string.resource), empty.titleText.getText().toString());

        write(resDir, "pic.png", "png");
        write(resDir, "data.txt", "text");
        Activity_Resource_Log browser = browse(Activity_Resource_Log.newResourceIntent(AppApplication.getInstance(), resDir.getPath()));
        ListView list = browser.listView.getRefreshableView();
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void openingAFileShowsAPictureOrOpensTheTextViewer() throws Exception {
        write(resDir, "pic.png", "png");
        write(resDir, "data.txt", "text");
        Activity_Resource_Log browser = browse(Activity_Resource_Log.newResourceIntent(AppApplication.getInstance(), resDir.getPath()));
        ListView list = browser.listView.getRefreshableView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The row view passed is null, so the click handler must work from the position alone.
            list.performItemClick(null, i, i);
            Intent preview = shadowOf(browser).getNextStartedActivity();
            ActivityPreview screen = Robolectric.buildActivity(ActivityPreview.class, preview).setup().get();
            String name = ((com.dalvarel.android.bean.FileBean) list.getAdapter().getItem(i)).getPath();
            if (name.endsWith(".png")) {
                assertEquals("pic.png", ((TextView) screen.findViewById(R.id.text)).getText().toString());
                // Both branches end with the preview finishing: the picture screen after its text
                // is tapped, the text case after it opens the viewer.
                screen.findViewById(R.id.text).performClick();
            } else {
                assertEquals(Activity_Text_Show.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void theTextEditorNumbersTheLinesAndSavesTheFile() throws Exception {
        File file = write(resDir, "edit.txt", "one\ntwo");
        Activity_Text_Show editor = Robolectric.buildActivity(Activity_Text_Show.class,
                Activity_Text_Show.newIntent(AppApplication.getInstance(), file.getPath(), true, "edit.txt")).setup().get();
        idle();
        TextView gutter = (TextView) editor.findViewById(R.id.text_line_id);
        // The gutter runs one number past the file's two lines, and each number ends in CRLF.
        assertEquals("1\r\n2\r\n3\r\n", gutter.getText().toString());
        Activity_Text_Show.editText.append("three\n");
        // Renumbering is driven by the Enter key-up here; the append alone is not relied on to
        // update the gutter.
        Activity_Text_Show.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals("1\r\n2\r\n3\r\n4\r\n", gutter.getText().toString());
        editor.findViewById(R.id.text_top_update).performClick();
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("three"));
        editor.findViewById(R.id.text_top_return).performClick();
        assertTrue(editor.isFinishing());

        // false opens the same file read-only: no save button, and a non-editable text view is
        // shown.
        Activity_Text_Show viewer = Robolectric.buildActivity(Activity_Text_Show.class,
                Activity_Text_Show.newIntent(AppApplication.getInstance(), file.getPath(), false, "edit.txt")).setup().get();
        assertEquals(View.GONE, viewer.findViewById(R.id.text_top_update).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.edit_text_false).getVisibility());
    }

    /**
     * A script package in the TSEP layout with one plain "des" entry holding the JSON.
     */
    private static File writePackage(File file, String json) throws Exception {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // A 6-byte header ("tsep" plus a short entry count) is followed by two 20-byte entries, so
        // the data starts at 46. A 20-byte JSON spans 46 to 65.
        int start = 6 + 2 * 20;
        ByteBuffer b = ByteBuffer.allocate(start + body.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("tsep".getBytes(StandardCharsets.US_ASCII)).putShort((short) 1);
        // Each entry is a NUL-padded 4-byte name and four ints: 1, start, inclusive end and
        // length.
        b.put("des".getBytes(StandardCharsets.US_ASCII)).put((byte) 0).putInt(1).putInt(start).putInt(start + body.length - 1).putInt(body.length);
        // The all-zero "END" entry closes the table and points at no data.
        b.put("END".getBytes(StandardCharsets.US_ASCII)).put((byte) 0).putInt(0).putInt(0).putInt(0).putInt(0);
        b.put(body);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    private Activity_WebView page(String url) {
        return Robolectric.buildActivity(Activity_WebView.class, Activity_WebView.createIntent(AppApplication.getInstance(), url)).setup().get();
    }

    @Test
    public void eachWebPageKeepsItsOwnAddressAcrossARestart() {
        Intent first = Activity_WebView.createIntent(AppApplication.getInstance(), "http://page.test/one");
        // A second intent is built before the first page starts, so the first page must still load
        // its own address after a recreate.
        Activity_WebView.createIntent(AppApplication.getInstance(), "http://page.test/two");
        Activity_WebView web = Robolectric.buildActivity(Activity_WebView.class, first).setup().recreate().get();
        assertEquals("http://page.test/one", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aLinkFromTheScriptPageOpensTheWebPageWithItsProgressAndHistory() {
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        WebView info = (WebView) main.findViewById(R.id.web_view);
        shadowOf(info).getWebViewClient().shouldOverrideUrlLoading(info, "http://page.test/a");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_WebView.class.getName(), opened.getComponent().getClassName());

        Activity_WebView web = Robolectric.buildActivity(Activity_WebView.class, opened).setup().get();
        WebView view = (WebView) web.findViewById(R.id.web_view);
        ProgressBar bar = (ProgressBar) web.findViewById(R.id.my_progress_bar);
        // Progress 100 hides the bar; any lower value shows it with that progress.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, bar.getVisibility());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 30);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(30, bar.getProgress());

        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://page.test/b");
        assertEquals("http://page.test/b", shadowOf(view).getLastLoadedUrl());
        // With two history entries the page can go back, so Back goes back and reports handled
        // instead of finishing.
        shadowOf(view).pushEntryToHistory("http://page.test/a");
        shadowOf(view).pushEntryToHistory("http://page.test/b");
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }

    @Test
    public void theLinkRulesCloseOnDownloadAndConfirmOnlyAScriptThatIsThere() throws Exception {
        Robolectric.buildActivity(Activity_Main.class).setup();
        File scripts = new File(AppSettings.getString("App_File_Path", ""));
        // Only this package has a "try" entry. Its id 1001 gets the confirmation dialog, while
        // 1002 below stays open without one.
        writePackage(new File(scripts, "games/demo.tsp"), "{\"scriptInfo\":{\"id\":\"1001\",\"name\":\"Demo\",\"try\":{\"info\":\"none\"}}}");

        Activity_WebView download = page("http://start.test/");
        shadowOf((WebView) download.findViewById(R.id.web_view)).getWebViewClient()
                .shouldOverrideUrlLoading((WebView) download.findViewById(R.id.web_view), "app://download/tsp");
        assertTrue(download.isFinishing());

        Activity_WebView known = page("http://start.test/");
        WebView view = (WebView) known.findViewById(R.id.web_view);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://auth/tsp/1001");
        assertEquals(known.getString(R.string.affirm_authentication),
                ((TextView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contain)).getChildAt(0)).getText().toString());

        writePackage(new File(scripts, "games/plain.tsp"), "{\"scriptInfo\":{\"id\":\"1002\",\"name\":\"Plain\"}}");
        Activity_WebView plain = page("http://start.test/");
        view = (WebView) plain.findViewById(R.id.web_view);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://auth/tsp/1002");
        assertFalse(plain.isFinishing());
        for (Data_AllScriptInfo info : FileUtils.loadScriptInfos(scripts)) {
            int id = info.getHashcodeId();
            // The id must not change over time and must equal hashCode(); the pause would expose a
            // time-based value.
            Thread.sleep(5);
            assertEquals(id, info.getHashcodeId());
            assertEquals(id, info.hashCode());
        }

        Activity_WebView unknown = page("http://start.test/");
        view = (WebView) unknown.findViewById(R.id.web_view);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://auth/tsp/999");
        // An id matching no local package shows a toast and closes the page.
        assertEquals(unknown.getString(R.string.not_sprite), ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());
    }
}
