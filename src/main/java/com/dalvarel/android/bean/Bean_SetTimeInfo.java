/*
 * Describes one timed run: a script path, a button flag, lists of years, months, days and
 * weekdays, an hour and minute, and a cycle string. When hasDate is turned off, setHasDate turns
 * the stored hour and minute into one concrete date, so hour and minute must be set before that
 * call.
 */
package com.dalvarel.android.bean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  定时信息实体类
 * 
 */
public class Bean_SetTimeInfo {
	// 脚本路径
	String path;
	boolean buttonstatus;

	/**
	 * 年
	 */
	ArrayList<Integer> year;

	/**
	 * 月
	 */
	ArrayList<Integer> month;

	/**
	 * 日
	 */
	ArrayList<Integer> day;

	ArrayList<Integer> week;

	/** 小时 */
	int hour;
	/** 分钟 */
	int minute;
	/**是否有年日分量*/
	boolean hasDate = true;
	
	String cycle;

	public ArrayList<Integer> getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public ArrayList<Integer> getMonth() {
		return month;
	}

	public String getPath() {
		return path;
	}

	public ArrayList<Integer> getWeek() {
		return week;
	}


	public void setDay(ArrayList<Integer> day) {
		this.day = day;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public void setMonth(ArrayList<Integer> month) {
		this.month = month;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setWeek(ArrayList<Integer> week) {
		this.week = week;
	}
	public boolean isHasDate() {
		return hasDate;
	}
	public void setHasDate(boolean hasDate) {
		// Turning dates off replaces year, month and day with one-element lists for the next time
		// hour:minute comes round; turning them on leaves the lists as they are.
		if(!hasDate){
			List<Integer> t = getTime(hour, minute, System.currentTimeMillis());
			year = new ArrayList<>();
			year.add(t.get(0));
			month = new ArrayList<>();
			month.add(t.get(1));
			day = new ArrayList<>();
			day.add(t.get(2));
		}
		this.hasDate = hasDate;
	}
	
	/**
	 * Sets today's calendar to hour:minute, keeping the current seconds, and moves it one day
	 * ahead if that time has already passed. At 15:00, hour 9 minute 30 gives tomorrow and hour 18
	 * gives today. The month is returned 1-based.
	 */
	private static List<Integer> getTime(int hour, int minute, long now){
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		
		List<Integer> time = new ArrayList<>();
		if(c.getTimeInMillis() < now){
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		
		time.add(c.get(Calendar.YEAR));
		time.add(c.get(Calendar.MONTH) + 1);
		time.add(c.get(Calendar.DAY_OF_MONTH));
		return time;
	}
	public boolean isButtonstatus() {
		return buttonstatus;
	}
	public void setButtonstatus(boolean buttonstatus) {
		this.buttonstatus = buttonstatus;
	}
	public String getCycle() {
		return cycle;
	}
	public void setCycle(String cycle) {
		this.cycle = cycle;
	}

	

}
