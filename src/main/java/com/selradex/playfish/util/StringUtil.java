/*
 * Turns any object into its trimmed string form, with null becoming an empty string.
 */
package com.selradex.playfish.util;

public class StringUtil {

	public  static String nvl(Object obj){
		if(obj==null){
			return "";
		}else{
			return obj.toString().trim();
		}
	} 
}
