/*
 * Random-value helpers: digit and alphanumeric strings, temp files and directories named with such
 * strings, underscore-prefixed UUIDs, hex colour codes and a lottery-style draw. The string
 * helpers draw from Math.random, while the colour and lottery helpers use java.util.Random.
 */
package com.selradex.playfish.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class RandUtil {
	
	/**
	 * 获取随机数，不重复
	 * 
	 * @param len
	 *            1 - 10
	 */
	public static String randNumNoDumplicate(int len) {
		// An out-of-range len falls back to 6; at most 10 fits because there are only ten distinct
		// digits, and the inner loop redraws until an unused digit comes up.
		if (len < 1 || len > 10)
			len = 6;
		boolean[] numFlg = new boolean[10];
		StringBuffer buf = new StringBuffer();
		int tmp;
		for (int i = 0; i < len; i++) {
			do {
				// Math.round(random * 9) yields 0 to 9, but 0 and 9 come from half-width
				// intervals, so each is drawn half as often as 1 to 8.
				tmp = (int) Math.round(Math.random() * 9) % 10;
			} while (numFlg[tmp]);
			buf.append(tmp);
			numFlg[tmp] = true;
		}
		return buf.toString();
	}

	public static String randStr(int len) {
		if (len < 1 || len > 32)
			len = 6;
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < len; i++)
			buf.append(getRandomChar());
		return buf.toString();
	}

	public static String getRandomChar() {
		String ch;
		// rand is 0 or 3 with chance 1/6 each, and both go to the default branch, so digits,
		// uppercase and lowercase letters each get about one third of the draws.
		int rand = (int) Math.round(Math.random() * 3);
		switch (rand) {
		case 1:
			// 65 plus 0 to 25 gives 'A' to 'Z'; the next case adds 97 for 'a' to 'z'.
			ch = String.valueOf((char) (65 + Math.round(Math.random() * 25)));
			break;
		case 2:
			ch = String.valueOf((char) (97 + Math.round(Math.random() * 25)));
			break;
		default:
			ch = String.valueOf(Math.round(Math.random() * 9));
			break;
		}
		return ch;
	}

	/**
	 * 得到实际存在的可用的目录（临时文件）对象
	 */
	public static File randomTempDir() throws Exception {
		// deleteOnExit removes the directory at JVM exit only if it is empty by then.
		File tmp = new File(System.getProperty("java.io.tmpdir")
				+ File.separator + "oasetest" + File.separator + randStr(12));
		tmp.mkdirs();
		tmp.deleteOnExit();
		return tmp;
	}

	/**
	 * 得到实际存在的可用的临时文件对象
	 */
	public static File randomTempFile() throws Exception {
		File tmp = new File(System.getProperty("java.io.tmpdir")
				+ File.separator + "oase-" + randStr(6));
		tmp.createNewFile();
		tmp.deleteOnExit();
		return tmp;
	}

	public static String getUUID() {
		UUID uuid = UUID.randomUUID();
		return "_" + uuid.toString();
	}

	/**
	 * 返回固定的摘要字符串
	 */
	@Deprecated
	public static String getDigest() {
		return "d5e367b9d50b3ddf708ba50cba23ee95";
	}
	
	
	/**
	 * 获取十六进制的颜色代码
	 *
	 */
	public static String getRandColorCode(){ 
	
		String r,g,b;
		
		Random random = new Random();
		r = Integer.toHexString(random.nextInt(256)).toUpperCase();
		g = Integer.toHexString(random.nextInt(256)).toUpperCase();
		b = Integer.toHexString(random.nextInt(256)).toUpperCase();
		 
		// toHexString gives a single character for values 0 to 15, so padding keeps each channel
		// at two characters; for example, 10 becomes "A" and then "0A", giving six characters in
		// all.
		r = r.length()==1 ? "0" + r : r ;
		g = g.length()==1 ? "0" + g : g ;
		b = b.length()==1 ? "0" + b : b ;

		return r+g+b;
	}
	
	
	/**
	 * 取双色球
	 */
	public static List<Integer> getShuangse(){
		// Returns six distinct numbers from 1 to 33 in ascending order, then one number from 1 to
		// 16 that is not among them, seven in total.
		List<Integer> zong=new ArrayList<Integer>();
		List<Integer> hong=new ArrayList<Integer>();
		List<Integer> lan=new ArrayList<Integer>();
		
		for(int i=1;i<34;i++){
			hong.add(i);
		}
		Collections.shuffle(hong);
		switchData(hong);
		
		for(int i=0;i<6;i++){
			zong.add(hong.get(i));
		}
		
		Collections.sort(zong);
		
		for(int i=1;i<17;i++){
			lan.add(i);
		}
		
		Collections.shuffle(lan);
		switchData(lan);
	
		for(int i=0;i<lan.size();i++){
			if(!zong.contains(lan.get(i))){
				zong.add(lan.get(i));
				break;
			}
		}
		
		return zong;
		
	}
	
	private static void switchData(List<Integer> lst){
		if(lst==null || lst.size()==0){
			return;
		}
		
		// For 33 items dCont is 15, so the first 15 positions are each swapped with a random index
		// from 0 to 31.
		int dCont=lst.size()/2 -1;
		
		for(int i=0;i<dCont;i++){
			int index=new Random().nextInt(lst.size()-1);
			
			Integer temp=lst.get(i);

			Integer other=lst.get(index);
			
			lst.set(i, other);
			
			lst.set(index, temp);
			
		}
		
		
	}
}
