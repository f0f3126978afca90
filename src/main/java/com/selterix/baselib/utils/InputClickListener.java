/*
 * Confirm-button handler for an InputWindow: it reads both text fields, packs them into a JSON
 * array, hands that string to the InputCallback and then closes the window.
 */
package com.selterix.baselib.utils;

import android.view.View;
import android.widget.EditText;

class InputClickListener implements View.OnClickListener {
    final InputWindow owner;
    final EditText inputText;
    final EditText inputText2;
    final InputCallback callback;

    InputClickListener(InputWindow owner,
                       EditText inputText, EditText inputText2,
                       InputCallback callback) {
        this.owner = owner;
        this.inputText = inputText;
        this.inputText2 = inputText2;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        String inputContent1 = inputText.getText().toString();
        String inputContent2 = inputText2.getText().toString();
        // Visibility decides the array size: with the second field shown, inputs 'a' and 'b' give
        // a two-element array, otherwise only the first field's text is encoded.
        String jsonResult = inputText2.getVisibility() == View.VISIBLE ? JsonUtils.toJson(new String[]{inputContent1, inputContent2}) : JsonUtils.toJson(new String[]{inputContent1});
        // The callback is called without a null check, so it must be non-null.
        callback.data(jsonResult);
        owner.dismiss();
    }
}
