/*
 * Turns a string into its MD5 digest, written as 32 lower-case hex characters. It hashes the
 * string's UTF-8 bytes and writes out each digest byte as two hex digits.
 */
package com.velsalor.friendsplus.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

	/**
	 * MD5 of the string's UTF-8 bytes, as 32 lower-case hex digits
	 *
	 * @param str
	 * @return
	 */
	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// The mask drops the sign bits that the shift carries over. Byte 0xA5 (-91) >> 4
				// gives -6, masking with 0xf gives 10 ('a'), and the low nibble gives 5, so the
				// byte becomes "a5".
				hex.append(Character.forDigit((b >> 4) & 0xf, 16));
				hex.append(Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Java platforms must provide both MD5 and UTF-8, so either checked exception is
			// rethrown as unchecked rather than reported to callers.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
