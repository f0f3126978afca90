package com.dalvarel.android.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The device-authorization reply: JsonApiDevice's fields plus the seller's contacts.
 */
public class DeviceBean extends JsonApiDevice {

	/**
	 * This is null when the reply has no contact object, so check it before calling its getters.
	 */
	private ContactEntity contact;

	public ContactEntity getContact() {
		return contact;
	}

	/**
	 * Contacts under the keys "1" to "4".
	 */
	public static class ContactEntity {
		/**
		 * The JSON keys are digits, so SerializedName maps them onto named fields; a missing key
		 * leaves that field null.
		 */
		@SerializedName("1")
		private String contact1;
		@SerializedName("2")
		private String contact2;
		@SerializedName("3")
		private String contact3;
		@SerializedName("4")
		private String contact4;

		public String getContact1() {
			return contact1;
		}

		public String getContact2() {
			return contact2;
		}

		public String getContact3() {
			return contact3;
		}

		public String getContact4() {
			return contact4;
		}
	}
}
