/*
 * Pairs each block-cipher mode name with a numeric code. get looks a mode up by that code and
 * falls back to CBC for any unknown code, for example get(9) gives CBC.
 */
package com.selterix.baselib.utils;

enum CipherMode {
	ECB("ECB", "0"), CBC("CBC", "1"), CFB("CFB", "2"), OFB("OFB", "3"), ;

	private String keyText;
	private String valueText;

	private CipherMode(String key, String value) {
		keyText = key;
		valueText = value;
	}

	public static CipherMode get(int value) {
		for (CipherMode cipherMode : values()) {
			if (cipherMode.value().equals(String.valueOf(value)))
				return cipherMode;
		}

		return CBC;
	}

	public String key() {
		return keyText;
	}

	public String value() {
		return valueText;
	}
}
