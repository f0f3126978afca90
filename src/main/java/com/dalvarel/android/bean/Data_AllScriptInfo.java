/*
 * Maps one row of the ORMLite table all_script_info, which describes a local script: its name,
 * state, file paths, server id and version, contact details and latest update data. It also keeps
 * modfileTime, the file's last-modified time read from disk by the three-argument constructor or
 * by setScriptPath, and compareTo sorts on that value with the newest first. hashCode returns the
 * stored hashcodeId, which setHashcodeId takes from the clock.
 */
package com.dalvarel.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.util.Date;

/**
 * 
 * 本地脚本信息存储到数据库
 *
 */
@DatabaseTable(tableName="all_script_info")
public class Data_AllScriptInfo implements Comparable<Object>{
	
	/** ID */
	@DatabaseField(generatedId=true)
	private int id;
	
	/** 脚本原名 */
	@DatabaseField(columnName="script_name")
	private String scriptName;

	/** 脚本状态 */
	@DatabaseField(columnName="script_open_state")
	private int scriptOpenState;

	/** 脚本的完全路径*/
	@DatabaseField(columnName="script_path")
	private String scriptPath;
	/**
	 * Accessors for the second path column, script_path2; unlike setScriptPath, this setter does
	 * not touch modfileTime.
	 */
	public String getScriptPath2() {
		return scriptPath2;
	}
	public void setScriptPath2(String scriptPath2) {
		this.scriptPath2 = scriptPath2;
	}
	@DatabaseField(columnName="script_path2")
	private String scriptPath2;

	/** 脚本ID */
	@DatabaseField(columnName="script_id", unique=true)
	private String scriptId = "";

	/** 脚本版本ID */
	@DatabaseField(columnName="script_verid")
	private String scriptVerid;

	/** 脚本版本 */
	@DatabaseField(columnName="script_version")
	private String scriptVersion;

	/** 是否为加密脚本 */

	@DatabaseField(columnName="script_encrypt")
	private String scriptEncrypt;

	/** 脚本描述 */
	@DatabaseField(columnName="script_description")
	private String scriptDescription;

	/** 脚本作者 */

	@DatabaseField(columnName="script_author")
	private String scriptAuthor;

	/** 客服QQ */
	@DatabaseField(columnName="script_qq")
	private String scriptQq;

	/** 客服旺旺 */
	@DatabaseField(columnName="script_wangwang")
	private String scriptWangwang;

	/** 客服店铺主页 */
	@DatabaseField(columnName="script_shop")
	private String scriptShop;

	/**
	 * Free-text column that toString includes, unlike the script_Info_* update columns.
	 */
	@DatabaseField(columnName="script_info")
	private String scriptInfo;

	/** 本地脚本 hashcode */
	@DatabaseField(columnName="hashcode_id", unique=true)
	private int hashcodeId;

	/** 脚本类型 */
	@DatabaseField(columnName="script_type")
	private int scriptType;

	/** 脚本后缀 */
	@DatabaseField(columnName="script_extensions")
	private int scriptExtensions;

	/** 脚本版本状态 */
	@DatabaseField(columnName="script_Info_status")
	private int scriptInfosstatus = 200;

	/** 脚本最新版本 */
	@DatabaseField(columnName="script_Info_version")
	private int scriptInfosversion;

	/** 脚本新版本更新说明 */

	@DatabaseField(columnName="script_Info_update_log")
	private String scriptInfosupdate_log;

	/** 脚本新版本更新时间 */
	@DatabaseField(columnName="script_Info_updated_at")
	private long scriptInfosupdated_at;

	/** 脚本下载地址 */
	@DatabaseField(columnName="script_Info_url")
	private String scriptInfosurl;

	@DatabaseField(columnName="script_Info_effective")
	private int scriptInfoseffective;

	@DatabaseField(columnName="script_Info_label")
	private String scriptInfoslabel;

	/** 脚本是否是trail */
	@DatabaseField(columnName="script_Info_trail")
	private boolean scriptInfostrail;

	/** 脚本是否免费 */
	@DatabaseField(columnName="script_Info_free")
	private boolean scriptInfosFree;

	/** 脚本最后一次更新时间 */

	@DatabaseField(columnName="script_Info_tips_updated_at")
	private String scriptInfosTipsUpdated_at;

	/** 脚本介绍 */
	@DatabaseField(columnName="script_Info_content")
	private String scriptInfosTipsContent;

	/** 脚本名字 */
	@DatabaseField(columnName="script_Info_title")
	private String scriptInfosTipsTitle;

