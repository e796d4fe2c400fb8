/*
 * Checks MakeHtml against a local HttpServer that answers any path with a small CRLF page naming
 * that path. getHtmlCode trims the URL, ends each returned line with \n, logs its run time under
 * the class name, and returns an empty string for blank input. writeHtml creates missing parent
 * folders and either overwrites or appends, depending on its flag. Given lists of URLs and paths
 * of different sizes, it writes nothing.
 */
package com.selradex.playfish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MakeHtmlTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;
	private String url;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from the bound address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The body echoes the request path without its leading slash, so /a gives a page
			// naming a.
			byte[] body = ("<html>\r\n<body>鱼" + exchange.getRequestURI().getPath().substring(1) + "</body>\r\n</html>")
					.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void fetchesPageAndLogsMilliseconds() {
		assertEquals(page("a"), MakeHtml.getHtmlCode(" " + url + "a "));
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(MakeHtml.class.getName());
		assertTrue(logs.get(logs.size() - 1).msg.matches("执行时间:\\d+毫秒"));
		assertEquals("", MakeHtml.getHtmlCode(" "));
	}

	@Test
	public void writesPagesOverOrAfterWhatFilesHold() throws Exception {
		File file = new File(folder.getRoot(), "pages/a.html");
		MakeHtml.writeHtml(url + "a", file.getPath(), true);
		assertEquals(page("a"), read(file));
		MakeHtml.writeHtml(url + "a", file.getPath(), false);
		assertEquals(page("a") + page("a"), read(file));
		MakeHtml.writeHtml(url + "a", file.getPath(), true);
		assertEquals(page("a"), read(file));

		File b = new File(folder.getRoot(), "b.html");
		File c = new File(folder.getRoot(), "c.html");
		MakeHtml.writeHtml(Arrays.asList(url + "b"), Arrays.asList(b.getPath(), c.getPath()), true);
		assertFalse(b.exists());
		MakeHtml.writeHtml(Arrays.asList(url + "b", url + "c"), Arrays.asList(b.getPath(), c.getPath()), true);
		assertEquals(page("b"), read(b));
		assertEquals(page("c"), read(c));
	}

	private static String page(String name) {
		// The expected text uses \n line ends plus a trailing one, although the server sends \r\n
		// with none at the end, so MakeHtml rebuilds the lines itself.
		return "<html>\n<body>鱼" + name + "</body>\n</html>\n";
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
