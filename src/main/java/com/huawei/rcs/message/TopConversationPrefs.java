/*
 * Stores pinned conversation keys, a weight counter and the current username in the preference
 * file opened through SharedPrefs.open.
 */
package com.huawei.rcs.message;

public final class TopConversationPrefs extends SharedPrefs{
	
	/**
	 * Each pin slot gets its own key; for example, index 3 is stored under "TOP_CONVERSATION3".
	 */
	public static void setTopConversation(int index, String key) {
		saveString("TOP_CONVERSATION" + index,key);
	}
	
	public static String getTopConversation(int index) {
		return getString("TOP_CONVERSATION" + index,null);
	}
	
	public static void setTopConversationWeight(int index) {
		if (editor != null) {
            editor.putInt("TOP_CONVERSATION_weight",index);
            editor.commit();
        }
	}
	
	/**
	 * Falls back to 1 both before open and when no weight has been saved yet.
	 */
	public static int getTopConversationWeight() {
		if (preferences != null) {
        	return preferences.getInt("TOP_CONVERSATION_weight",1);
        } else {
        	return 1;
        }
	}
	
	public static String getCurrentUsername() {
        return getString("CURRENT_USERNAME",null);   
    }
	
	 public static void setCurrentUsername(String username) {
	        saveString("CURRENT_USERNAME",username);
	 }

	
}