	/** 脚本运行模式 */
	@DatabaseField(columnName="script_run_mode")
	private int scriptRunMode;
	
	/** 脚本文件的修改时间 */
	@DatabaseField(columnName="script_File_Alter_Time")
	private long scriptFileAlterTime;
	
	
	/**
	 * script_File_Alter_Time is a stored column that changes only through its setter; it is
	 * separate from modfileTime, which is read from the file and never stored.
	 */
	public long getScriptFileAlterTime() {
		return scriptFileAlterTime;
	}

	public void setScriptFileAlterTime(long scriptFileAlterTime) {
		this.scriptFileAlterTime = scriptFileAlterTime;
	}

	private long modfileTime;
	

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

	/**
	 * Also rereads modfileTime from the file at the new path, so the sort order follows the path
	 * set last. A null path throws NullPointerException from new File, and a missing file gives 0.
	 */
	public void setScriptPath(String scriptPath) {
		this.scriptPath = scriptPath;
		getModifiedTime(this.scriptPath);
	}

	public String getScriptId() {
		return scriptId;
	}

	/**
	 * The script_id column is unique, so two rows saved with the same id conflict on insert.
	 */
	public void setScriptId(String scriptId) {
		this.scriptId = scriptId;
	}

	public String getScriptVerid() {
		return scriptVerid;
	}

	public void setScriptVerid(String scriptVerid) {
		this.scriptVerid = scriptVerid;
	}

	public String getScriptVersion() {
		return scriptVersion;
	}

	public void setScriptVersion(String scriptVersion) {
		this.scriptVersion = scriptVersion;
	}

	public String getScriptEncrypt() {
		return scriptEncrypt;
	}

	public void setScriptEncrypt(String scriptEncrypt) {
		this.scriptEncrypt = scriptEncrypt;
	}

	public String getScriptDescription() {
		return scriptDescription;
	}

	public void setScriptDescription(String scriptDescription) {
		this.scriptDescription = scriptDescription;
	}

	public String getScriptAuthor() {
		return scriptAuthor;
	}

	public void setScriptAuthor(String scriptAuthor) {
		this.scriptAuthor = scriptAuthor;
	}

	public String getScriptQq() {
		return scriptQq;
	}

	public void setScriptQq(String scriptQq) {
		this.scriptQq = scriptQq;
	}

	public String getScriptWangwang() {
		return scriptWangwang;
	}

	public void setScriptWangwang(String scriptWangwang) {
		this.scriptWangwang = scriptWangwang;
	}

	public String getScriptShop() {
		return scriptShop;
	}

	public void setScriptShop(String scriptShop) {
		this.scriptShop = scriptShop;
	}

	public String getScriptInfo() {
		return scriptInfo;
	}

	public void setScriptInfo(String scriptInfo) {
		this.scriptInfo = scriptInfo;
	}

	public int getHashcodeId() {
		return hashcodeId;
	}

	/**
	 * Takes no argument and stores the current time in milliseconds cast to int, which keeps only
	 * the low 32 bits, so the value can be negative. Two calls in the same millisecond give the
	 * same value, which the unique column refuses. Because hashCode returns this value, changing
	 * it while the object is a HashSet member or HashMap key hides it from lookups.
	 */
	public void setHashcodeId() {
		this.hashcodeId = (int) (new Date().getTime());

	}

	public int getScriptType() {
		return scriptType;
	}

	public void setScriptType(int scriptType) {
		this.scriptType = scriptType;
	}

	public int getScriptExtensions() {
		return scriptExtensions;
	}

	public void setScriptExtensions(int scriptExtensions) {
		this.scriptExtensions = scriptExtensions;
	}

	/**
	 * The status starts at 200 for a new object, not 0, until it is set.
	 */
	public int getScriptInfosStatus() {
		return scriptInfosstatus;
	}

	public void setScriptInfosStatus(int status) {
		this.scriptInfosstatus = status;
	}

	public int getScriptInfosversion() {
		return scriptInfosversion;
	}

	public void setScriptInfosversion(int version) {
		this.scriptInfosversion = version;
	}

	public String getScriptInfosupdate_log() {
		return scriptInfosupdate_log;
	}

	public void setScriptInfosupdate_log(String update_log) {
		this.scriptInfosupdate_log = update_log;
	}

	/**
	 * Holds its time as a long, while scriptInfosTipsUpdated_at holds its time as a String.
	 */
	public long getScriptInfosupdated_at() {
		return scriptInfosupdated_at;
	}

	public void setScriptInfosupdated_at(long updated_at) {
		this.scriptInfosupdated_at = updated_at;
	}

