/*
 * Loads /assets/url.properties from the classpath once, when the class is initialized, then
 * answers key lookups from that table. A missing key returns null. If loading fails with
 * IOException, the table stays empty and every lookup returns null.
 */
package com.draritec.conference.util;

import java.io.IOException;
import java.util.Properties;

/**
 * 
 * 属性文件加载类
 *
 */
public class PropUtil {
	private static Properties prop = new Properties();

	static {
		try {
			prop.load(PropUtil.class.getResourceAsStream("/assets/url.properties"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获得名为key的属性值
	 * 
	 * @param key
	 * @return
	 */
	public static String getString(String key) {
		return (String) prop.getProperty(key);
	}
}
