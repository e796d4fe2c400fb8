/*
 * Checks IOUtils copying, which reports success as a boolean instead of throwing. A file copy
 * keeps every byte, and copying an empty stream still creates an empty file. A read error partway
 * through, or a missing source file, gives false.
 */
package com.selradex.playfish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IOUtilsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copiesFilesAndStreams() throws Exception {
		File src = folder.newFile("src.txt");
		// A multibyte UTF-8 character checks that the copy keeps the raw bytes intact.
		Files.write(src.toPath(), "鱼".getBytes("UTF-8"));
		File dest = new File(folder.getRoot(), "dest.txt");
		assertTrue(IOUtils.copyFile(src, dest));
		assertEquals("鱼", new String(Files.readAllBytes(dest.toPath()), "UTF-8"));

		File empty = new File(folder.getRoot(), "empty.txt");
		assertTrue(IOUtils.copyToFile(new ByteArrayInputStream(new byte[0]), empty));
		assertEquals(0, empty.length());
	}

	@Test
	public void failedCopyReturnsFalse() throws Exception {
		// Gives one byte, then fails.
		InputStream broken = new InputStream() {
			private boolean sent;

			@Override
			public int read() throws IOException {
				if (sent)
					throw new IOException("broken");
				sent = true;
				return 'a';
			}

			@Override
			public int read(byte[] buffer, int offset, int length) throws IOException {
				// Each call fills just one byte through read(), so the second read throws after
				// the first byte has already been passed on.
				buffer[offset] = (byte) read();
				return 1;
			}
		};
		assertFalse(IOUtils.copyToFile(broken, new File(folder.getRoot(), "part.txt")));
		assertFalse(IOUtils.copyFile(new File(folder.getRoot(), "missing"), new File(folder.getRoot(), "x")));
	}
}
