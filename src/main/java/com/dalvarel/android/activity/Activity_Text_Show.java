/*
 * Shows the text file at a static filePath, either read-only or editable, depending on a static
 * flag set by newIntent together with the title. initView shows one of two EditText views and
 * hides the other, keeping the chosen one in the static editText. It posts a line-number refresh
 * and loads the file line by line, then hooks up the close and save buttons. The key listener is
 * attached only in editable mode, and the update button is hidden in read-only mode.
 */
package com.dalvarel.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvarel.android.R;

import java.io.BufferedReader;
import java.io.FileReader;

public class Activity_Text_Show extends Activity_Base {
  /**
   * 编辑框
   */
  static EditText editText;

  /**
   * 路径
   */
  static String filePath;

  /**
   * 标题
   */
  static String fileTitle;

  /**
   * 编辑标题框
   */
  TextView titleView;

  /**
   * 编辑状态
   */
  private static boolean editable = false;

  String TAG = "Activity_Text_Show";

  View.OnKeyListener keyListener = new TextKeyListener(this);
  
  /**
   * The three values go into static fields, not intent extras, so they must be set through this
   * method before the activity starts.
   */
  public static Intent newIntent(Context context, String filePath, boolean editable, String fileTitle) {
    Intent intent = new Intent(context, Activity_Text_Show.class);
    Activity_Text_Show.filePath = filePath;
    Activity_Text_Show.editable = editable;
    Activity_Text_Show.fileTitle = fileTitle;
    return intent;
  }

  private void initView() {
    if (editable){
      findViewById(R.id.edit_text_false).setVisibility(View.GONE);
      findViewById(R.id.edit_text_true).setVisibility(View.VISIBLE);
      editText = (EditText) findViewById(R.id.edit_text_true);
      editText.setOnKeyListener(keyListener);
    } else {
      findViewById(R.id.text_top_update).setVisibility(View.GONE);
      findViewById(R.id.edit_text_true).setVisibility(View.GONE);
      findViewById(R.id.edit_text_false).setVisibility(View.VISIBLE);
      editText = (EditText) findViewById(R.id.edit_text_false);
    }

    // Posted so that it runs on the view's message queue after this method returns.
    editText.post(new LineNumberRefresher(this));

    try {
      BufferedReader reader = new BufferedReader(new FileReader(filePath));
      StringBuffer sb = new StringBuffer();
      String content;
      while ((content = reader.readLine()) != null) {
        // Each line, the last one included, is ended with a CR LF pair, so a file with two lines
        // becomes "a\r\nb\r\n".
        sb.append(content).append("\r\n");
      }
      editText.setText(sb.toString());
      reader.close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    findViewById(R.id.text_top_return).setOnClickListener(new CloseClickListener(this));
    findViewById(R.id.text_top_update).setOnClickListener(new SaveClickListener(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_text_show);
    initView();
  }
}
