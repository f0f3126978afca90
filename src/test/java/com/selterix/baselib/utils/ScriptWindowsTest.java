package com.selterix.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class ScriptWindowsTest extends AppTestCase {

    /**
     * Two tab pages. Config demo_cfg stores the answers for the next showing. Combo town takes its
     * options from area: data groups are split on #, area's select 1 picks S1,S2,S3, so town's
     * select 2 shows S3.
     */
    private static final String FORM = "{\"title\":\"Setup\",\"titles\":\"Basic,More\",\"titlesize\":18,\"pagetype\":\"multi\","
            + "\"pagenumtype\":\"tab\",\"selpage\":1,\"rettype\":\"table\",\"config\":\"demo_cfg\",\"okname\":\"Start\",\"pages\":[["
            + "{\"type\":\"Label\",\"text\":\"Name\"},"
            + "{\"type\":\"Edit\",\"id\":\"name\",\"text\":\"bob\",\"prompt\":\"your name\"},"
            + "{\"type\":\"TextArea\",\"id\":\"notes\",\"text\":\"a\"},"
            + "{\"type\":\"RadioGroup\",\"id\":\"mode\",\"list\":\"Fast,Safe,Off\",\"select\":\"1\",\"countperline\":3},"
            + "{\"type\":\"CheckBoxGroup\",\"id\":\"opts\",\"list\":\"x,y,z\",\"select\":\"0@2\",\"countperline\":3}"
            + "],["
            + "{\"type\":\"ComboBox\",\"id\":\"area\",\"list\":\"North,South\",\"select\":\"1\",\"source\":\"area\",\"data\":\"N1,N2#S1,S2,S3\",\"nowrap\":1,\"width\":-1},"
            + "{\"type\":\"ComboBox\",\"id\":\"town\",\"dataSource\":\"area\",\"select\":\"2\",\"nowrap\":0,\"width\":-1},"
            + "{\"type\":\"Switch\",\"id\":\"sw\",\"state\":\"on\"},"
            + "{\"type\":\"Line\",\"height\":2}]]}";

    private final List<String> results = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling runs the window's posted work before the caller inspects it.
     */
    private ShowUiWindow show(String json, com.selterix.baselib.callback.DialogCallback onError) {
        ShowUiWindow window = new ShowUiWindow();
        window.show(AppApplication.getInstance(), json, results::add, onError, 0);
        idle();
        return window;
    }

    /**
     * The walk is depth-first, so indexes follow layout order. GONE views are skipped, so a hidden
     * child is never found.
     */
    private static <V extends View> List<V> find(View root, Class<V> type, List<V> found) {
        if (type.isInstance(root) && root.getVisibility() != View.GONE) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * The overlay the app added last.
     */
    private static View lastWindow() {
        // This relies on the shadow listing views in the order they were added.
        ShadowWindowManagerImpl windows = Shadow.extract(AppApplication.getInstance().getSystemService(WindowManager.class));
        return windows.getViews().get(windows.getViews().size() - 1);
    }

    private static JsonObject input(String result) {
        return new Gson().fromJson(result, JsonObject.class).getAsJsonObject("input");
    }

    @Test
    public void theFormReturnsItsValuesByIdAndShowsThemAgainNextTime() {
        ShowUiWindow window = show(FORM, null);
        List<TextView> tabs = find(window.rootView.findViewById(R.id.magic_indicator), TextView.class, new ArrayList<>());
        assertEquals("Basic", tabs.get(0).getText().toString());
        assertEquals("More", tabs.get(1).getText().toString());
        EditText name = find(window.pageViews.get(0), EditText.class, new ArrayList<>()).get(0);
        assertEquals("bob", name.getText().toString());
        name.setText("ann");
        // On page 0 only mode has radio buttons, so index 2 is Off and mode answers 2.
        find(window.pageViews.get(0), RadioButton.class, new ArrayList<>()).get(2).performClick();
        window.rootView.findViewById(R.id.confirm).performClick();
        idle();

        JsonObject input = input(results.get(0));
        assertEquals(1, new Gson().fromJson(results.get(0), JsonObject.class).get("ret").getAsInt());
        assertEquals("ann", input.get("name").getAsString());
        assertEquals("2", input.get("mode").getAsString());
        // Untouched check boxes keep the preset indexes joined by @.
        assertEquals("0@2", input.get("opts").getAsString());
        assertEquals("on", input.get("sw").getAsString());
        assertTrue(input.get("area").getAsString().startsWith("1"));
        // The second title view belongs to town.
        assertEquals("S3", ((TextView) find(window.pageViews.get(1), TextView.class, new ArrayList<>()).stream()
                .filter(v -> v.getId() == R.id.show_ui_tv_title).toArray()[1]).getText().toString());

        ShowUiWindow again = show(FORM, null);
        // Shown again from the same config, the form brings back ann and Off.
        assertEquals("ann", find(again.pageViews.get(0), EditText.class, new ArrayList<>()).get(0).getText().toString());
        assertTrue(find(again.pageViews.get(0), RadioButton.class, new ArrayList<>()).get(2).isChecked());
    }

    @Test
    public void aCustomFormAnswersInArrayFormWhenItsCountdownEnds() {
        // rettype array answers values in view order. The Label adds none, so input holds Edit,
        // Switch, ComboBox and RadioGroup in turn.
        ShowUiWindow window = show("{\"style\":\"custom\",\"title\":\"Quick\",\"rettype\":\"array\",\"timer\":3,\"views\":["
                + "{\"type\":\"Label\",\"text\":\"Hello\",\"rect\":\"10,10,300,50\"},"
                + "{\"type\":\"Edit\",\"text\":\"42\",\"kbtype\":\"number\",\"rect\":\"10,70,300,60\"},"
                + "{\"type\":\"Switch\",\"state\":\"disable-on\",\"rect\":\"10,140,200,60\"},"
                + "{\"type\":\"ComboBox\",\"list\":\"one,two,three\",\"select\":\"2\",\"rect\":\"10,210,300,60\"},"
                + "{\"type\":\"RadioGroup\",\"list\":\"A,B\",\"select\":\"0\",\"countperline\":2,\"rect\":\"10,280,300,60\"}]}", null);
        // This waits up to 100 rounds of 20 ms, about 2 s of real time, for the timer to answer.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            idle();
            SystemClock.sleep(20);
        }
        assertEquals("{\"ret\":1,\"rettype\":\"array\",\"input\":[\"42\",\"disable-on\",\"2\",\"0\"]}", results.get(0));
        // Answering takes the overlay down.
        assertNull(window.rootView.getParent());
    }

    @Test
    public void cancelNoWidgetsBadJsonAndTheRunEndEachEndTheFormTheirWay() {
        ShowUiWindow cancelled = show(FORM, null);
        // Cancel answers ret 0 with no input.
        cancelled.rootView.findViewById(R.id.cancle).performClick();
        assertEquals("{\"ret\":0}", results.get(0));

        // A form without widgets answers an empty string and shows a toast.
        show("{\"title\":\"empty\",\"views\":[]}", null);
        assertEquals("", results.get(1));
        assertEquals(AppApplication.getInstance().getString(R.string.not_view_info), ShadowToast.getTextOfLatestToast());

        boolean[] completed = {false};
        // Bad JSON opens an error window, and its button_2 calls the error callback.
        show("{not json", () -> completed[0] = true);
        lastWindow().findViewById(R.id.button_2).performClick();
        assertTrue(completed[0]);

        show(FORM, null);
        View form = lastWindow();
        // The run end removes the form without answering, so the count stays 2.
        BroadcastSender.sendSuspensionEvent(AppApplication.getInstance(), SuspensionEvent.END);
        idle();
        assertNull(form.getParent());
        assertEquals(2, results.size());
    }

    @Test
    public void failingWidgetsAnswerOnceAndALinkedComboPastItsGroupsHidesTheChild() {
        // Two failing widgets still answer only once, and the window is removed.
        ShowUiWindow broken = show("{\"views\":[{\"type\":\"Image\"},{\"type\":\"Image\"}]}", null);
        assertEquals(1, results.size());
        assertEquals("{\"ret\":0}", results.get(0));
        assertNull(broken.rootView.getParent());

        // select 2 asks for a third group, but data holds only x and y. The child is hidden and
        // nothing answers, so the count stays 1.
        show("{\"views\":[{\"type\":\"ComboBox\",\"list\":\"A,B,C\",\"select\":\"2\",\"source\":\"s\",\"data\":\"x#y\"},"
                + "{\"type\":\"ComboBox\",\"dataSource\":\"s\"}]}", null);
        assertEquals(1, results.size());
    }

    @Test
    public void aWebWidgetLoadsNoPlainContentAndANegativeSelectionFallsToTheFirstOption() {
        ShowUiWindow window = show("{\"views\":[{\"type\":\"Web\",\"url\":\"https://page.test/\"},"
                + "{\"type\":\"ComboBox\",\"list\":\"A,B\",\"select\":\"-1\"}]}", null);
        // No answer is given while the widgets are showing.
        assertTrue(results.isEmpty());
        WebView web = find(window.rootView, WebView.class, new ArrayList<>()).get(0);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // A select of -1 falls back to the first option, A.
        assertEquals("A", ((TextView) window.rootView.findViewById(R.id.show_ui_tv_title)).getText().toString());
    }

    @Test
    public void aReusedFormWindowDropsTheLastFormsSettingsAndForm() {
        ShowUiWindow window = show(FORM, null);
        find(window.pageViews.get(0), EditText.class, new ArrayList<>()).get(0).setText("ann");
        window.rootView.findViewById(R.id.confirm).performClick();
        // The window is reused: a cancelled second showing, then one without config, which must
        // show the preset bob rather than the stored ann.
        window.show(AppApplication.getInstance(), FORM, results::add, null, 0);
        window.rootView.findViewById(R.id.cancle).performClick();
        window.show(AppApplication.getInstance(), FORM.replace("\"config\":\"demo_cfg\",", ""), results::add, null, 0);
        assertEquals("bob", find(window.pageViews.get(0), EditText.class, new ArrayList<>()).get(0).getText().toString());
        window.rootView.findViewById(R.id.cancle).performClick();

        boolean[] failed = {false};
        // A bad-JSON showing on a reused window still reports failure.
        window.show(AppApplication.getInstance(), "{not json", results::add, () -> failed[0] = true, 0);
        lastWindow().findViewById(R.id.button_2).performClick();
        assertTrue(failed[0]);
    }

    @Test
    public void theInputWindowReturnsOneOrTwoFieldsOrReportsBadInput() {
        List<String> answers = new ArrayList<>();
        InputWindow input = new InputWindow();
        // The spec is title/prompt/button. One prompt gives one field, answered as a JSON array.
        input.show2(AppApplication.getInstance(), "Name/your name/OK", answers::add, null);
        ((EditText) lastWindow().findViewById(R.id.et_input1)).setText("ann");
        lastWindow().findViewById(R.id.button_1).performClick();
        assertEquals("[\"ann\"]", answers.get(0));

        InputWindow two = new InputWindow();
        // a#b gives two prompts, so two fields.
        two.show2(AppApplication.getInstance(), "Pair/a#b/Go", answers::add, null);
        View replaced = lastWindow();
        // Showing the same window again takes the earlier overlay down.
        two.show2(AppApplication.getInstance(), "Pair/a#b/Go", answers::add, null);
        assertNull(replaced.getParent());
        ((EditText) lastWindow().findViewById(R.id.et_input1)).setText("1");
        ((EditText) lastWindow().findViewById(R.id.et_input2)).setText("2");
        lastWindow().findViewById(R.id.button_1).performClick();
        assertEquals("[\"1\",\"2\"]", answers.get(1));

        boolean[] failed = {false};
        // A spec without slashes fails: the error callback runs and a toast shows.
        new InputWindow().show2(AppApplication.getInstance(), "only", answers::add, () -> failed[0] = true);
        assertTrue(failed[0]);
        assertEquals(AppApplication.getInstance().getString(R.string.dialog_error_base), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMessageAndAlertWindowsAnswerWithTheirButtonsAndAPagesAlertOpensTheAlertWindow() throws Exception {
        List<String> answers = new ArrayList<>();
        MessageWindow message = MessageWindow.getInstance(AppApplication.getInstance());
        message.show(MessageWindow.MODE_BUTTON1, "T", "msg", "typed", Gravity.CENTER, (mode, text) -> answers.add(mode + ":" + text));
        // button_2 answers with the typed text and button_1 with an empty one, both under the mode
        // given.
        lastWindow().findViewById(R.id.button_2).performClick();
        message.show(MessageWindow.MODE_BUTTON1, "T", "msg", "typed", Gravity.CENTER, (mode, text) -> answers.add(mode + ":" + text));
        View replaced = lastWindow();
        message.show(MessageWindow.MODE_BUTTON1, "T", "msg", "typed", Gravity.CENTER, (mode, text) -> answers.add(mode + ":" + text));
        assertNull(replaced.getParent());
        lastWindow().findViewById(R.id.button_1).performClick();
        assertEquals(MessageWindow.MODE_BUTTON1 + ":typed", answers.get(0));
        assertEquals(MessageWindow.MODE_BUTTON1 + ":", answers.get(1));

        AlertWindow alert = new AlertWindow();
        alert.show3(AppApplication.getInstance(), "T", "C", "No", "Yes", which -> answers.add("choice:" + which));
        // button_1 answers false.
        lastWindow().findViewById(R.id.button_1).performClick();
        assertEquals("choice:false", answers.get(2));

        ProgressWebView page = new ProgressWebView(AppApplication.getInstance());
        boolean[] confirmed = {false};
        // Confirming this JsResult sets the flag, so the alert window's button_2 must confirm the
        // page's alert.
        android.webkit.JsResult result = new android.webkit.JsResult(r -> confirmed[0] = true);
        shadowOf(page).getWebChromeClient().onJsAlert(page, "http://page.test/", "Hi", result);
        lastWindow().findViewById(R.id.button_2).performClick();
        assertTrue(confirmed[0]);
    }
}
