/*
 * Checks SDcardService's recursive scan. Mode 0 collects image files of at least 20000 bytes, and
 * mode 1 collects sound files of at most 1 MiB. Extensions match regardless of case, and folders
 * whose names start with a dot are skipped. The SD-card lookups scan external storage when it is
 * mounted, read-only included, and return an empty list otherwise.
 */
package com.selradex.playfish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SDcardServiceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void findsLargeImagesAndSmallSoundsOutsideHiddenFolders() throws Exception {
		File root = folder.getRoot();
		// The sizes sit on both sides of each limit: 20000 passes and 19999 fails for images, and
		// 1 MiB passes while one byte more fails for sounds.
		File image = file(root, "a/big.PNG", 20000);
		file(root, "small.jpg", 19999);
		file(root, ".hidden/big.gif", 30000);
		File sound = file(root, "a/b/song.mp3", 1024 * 1024);
		file(root, "long.ogg", 1024 * 1024 + 1);
		file(root, "note.txt", 30000);

		assertEquals(Arrays.asList(image.getPath()), SDcardService.getSubFiles(root, 0));
		assertEquals(Arrays.asList(sound.getPath()), SDcardService.getSubFiles(root, 1));
		// A single file given as the root is checked on its own.
		assertEquals(Arrays.asList(sound.getPath()), SDcardService.getSubFiles(sound, 1));

		ShadowEnvironment.setExternalStorageDirectory(root.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		assertEquals(Arrays.asList(image.getPath()), SDcardService.getImagesFromSD());
		assertEquals(Arrays.asList(sound.getPath()), SDcardService.getSoundsFromSD());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertTrue(SDcardService.getImagesFromSD().isEmpty());
	}

	/**
	 * setLength gives the file the requested length without writing any content.
	 */
	private static File file(File root, String path, long length) throws Exception {
		File file = new File(root, path);
		file.getParentFile().mkdirs();
		try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
			data.setLength(length);
		}
		return file;
	}
}
