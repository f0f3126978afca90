/*
 * Tags values with a write time and a lifetime, checks and strips that tag, and converts between
 * Drawable, Bitmap and PNG bytes. A tag is a 13-digit zero-padded millisecond timestamp, a '-',
 * the lifetime in seconds and a space, placed before the payload. hasTag recognises a tag by
 * position, splitTag cuts it into its two numbers, and isExpired compares their sum with the
 * current time. Values without a tag never count as expired and pass through the strip methods
 * unchanged.
 */
package com.selterix.baselib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

class DataCodec {

	/**
	 * Compares each byte with the char widened to int, so only single-byte characters such as the
	 * space can match; returns the first matching index or -1.
	 */
	private static int indexOfByte(byte[] arr, char value) {
		for (int i = 0; i < arr.length; i++) {
			if (arr[i] == value) {
				return i;
			}
		}
		return -1;
	}

	// 标记格式：13位毫秒时间戳 + "-" + 有效秒数 + 空格
	private static String timestampTag(int ttl) {
		// Padding to 13 digits keeps the '-' at index 13, which hasTag relies on; for example, ttl
		// 60 produces 13 digits, then "-60 ".
		String timestamp = "" + System.currentTimeMillis();
		while (timestamp.length() < 13) {
			timestamp = "0" + timestamp;
		}
		timestamp += "-" + ttl + " ";
		return timestamp;
	}

	/**
	 * Copies at most newSize bytes; if the source is shorter, the rest of the result stays zero.
	 */
	private static byte[] copyRange(byte[] from, int start, int end) {
		int newSize = end - start;
		if (newSize < 0)
			throw new IllegalArgumentException(start + " > " + end);
		byte[] result = new byte[newSize];
		System
				.arraycopy(from, start, result, 0, Math.min(from.length - start,
						newSize));
		return result;
	}

	private static final char TAG_SEPARATOR = ' ';

	static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		} else {
			Bitmap.Config config = Bitmap.Config.RGB_565;
			// Drawables that are not opaque get ARGB_8888 so that alpha is kept; opaque ones use
			// the 16-bit RGB_565 format.
			if (drawable.getOpacity() != PixelFormat.OPAQUE) {
				config = Bitmap.Config.ARGB_8888;
			}
			Bitmap bitmap = Bitmap.createBitmap(
					drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
					config);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			drawable.draw(canvas);
			return bitmap;
		}
	}

	private static String wrapWithTag(int ttl, String value) {
		return timestampTag(ttl) + value;
	}

	private static byte[] prependTag(int ttl, byte[] to) {
		byte[] tag = timestampTag(ttl).getBytes();
		byte[] sum = new byte[tag.length + to.length];
		System.arraycopy(tag, 0, sum, 0, tag.length);
		System.arraycopy(to, 0, sum, tag.length, to.length);
		return sum;
	}

	static boolean isStringExpired(String value) {
		return isExpired(value.getBytes());
	}

	private static byte[] bitmapToPngBytes(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		} else {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
			byte[] binaryData = bos.toByteArray();
			return binaryData;
		}
	}

	private static Drawable bitmapToDrawable(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		} else {
			BitmapDrawable bd = new BitmapDrawable(bitmap);
			bd.setTargetDensity(bitmap.getDensity());
			return bd;
		}
	}

	static String stripTagFromString(String value) {
		// Cuts after the first space, which in a tagged value is the one that ends the tag.
		if (value != null && hasTag(value.getBytes())) {
			return value.substring(value.indexOf(TAG_SEPARATOR) + 1,
					value.length());
		}
		return value;
	}

	private static boolean isExpired(byte[] value) {
		String[] tags = splitTag(value);
		if (tags != null && tags.length == 2) {
			String time = tags[0];
			while (time.startsWith("0")) {
				time = time.substring(1, time.length());
			}
			long timeWritten = Long.valueOf(time);
			long secondsToLive = Long.valueOf(tags[1]);
			// Example: written at 1000000000000 ms with ttl 60, the value expires once the clock
			// passes 1000000060000; tag numbers that do not parse throw NumberFormatException.
			if (System.currentTimeMillis() > timeWritten + secondsToLive * 1000)
				return true;
		}
		return false;
	}

	static byte[] stripTag(byte[] value) {
		if (hasTag(value)) {
			return copyRange(value, indexOfByte(value, TAG_SEPARATOR) + 1,
					value.length);
		} else {
			return value;
		}
	}

	private static boolean hasTag(byte[] value) {
		// Requires more than 15 bytes, a '-' at index 13, and the first space after index 14,
		// which means at least one lifetime digit.
		return value != null && value.length > 15 && value[13] == '-'
				&& indexOfByte(value, TAG_SEPARATOR) > 14;
	}

	private static String[] splitTag(byte[] value) {
		String[] split = null;
		if (hasTag(value)) {
			split = new String[2];
			split[0] = new String(copyRange(value, 0, 13));
			// The lifetime text runs from just after the '-' up to, but not including, the first
			// space.
			split[1] = new String(copyRange(value, 14, indexOfByte(value,
					TAG_SEPARATOR)));
		}
		return split;
	}

	static Bitmap decodeBitmap(byte[] data) {
		// An empty array yields null; other data goes to BitmapFactory, which may also return null
		// if it cannot decode it.
		if (data.length == 0) {
			return null;
		} else {
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			return bitmap;
		}
	}

	private DataCodec() {
	}
}
