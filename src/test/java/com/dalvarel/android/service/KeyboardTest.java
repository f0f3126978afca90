package com.dalvarel.android.service;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.util.ImeInputHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Method;

public class KeyboardTest extends AppTestCase {

    @Test
    public void theScriptsTextIsTypedIntoTheFocusedFieldWhileTheKeyboardIsOn() throws Exception {
        ServiceController<InputService> controller = Robolectric.buildService(InputService.class).create();
        EditText field = new EditText(AppApplication.getInstance());
        EditorInfo info = new EditorInfo();
        // doStartInput is not public. Calling it through reflection binds the service to the
        // field's InputConnection, as if the field had gained focus.
        Method start = android.inputmethodservice.InputMethodService.class.getDeclaredMethod("doStartInput",
                android.view.inputmethod.InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        start.invoke(controller.get(), field.onCreateInputConnection(info), info, false);

        // "\b" deletes the character before the cursor: "ab", then one deletion, then "c" gives
        // "ac".
        ImeInputHelper.getInstance().commitInput("ab\bc");
        assertEquals("ac", field.getText().toString());
        // Text goes in at the cursor, so "xy" and then "z" land between "a" and "c".
        field.setSelection(1);
        ImeInputHelper.getInstance().commitInput("xy");
        ImeInputHelper.getInstance().commitInput("z");
        assertEquals("axyzc", field.getText().toString());

        // Once the service is destroyed, committed text reaches no field.
        controller.destroy();
        ImeInputHelper.getInstance().commitInput("zz");
        assertEquals("axyzc", field.getText().toString());
    }
}
