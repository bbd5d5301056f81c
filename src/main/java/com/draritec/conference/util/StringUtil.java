/*
 * String, date, cipher and text-encoding helpers. Each date method creates its own
 * SimpleDateFormat, setting GMT or the default zone where named, and wraps parse failures in
 * RuntimeException. encrypt and decrypt use DES under one fixed class key, carrying ciphertext as
 * uppercase hex through trHexToString and trStringToHex. The byte helpers add or strip the
 * two-byte marker that Java's "unicode" charset places before UTF-16 data.
 */
package com.draritec.conference.util;

import android.util.Log;

import com.draritec.conference.domain.Point;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 
 * 字符工具类
 * 
 */
public class StringUtil {
	private static final String algorithm = "DES";
	/**
	 * Built from the platform-default bytes of a fixed string and shared by encrypt and decrypt.
	 * Text encrypted here decrypts only under this same key.
	 */
	private static final SecretKey deskey = new SecretKeySpec(
			"CHANGEME".getBytes(), algorithm);

	public static boolean isNullOrBlank(String s) {
		// Whitespace-only input counts as blank, because trim reduces it to "".
		return s == null || s.trim().equals("");
	}

	/**
	 * 将日期 -> 字符串
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String dateToStr(Date date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}

	/**
	 * 将日期 -> 字符串，返回GMT时间
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String dateToStrInGMT(Date date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		return sdf.format(date);
	}

	/**
	 * 将日期 -> 字符串，返回本地时间
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String dateToStrInLocale(Date date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		sdf.setTimeZone(TimeZone.getDefault());
		return sdf.format(date);
	}

	/**
	 * 将字符串 -> 日期
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static Date strToDate(String date, String pattern) {
		Date r;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			r = sdf.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
			// Only this variant prints the stack trace, and none of the three parse methods
			// attaches the parse exception as the cause.
			throw new RuntimeException("'" + pattern + "' Patterned Failed ");
		}
		return r;
	}

	/**
	 * 将字符串 -> 日期，返回GMT日期
	 * 
	 * @param time
	 * @param pattern
	 * @return
	 */
	public static Date strToDateInGMT(String time, String pattern) {
		Date r;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			r = sdf.parse(time);
		} catch (Exception e) {
			throw new RuntimeException("Time:" + time + " '" + pattern
					+ "' Patterned Failed ");
		}
		return r;
	}

	/**
	 * 将字符串 -> 日期，返回本地时间
	 * 
	 * @param time
	 * @param pattern
	 * @return
	 */
	public static Date strToDateInLocale(String time, String pattern) {
		Date r;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			sdf.setTimeZone(TimeZone.getDefault());
			r = sdf.parse(time);
		} catch (Exception e) {
			throw new RuntimeException("'" + pattern + "' Patterned Failed ");
		}
		return r;
	}

	/**
	 * Encrypt
	 * 
	 * @param src
	 * @return
	 */
	public static String encrypt(String src) {
		// If the cipher step fails, the exception is only printed and the plain bytes are
		// hex-encoded instead.
		byte[] result = src.getBytes();
		try {
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.ENCRYPT_MODE, deskey);
			result = cipher.doFinal(src.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trHexToString(result);
	}

	/**
	 * Decrypt
	 * 
	 * @param src
	 */
	public static String decrypt(String src) {
		byte[] result = src.getBytes();
		try {
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.DECRYPT_MODE, deskey);
			// The hex text is decoded back to bytes before decryption. Any failure is wrapped with
			// its cause, and the plaintext is rebuilt with the default charset.
			result = cipher.doFinal(trStringToHex(src));
		} catch (Exception e) {
			throw new RuntimeException("Decrypt Failed", e);
		}
		return new String(result);
	}

	private static String trHexToString(byte[] byteBuffer) {
		String strHex = new String("");
		for (int i = 0; i < byteBuffer.length; i++) {
			// Signed bytes are shifted into 0–255 and padded to two digits, e.g. -1 → 255 → "FF"
			// and 10 → "0A".
			int v = byteBuffer[i];
			if (v < 0)
				v += 256;
			if (v < 16)
				strHex += "0" + Integer.toHexString(v).toUpperCase();
			else
				strHex += Integer.toHexString(v).toUpperCase();
		}
		return strHex;
	}

	private static byte[] trStringToHex(String strHex) {
		int len = strHex.length();
		byte[] result;
		byte[] strByte;
		strByte = strHex.getBytes();
		// Odd-length input ignores its last character but still sizes the array for it, leaving a
		// zero final byte: "0AF" gives [10, 0].
		result = new byte[(len + 1) / 2];
		for (int i = 0; i < len / 2; i++) {
			result[i] = 0;
			// High nibble first: digits map to 0–9 and upper- or lowercase letters count from 10.
			// The low nibble is added below, so "FF" gives 240 + 15 = 255, stored as byte -1.
			if (strByte[i * 2] >= 0x30 && strByte[i * 2] <= 0x39)
				result[i] = Integer.valueOf((strByte[i * 2] - 0x30) * 16)
						.byteValue();
			else if (strByte[i * 2] >= 0x41 && strByte[i * 2] <= 0x47)
				result[i] = Integer
						.valueOf((strByte[i * 2] - 0x41 + 10) * 16).byteValue();
			else if (strByte[i * 2] >= 0x61 && strByte[i * 2] <= 0x67)
				result[i] = Integer
						.valueOf((strByte[i * 2] - 0x61 + 10) * 16).byteValue();
			else
				result[i] = Integer.valueOf((strByte[i * 2] - 0x30) * 16)
						.byteValue();
			if (strByte[i * 2 + 1] >= 0x30 && strByte[i * 2 + 1] <= 0x39)
				result[i] = Integer.valueOf(result[i]
						+ (strByte[i * 2 + 1] - 0x30)).byteValue();
			else if (strByte[i * 2 + 1] >= 0x41 && strByte[i * 2 + 1] <= 0x47)
				result[i] = Integer.valueOf(result[i]
						+ (strByte[i * 2 + 1] - 0x41 + 10)).byteValue();
			else if (strByte[i * 2 + 1] >= 0x61 && strByte[i * 2 + 1] <= 0x67)
				result[i] = Integer.valueOf(result[i]
						+ (strByte[i * 2 + 1] - 0x61 + 10)).byteValue();
			else
				result[i] = Integer.valueOf(result[i]
						+ (strByte[i * 2 + 1] - 0x30)).byteValue();
		}
		return result;
	}

	/**
	 * 校验IP是否合法
	 * 
	 * @param ip2validate
	 * @return boolean
	 */
	public static boolean isIP(String ip2validate) {
		if (isNullOrBlank(ip2validate)) {
			return false;
		}
		String regex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])"
				+ "(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
		return Pattern.compile(regex).matcher(ip2validate).matches();
	}

	/**
	 * the length must not over 10
	 * 
	 * @param str
	 *            the string to be check if is number
	 * @return true if the string consists only of digits, false otherwise
	 */
	public static boolean isNumber(String str) {
		// Accepts one to ten ASCII digits; "" is false and null throws. Ten digits can exceed
		// Integer.MAX_VALUE, so a true result does not promise that Integer.parseInt will succeed.
		return str.matches("\\d{1,10}");
	}

	public static byte[] removeUnicodeByteTitle(byte[] data) {
		// Drops the first two bytes. Input shorter than two bytes throws
		// NegativeArraySizeException.
		byte[] temp = new byte[data.length - 2];
		for (int i = 0; i < temp.length; i++) {
			temp[i] = data[i + 2];
		}
		return temp;
	}

	public static byte[] addUnicodeByteTitle(byte[] data) {
		byte[] temp;
		// Prepends bytes 0xFF 0xFE, which mark little-endian UTF-16. A single byte is padded with
		// a zero high byte, so [0x41] becomes FF FE 41 00 and decodes as "A".
		if (data.length != 1) {
			temp = new byte[data.length + 2];
			temp[0] = -1;
			temp[1] = -2;
			for (int i = 0; i < data.length; i++) {
				temp[i + 2] = data[i];
			}
		} else {
			temp = new byte[4];
			temp[0] = -1;
			temp[1] = -2;
			temp[2] = data[0];
		}
		return temp;
	}

	public static byte[] utf82Unicode(byte[] data) {
		try {
			String str = new String(data, "utf-8");
			// Java's "unicode" encoder writes a byte-order marker before the UTF-16 bytes, and
			// that marker is stripped here.
			return removeUnicodeByteTitle(str.getBytes("unicode"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static byte[] unicode2Utf8(byte[] data) {
		try {
			Log.i("unicode", "unicode:" + dataLog(data));
			// Because of the prepended marker, the input is read as little-endian UTF-16.
			String str = new String(addUnicodeByteTitle(data), "unicode");
			Log.i("unicode", "unicode:" + dataLog(addUnicodeByteTitle(data)));
			Log.i("unicode", " str=" + str);
			byte[] temp = str.getBytes("utf-8");
			Log.i("unicode", dataLog(temp));
			String str1 = new String(temp);
			Log.i("unicode", "str1=" + str1);
			return temp;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static byte[] utf8codechangeCode(byte[] data) {
		// Moves the non-zero bytes to the front in order and leaves the tail zero-filled; the
		// length stays that of the input.
		byte[] temp = new byte[data.length];
		int index = 0;
		for (int i = 0; i < data.length; i++) {
			if (data[i] != 0) {
				temp[index] = data[i];
				index++;
			}
		}
		return temp;
	}

	/**
	 * GMT time
	 * 
	 * @return
	 */
	public static String getGMTTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
		// The "z" in the pattern prints the zone name of this Greenwich zone after the time.
		sdf.setTimeZone(TimeZone.getTimeZone("Etc/Greenwich"));
		return sdf.format(new Date());
	}

	private static String dataLog(byte[] data) {
		StringBuffer buffer = new StringBuffer(data.length * 2);
		buffer.append(" data:" + data.length + "\n");
		for (int i = 0; i < data.length; i++) {
			buffer.append(data[i] + ",");
		}
		// Removes the final comma. For an empty array it removes the header's newline instead.
		buffer.deleteCharAt(buffer.length() - 1);
		return buffer.toString();
	}

	/**
	 * 保留小数点后一位
	 * 
	 * @param decimal
	 * @return
	 */
	public static double decimalPlace(double decimal) {
		// BigDecimal(double) keeps the exact binary value, so 2.25 rounds to 2.3 but 0.15, stored
		// just below 0.15, rounds to 0.1.
		BigDecimal b = new BigDecimal(decimal);
		return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static byte[] getBytes(String str) {
		byte[] bytes = null;
		try {
			// The bytes are UTF-16 in big-endian order with the leading marker removed.
			bytes = removeUnicodeByteTitle(str.getBytes("unicode"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	public static String subFilename(String type) {
		// Returns the text after the last backslash, or the whole string when there is none.
		return type.substring(type.lastIndexOf("\\") + 1);
	}

	public static String logPoints(Point[] points) {
		StringBuffer buffer = new StringBuffer();
		for (Point point : points) {
			// "##.0" always gives one decimal and no forced integer digit, so (3.14, 0) prints
			// "(3.1,.0)". Points are joined by single spaces, and the trailing space is removed
			// below.
			buffer
					.append("(" + new DecimalFormat("##.0").format(point.getX())
							+ ","
							+ new DecimalFormat("##.0").format(point.getY()))
					.append(") ");
		}
		if (buffer.length() > 0)
			buffer.deleteCharAt(buffer.length() - 1);
		return buffer.toString();
	}
}
