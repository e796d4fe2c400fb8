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
		boolean _copy = true;
		try {
			FileInputStream in = new FileInputStream(src);
			try {
				_copy = copyToFile(in, dest);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			_copy = false;
		}

		if (_copy)
			return true;
		else {
			return false;
		}
	}

	/**
	 * The result is copy > 0 on both paths. An empty source gives false even though destFile was
	 * created, and bytes written before an IOException give true.
	 */
	public static boolean copyToFile(InputStream inputStream, File destFile) {
		int copy = 0;
		try {
			FileOutputStream os = new FileOutputStream(destFile);
			try {
				byte[] buffer = new byte[1024 * 4];
				int count;
				while ((count = inputStream.read(buffer)) >= 0) {
					os.write(buffer, 0, count);
					copy += count;
				}
				return copy > 0;
			} finally {
				os.close();
			}
		} catch (IOException e) {
			return copy > 0;
		}
	}
}
