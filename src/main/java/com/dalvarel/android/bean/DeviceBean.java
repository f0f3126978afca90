package com.dalvarel.android.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The device-authorization reply: JsonApiDevice's fields plus the seller's contacts.
 */
public class DeviceBean extends JsonApiDevice {

	private ContactEntity contact;

	public ContactEntity getContact() {
		return contact;
	}

	/**
	 * Contacts under the keys "1" to "4".
	 */
	public static class ContactEntity {
		@SerializedName("1")
		private String _$1;
		@SerializedName("2")
		private String _$2;
		@SerializedName("3")
		private String _$3;
		@SerializedName("4")
		private String _$4;

		public String get_$1() {
			return _$1;
		}

		public String get_$2() {
			return _$2;
		}

		public String get_$3() {
			return _$3;
		}

		public String get_$4() {
			return _$4;
		}
	}
}
