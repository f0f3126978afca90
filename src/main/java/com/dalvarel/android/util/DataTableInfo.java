/*
 * Plain holder of a data table's type, pass, count, start, end and length values, printed by
 * toString.
 */
package com.dalvarel.android.util;

class DataTableInfo {
	
	String type;
	int pass;
	int dataNum;  //  数量
	
	int start;
	int end;
	int dataLen;
	
	@Override
	public String toString() {
		return "DataTable [type=" + type + ", pass=" + pass + ", dataNum="
				+ dataNum + ", start=" + start + ", end=" + end + ", dataLen="
				+ dataLen + "]";
	}
	
	
	
}
