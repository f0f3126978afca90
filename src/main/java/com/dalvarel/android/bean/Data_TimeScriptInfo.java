/*
 * Maps one row of the ORMLite table time_script_info: a generated id plus a script's name, open
 * state, full path and the time it is to run. The script_time column is unique, so two rows with
 * the same time string cannot both be stored; the accessors read and write fields without checks.
 */
package com.dalvarel.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 定时脚本信息存储到数据库
 * 
 *
 */

@DatabaseTable(tableName="time_script_info")
public class Data_TimeScriptInfo {
	
	/** ID */
	@DatabaseField(generatedId=true)
	private int id;

	/** 脚本原名 */
	@DatabaseField(columnName="script_name")
	private String scriptName;

	/** 脚本状态 */
	@DatabaseField(columnName="script_open_state")
	private int scriptOpenState;

	/** 脚本的完全路径 */
	@DatabaseField(columnName="script_path")
	private String scriptPath;

	/** 脚本执行时间 */
	@DatabaseField(columnName="script_time", unique=true)
	private String scriptTime;

	/**
	 * The database generates the id on insert, so a new object reads 0 here until it has been
	 * saved.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getScriptName() {
		return scriptName;
	}

	public void setScriptName(String scriptName) {
		this.scriptName = scriptName;
	}

	public int getScriptOpenState() {
		return scriptOpenState;
	}

	public void setScriptOpenState(int scriptOpenState) {
		this.scriptOpenState = scriptOpenState;
	}

	public String getScriptPath() {
		return scriptPath;
	}

	public void setScriptPath(String scriptPath) {
		this.scriptPath = scriptPath;
	}

	public String getScriptTime() {
		return scriptTime;
	}

	public void setScriptTime(String scriptTime) {
		this.scriptTime = scriptTime;
	}
}
