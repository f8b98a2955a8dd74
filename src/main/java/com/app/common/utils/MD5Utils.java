/*
 * Hashes a string's bytes in the platform default charset with MD5 and returns 32 lowercase hex
 * characters, or "" if the digest throws.
 */
package com.app.common.utils;

import java.security.MessageDigest;

public class MD5Utils {

	public static String digest(String msg) {

		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");

			byte[] resArray = digest.digest(msg.getBytes());

			StringBuilder sb = new StringBuilder();
			String strTemp;
			for (byte b : resArray) {
				strTemp = Integer.toHexString(b & 0xFF);
				// Pads one-digit values so each byte takes two characters: 0x0A becomes "0a".
				if (strTemp.length() < 2) {
					sb.append(0);
				}
				
				sb.append(strTemp);
			}

			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
}
