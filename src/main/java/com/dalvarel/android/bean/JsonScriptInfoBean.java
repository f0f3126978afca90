/*
 * Holds a script's details as strings: contact handles, author, description, id, name, encrypt
 * flag, shop, version and version id, plus one nested JsonScriptTryBean. It has no annotations or
 * logic, and each field is read and written through a getter and setter pair.
 */
package com.dalvarel.android.bean;

public class JsonScriptInfoBean {
	private String QQ;
	private String aliim;
	private String author;
	private String description;
	private String id;
	private String name;
	private String encrypt;
	private String shop;
	private String version;
	private String verid;
	private String wangwang;

	/**
	 * Unlike scriptInfo in JsonScriptBean, trys stays null until set.
	 */
	private JsonScriptTryBean trys;

	public JsonScriptTryBean getTrys() {
		return trys;
	}

	public void setTrys(JsonScriptTryBean trys) {
		this.trys = trys;
	}

	/**
	 * The field keeps its capitalised name QQ; the setter's parameter is qQ, so it assigns the
	 * field without this.
	 */
	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qQ) {
		QQ = qQ;
	}

	public String getAliim() {
		return aliim;
	}

	public void setAliim(String aliim) {
		this.aliim = aliim;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEncrypt() {
		return encrypt;
	}

	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * These accessors are named VerId but read and write the lower-case field verid, so any
	 * mapping by field name uses verid.
	 */
	public String getVerId() {
		return verid;
	}

	public void setVerId(String verId) {
		this.verid = verId;
	}

	public String getWangwang() {
		return wangwang;
	}

	public void setWangwang(String wangwang) {
		this.wangwang = wangwang;
	}

}
