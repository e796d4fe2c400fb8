package com.selradex.playfish.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件流操作类!
 */

public class IOUtils {
	/**
	 * Returns false if src cannot be opened or closed. Otherwise it returns copyToFile's result.
	 */
	public static boolean copyFile(File src, File dest) {
		boolean copied = true;
		try {
			FileInputStream in = new FileInputStream(src);
			try {
				copied = copyToFile(in, dest);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			copied = false;
		}

		if (copied)
			return true;
		else {
			return false;
		}
	}

	/**
	 * Returns true when the whole stream was copied, an empty one included, and false when an
	 * IOException stopped the copy.
	 */
	public static boolean copyToFile(InputStream inputStream, File destFile) {
		try {
			FileOutputStream os = new FileOutputStream(destFile);
			try {
				byte[] buffer = new byte[1024 * 4];
				int count;
				while ((count = inputStream.read(buffer)) >= 0) {
					os.write(buffer, 0, count);
				}
				return true;
			} finally {
				os.close();
			}
		} catch (IOException e) {
			return false;
		}
	}
}