	public String getScriptInfosurl() {
		return scriptInfosurl;
	}

	public void setScriptInfosurl(String url) {
		this.scriptInfosurl = url;
	}

	public int getScriptInfoseffective() {
		return scriptInfoseffective;
	}

	public void setScriptInfoseffective(int effective) {
		this.scriptInfoseffective = effective;
	}

	public String getScriptInfoslabel() {
		return scriptInfoslabel;
	}

	public void setScriptInfoslabel(String label) {
		this.scriptInfoslabel = label;
	}

	public boolean getScriptInfostrail() {
		return scriptInfostrail;
	}

	public void setScriptInfostrail(boolean trail) {
		this.scriptInfostrail = trail;
	}

	public boolean getScriptInfosFree() {
		return scriptInfosFree;
	}

	public void setScriptInfosFree(boolean is_free) {
		this.scriptInfosFree = is_free;
	}

	public String getScriptInfosTipsUpdated_at() {
		return scriptInfosTipsUpdated_at;
	}

	public void setScriptInfosTipsUpdated_at(String updated_at) {
		this.scriptInfosTipsUpdated_at = updated_at;
	}

	public String getScriptInfosTipsContent() {
		return scriptInfosTipsContent;
	}

	public void setScriptInfosTipsContent(String content) {
		this.scriptInfosTipsContent = content;
	}

	public String getScriptInfosTipsTitle() {
		return scriptInfosTipsTitle;
	}

	public void setScriptInfosTipsTitle(String title) {
		this.scriptInfosTipsTitle = title;
	}

	/**
	 * Lists only the identity, contact and script_info fields plus hashcodeId; scriptPath2, type,
	 * extensions, the script_Info_* columns, run mode and both file times are left out.
	 */
	@Override
	public String toString() {
		return "Data_AllScriptInfo [id=" + id + ", scriptName=" + scriptName + ", scriptOpenState=" + scriptOpenState
				+ ", scriptPath=" + scriptPath + ", scriptId=" + scriptId + ", scriptVerid=" + scriptVerid
				+ ", scriptVersion=" + scriptVersion + ", scriptEncrypt=" + scriptEncrypt + ", scriptDescription="
				+ scriptDescription + ", scriptAuthor=" + scriptAuthor + ", scriptQq=" + scriptQq + ", scriptWangwang="
				+ scriptWangwang + ", scriptShop=" + scriptShop +
				", scriptInfo=" + scriptInfo + ", hashcodeId=" + hashcodeId + "]";
	}
	
    /**
     * Returns hashcodeId alone, so objects that share it hash alike; equals comes from Object, so
     * such objects are still equal only when they are the same instance.
     */
    @Override
    public int hashCode() {
        return hashcodeId;
    }


	public int getScriptRunMode() {
		return scriptRunMode;
	}

	public void setScriptRunMode(int scriptRunMode) {
		this.scriptRunMode = scriptRunMode;
	}
	
	/**
	 * Reads the file's last-modified time at once, so the path must not be null; hashcodeId and
	 * the other columns keep their defaults until set.
	 */
	public Data_AllScriptInfo(String scriptName, int scriptOpenState, String scriptPath) {
		super();
		this.scriptName = scriptName;
		this.scriptOpenState = scriptOpenState;
		this.scriptPath = scriptPath;
		getModifiedTime(this.scriptPath);
	}

	/**
	 * Leaves modfileTime at 0; ORMLite uses a no-argument constructor to build the rows it reads.
	 */
	public Data_AllScriptInfo() {
		super();
	}
	
	/**
	 * Stores File.lastModified in modfileTime rather than returning it; that call gives 0 when the
	 * file does not exist or cannot be read.
	 */
	private void getModifiedTime(String path) {
		File f = new File(path);
		modfileTime = f.lastModified();
	}
	
	public long getModfileTime() {
		return modfileTime;
	}

	// 按文件修改时间倒序排列
	@Override
	public int compareTo(Object another) {
		// Casts without a check, so an argument of another class throws ClassCastException, and
		// null throws NullPointerException at the getter call.
		Data_AllScriptInfo scriptInfo = (Data_AllScriptInfo) another;

		// The larger modfileTime comes first: if this file's time is 2000 and the other's is 1000,
		// it returns -1 and sorts ahead; equal times return 0.
		if (scriptInfo.getModfileTime() < getModfileTime()) {

			return -1;

		} else if (scriptInfo.getModfileTime() == getModfileTime()) {

			return 0;

		} else {
			return 1;
		}
	}
}
