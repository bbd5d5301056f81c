/*
 * Keeps a lazily created shared instance whose three board methods do nothing and always return
 * false.
 */
package com.draritec.conference.service;

public class WhiteBoardService {
	private static WhiteBoardService instance;

	public static WhiteBoardService getInstance() {
		if (instance == null) {
			instance = new WhiteBoardService();
		}

		return instance;
	}

	public boolean openBoard(int boardId) {
		return false;
	}

	public boolean closeBoard(int boardId) {
		return false;
	}

	public boolean showBoard(int boardId) {
		return false;
	}

}
