package com.selradex.playfish.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;

public class MakeHtml {

	/**
	 * These timing fields are static and shared by all calls, and they only feed the debug log.
	 */
	private static long start = 0;
	private static long end = 0;
	private static long ttime = 0;
	private static String TAG = MakeHtml.class.getName();

	/**
	 * 从URL地址获取其对应的HTML代码!
	 */
	public static String getHtmlCode(String httpUrl) {
		httpUrl = StringUtil.nvl(httpUrl);
		String html = "";

		// An empty URL returns "" at once, with no connection and no timing.
		if (httpUrl.equals("")) {
			return html;
		} else {
			Date d = new Date();
			start = d.getTime();
		}

		HttpURLConnection huc = null;
		BufferedReader breader = null;
		try {
			URL url = new URL(httpUrl);// 取得资源对象
			huc = (HttpURLConnection) url.openConnection();// 生成连接对象
			// 设置用户代理
			huc.setRequestProperty("User-Agent", "Mozilla/4.0");
			huc.connect();

			InputStream ins = huc.getInputStream();// 读取输入流
			breader = new BufferedReader(new InputStreamReader(ins, "utf-8"));// 封装输入流is，并指定字符集
			while (true) {
				String current_line = breader.readLine(); // 读取一行
				if (current_line == null) { // 判断是否读完
					break;
				}
				// Every line gets "\n" appended, so CR LF endings become LF and non-empty output
				// ends with a newline.
				html += current_line + "\n";
			}
		} catch (Exception e) {
			// On failure, the lines read so far are still returned.
			Log.e(TAG, e.getMessage());
		} finally {
			// 关闭输入流并断开连接
			try {
				if (breader != null)
					breader.close();
			} catch (Exception e) {
			}
			if (huc != null)
				huc.disconnect();
			Date d1 = new Date();
			end = d1.getTime();
			ttime = end - start;
			// ttime is a difference of Date.getTime() values, so it is in milliseconds.
			Log.d(TAG, "执行时间:" + ttime + "毫秒");
		}

		return html;
	}

	/**
	 * @param url 传入链接地址集合
	 * @param filename 传入保存路径集合
	 * @param isOverWrite 是否完全重写
	 */
	public synchronized static void writeHtml(List<String> url, List<String> filename, boolean isOverWrite) {
		// URLs and filenames pair up by index. A null list or a size mismatch writes nothing.
		if (url == null || filename == null || url.size() != filename.size()) {
			return;
		} else {
			int i = 0, j = url.size();
			while (i < j) {
				// Both overloads lock the class, so this nested call re-enters the lock already
				// held.
				writeHtml(url.get(i), filename.get(i), isOverWrite);
				i++;
			}
		}
	}

	/**
	 * @param url 传入链接地址
	 * @param filename 传入保存路径
	 * @param isOverWrite 是否完全重写
	 */
	public synchronized static void writeHtml(String url, String filename, boolean isOverWrite) {
		File f;
		Writer writer = null;
		try {
			f = new File(filename);
			boolean isExist = f.exists();

			File p = f.getParentFile();
			if (p != null && !p.exists()) {
				p.mkdirs();
			}
			if (!isExist) {
				f.createNewFile();
			} else {
				if (isOverWrite) {
					f.delete();
					f.createNewFile();
				}
			}
			// Without isOverWrite the page is appended to what the file holds.
			writer = new OutputStreamWriter(new FileOutputStream(filename, !isOverWrite), "utf-8");// 实例化输出流，并指定编码
			// The output file is opened before the page is fetched, so a failed fetch leaves a new
			// or overwritten file empty.
			writer.write(getHtmlCode(url));// 写入HTML代码
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		} finally {
			try {
				writer.close();// 关闭输出流
			} catch (Exception e2) {
				Log.e(TAG, e2.getMessage());
			}
		}
	}

	// 测试main方法
	public static void main(String[] args) throws Exception {
		// 获取状态码
		String http_url = "http://localhost:4848/";
		URL url = new URL(http_url);
		HttpURLConnection huc = (HttpURLConnection) url.openConnection();// 生成连接对象
		
		int code = huc.getResponseCode();
		
		System.out.println(code);
	}

}
