/*
 * Searches external storage recursively for image or sound files, chosen by file-name suffix and
 * size. Both public scanners first check that storage is mounted read-write or read-only, then
 * call getSubFiles with type 0 for images or 1 for sounds. getSubFiles descends into readable
 * directories whose names do not start with a dot and tests each file against the suffix list and
 * size limit for that type. Results are the paths as File.getPath gives them.
 */
package com.selradex.playfish.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SDcardService {

	/**
	 * Matched as lowercase name suffixes, so "A.JPG" matches; no dot is needed, so a name merely
	 * ending in "png" matches too.
	 */
	private static String[] imageFormatSet = new String[] { "jpg", "png",
			"gif", "jpeg", "bmp" };
	
	private static String[] soundFormatSet = new String[] { "mp3", "ogg",
				"mid" };

	public static List<String> getImagesFromSD() {
		List<String> lst = new ArrayList<String>();
		// When storage is not mounted, an empty list is returned, not null.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)
				|| Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED_READ_ONLY)) {
			File file = Environment.getExternalStorageDirectory();
			if (file != null) {
				lst = getSubFiles(file, 0);
			}
		}
		return lst;
	}
	
	public static List<String> getSoundsFromSD() {
		List<String> lst = new ArrayList<String>();
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)
				|| Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED_READ_ONLY)) {
			File file = Environment.getExternalStorageDirectory();
			if (file != null) {
				lst = getSubFiles(file, 1);
			}
		}
		return lst;
	}

	// 0 is image 1 is sound

	public static List<String> getSubFiles(File dir, int type) {
		List<String> lst = new ArrayList<String>();
		if (dir != null) {
			if (dir.isDirectory()) {
				File[] fs = dir.listFiles();
				// listFiles() 在无法读取目录时返回 null
				if (fs == null) {
					return lst;
				}
				for (File f : fs) {
					// Unreadable entries are skipped entirely, whether files or directories.
					if (f.canRead()) {
						if (f.isDirectory()) {
							// Hidden directories are never searched, but hidden files are still
							// tested.
							if (!f.getName().startsWith(".")) {
								lst.addAll(getSubFiles(f, type));
							}
						} else {
						
							
							// Images need at least 20000 bytes; sounds may be at most 1048576
							// bytes.
							if(type==0 && isImageFile(f.getPath())){
								//size大于20K
								if(f.length()>=20000){
									lst.add(f.getPath());
								}
							}else if(type==1 && isSoundFile(f.getPath())){
								//size 小于1M
								if(f.length()<=1024*1024){
									lst.add(f.getPath());
								}
							}
						}
					}
				}
			} else {
				
				// A plain file passed as dir is tested on its own, giving a list of zero or one
				// path.
				if(type==0 && isImageFile(dir.getPath())){
					//size大于20K
					if(dir.length()>=20000){
						lst.add(dir.getPath());
					}
				}else if(type==1 && isSoundFile(dir.getPath())){
					//size 小于1M
					if(dir.length()<=1024*1024){
						lst.add(dir.getPath());
					}
				}
			}
		}
		return lst;
	}

	private static boolean isImageFile(String fileName) {
		boolean yes = false;
		for (String format : imageFormatSet) {
			if (fileName.toLowerCase().endsWith(format)) {
				yes = true;
				break;
			}
		}
		return yes;
	}
	
	private static boolean isSoundFile(String fileName) {
		boolean yes = false;
		for (String format : soundFormatSet) {
			if (fileName.toLowerCase().endsWith(format)) {
				yes = true;
				break;
			}
		}
		return yes;
	}

	public static void main(String[] args) {
		List<String> l = SDcardService.getSubFiles(new File("f:/meinv"), 0);
		System.out.println(l.size());

	}

}
