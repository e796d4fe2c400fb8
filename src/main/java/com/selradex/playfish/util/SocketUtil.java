/*
 * Sends one line to a TCP server and can read back one reply line. A null or blank address, port
 * or line returns the failure message before any connection is made. A failure while connecting,
 * sending or reading gives the same message. The finally block closes whatever was opened.
 */
package com.selradex.playfish.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

public class SocketUtil {
	public static String execute(String addr, String port, String registNo,
			boolean needMsg) {
		String returnStr = "";

		// nvl turns null into "" and trims, so whitespace-only input counts as blank.
		String addr_tmp = StringUtil.nvl(addr);
		String port_tmp = StringUtil.nvl(port);
		String registNo_tmp = StringUtil.nvl(registNo);

		if (addr_tmp.equals("")) {
			return "执行失败!";
		}

		if (port_tmp.equals("")) {
			return "执行失败!";
		}

		if (registNo_tmp.equals("")) {
			return "执行失败!";
		}

		Socket client = null;

		PrintWriter out = null;

		BufferedReader br = null;

		try {
			client = new Socket(addr_tmp, Integer.parseInt(port_tmp));

			// 向服务器发送信息
			out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(
					client.getOutputStream())), true);

			out.println(registNo_tmp);

			// With needMsg false the method returns right after sending; the finally block still
			// closes the socket.
			if (!needMsg) {
				return "执行完成!";
			}

			// 接收服务器返回的信息
			br = new BufferedReader(new InputStreamReader(
					client.getInputStream()));

			// readLine returns null if the server closes without sending a line, and that null is
			// returned as it is.
			returnStr = br.readLine();

		} catch (Throwable tx) {
			returnStr = "执行失败!";

		} finally {

			// Each close has its own try, so a stream never opened (null) cannot stop the others
			// from closing.
			try {
				out.close();
			} catch (Exception e) {
			}

			try {
				br.close();
			} catch (Exception e) {
			}

			try {
				client.close();
			} catch (Exception e) {
			}
		}

		return returnStr;
	}
}
