/*
 * Runs SocketUtil.execute against a loopback server thread that answers each connection's first
 * line with "got " plus that line, then checks the failure result for blank arguments and refused
 * connections.
 */
package com.selradex.playfish.util;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class SocketUtilTest {

	@Test
	public void sendsOneLineAndReadsTheReply() throws Exception {
		// Port 0 picks a free port, and a backlog of 2 covers the two calls below.
		try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getByName("127.0.0.1"))) {
			Thread answerer = new Thread(() -> {
				for (int i = 0; i < 2; i++) {
					try (Socket client = server.accept()) {
						String line = new BufferedReader(new InputStreamReader(client.getInputStream())).readLine();
						new PrintWriter(client.getOutputStream(), true).println("got " + line);
					} catch (Exception e) {
					}
				}
			});
			answerer.start();
			String port = String.valueOf(server.getLocalPort());
			// The padded message comes back without its spaces, and with the flag true the
			// server's reply is returned.
			assertEquals("got 鱼1", SocketUtil.execute("127.0.0.1", port, " 鱼1 ", true));
			// With the flag false a fixed completion message is returned instead of the reply.
			assertEquals("执行完成!", SocketUtil.execute("127.0.0.1", port, "x", false));
			answerer.join(5000);
		}
	}

	@Test
	public void blankArgumentsAndRefusedConnectionsFail() throws Exception {
		assertEquals("执行失败!", SocketUtil.execute(" ", "1", "x", true));
		assertEquals("执行失败!", SocketUtil.execute("127.0.0.1", null, "x", true));
		assertEquals("执行失败!", SocketUtil.execute("127.0.0.1", "1", "", true));
		int port;
		// Binding and then closing leaves a port with nothing listening, so the connection is
		// refused.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			port = closed.getLocalPort();
		}
		assertEquals("执行失败!", SocketUtil.execute("127.0.0.1", String.valueOf(port), "x", true));
	}
}
