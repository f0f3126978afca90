/*
 * Lets the user pick weekdays for a timing, one checkbox per day numbered 1 to 7 in order.
 * onCreate reads the incoming day numbers from the WEEKDAYS_EXTRA intent extra and checks the
 * matching boxes. Tapping a row toggles its box through a per-row listener. Pressing back, or the
 * top bar back button, calls returnSelectedWeekdays, which sends the checked days back under the
 * same extra key.
 */
package com.dalvarel.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.dalvarel.android.R;
import com.dalvarel.android.util.ViewInject;
import com.dalvarel.android.util.ViewInjector;

import java.util.ArrayList;

public class Activity_SelectTime extends Activity_Base {
  
  public static final String WEEKDAYS_EXTRA = "Activity_SelectTime_weekdays";
  public static final String SCRIPT_NAME_EXTRA = "Activity_SelectTime_script_name";
  /**
   * 周一 - 周日
   */
  @ViewInject(viewId=R.id.week1)
  CheckBox weekBox1;
  
  @ViewInject(viewId=R.id.week_c_1)
  RelativeLayout weekRow1;
  
  @ViewInject(viewId=R.id.week2)
  CheckBox weekBox2;
  
  @ViewInject(viewId=R.id.week_c_2)
  RelativeLayout weekRow2;
  
  @ViewInject(viewId=R.id.week3)
  CheckBox weekBox3;
  
  @ViewInject(viewId=R.id.week_c_3)
  RelativeLayout weekRow3;
  
  @ViewInject(viewId=R.id.week4)
  CheckBox weekBox4;
  
  @ViewInject(viewId=R.id.week_c_4)
  RelativeLayout weekRow4;
  
  @ViewInject(viewId=R.id.week5)
  CheckBox weekBox5;
  
  @ViewInject(viewId=R.id.week_c_5)
  RelativeLayout weekRow5;
  
  @ViewInject(viewId=R.id.week6)
  CheckBox weekBox6;
  
  @ViewInject(viewId=R.id.week_c_6)
  RelativeLayout weekRow6;
  
  @ViewInject(viewId=R.id.week7)
  CheckBox weekBox7;
  
  @ViewInject(viewId=R.id.week_c_7)
  RelativeLayout weekRow7;
  
  /**
   * Index i holds the box for day i+1, so weekBoxes[0] is day 1 and weekBoxes[6] is day 7.
   */
  CheckBox[] weekBoxes;

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    
    setContentLayout(R.layout.activity_select_time);
    
    ViewInjector.injectActivityViews(this);
    
    topBar.setTitle(getString(R.string.timing_cycle), 0);
    
    Bundle extras = getIntent().getExtras();
   
    // The launching intent must carry this list; each value must be between 1 and 7, because a
    // value of 0 or 8 would index outside weekBoxes.
    ArrayList<Integer> weekDays = extras.getIntegerArrayList(WEEKDAYS_EXTRA);
    
    weekBoxes = new CheckBox[]{weekBox1, weekBox2, weekBox3, weekBox4, weekBox5, weekBox6, weekBox7};
    
    for (int weekDay: weekDays) {
      weekBoxes[weekDay - 1].setChecked(true);
    }
    
    topBar.getBackBtn().setOnClickListener(new SelectTimeConfirmListener(this));
    weekRow1.setOnClickListener(new FirstCheckToggleListener(this));
    weekRow2.setOnClickListener(new SecondCheckToggleListener(this));
    weekRow3.setOnClickListener(new ThirdCheckToggleListener(this));
    weekRow4.setOnClickListener(new FourthCheckToggleListener(this));
    weekRow5.setOnClickListener(new FifthCheckToggleListener(this));
    weekRow6.setOnClickListener(new SixthCheckToggleListener(this));
    weekRow7.setOnClickListener(new SeventhCheckToggleListener(this));
  }
  
  /**
   * Collects the checked days in ascending order, so boxes 2 and 5 checked gives [2, 5]. It
   * returns them with result code 200 and closes the screen.
   */
  final void returnSelectedWeekdays() {
    ArrayList<Integer> weekStrings = new ArrayList<Integer>();
    for (int i = 0; i < weekBoxes.length; i++) {
      if (weekBoxes[i].isChecked()) {
        weekStrings.add(i + 1);
      }
    }
    
    Intent data = new Intent();
    
    Bundle bundle = new Bundle();
    
    bundle.putIntegerArrayList(WEEKDAYS_EXTRA, weekStrings);
    
    data.putExtras(bundle);
    
    setResult(200, data);
    finish();
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean back = false;
    
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // The back key always returns the current selection and is reported as handled; other keys
        // go to the superclass.
        returnSelectedWeekdays();
        back = true;
        
        break;
    }
    
    return back || super.onKeyDown(keyCode, event);
  }
}
