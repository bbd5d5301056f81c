/*
 * Exposes the native document and whiteboard calls as static methods. The class loads the shared
 * "Jni" library when it is first used. The calls fall into groups: sharing, switching and closing
 * documents; adding pages and boards; drawing shape annotations; and removing annotations. Most
 * switch calls have a BySelf twin, and each annotation call has a WB twin with the same
 * parameters.
 */
package com.draritec.conference.jni;

/**
 * Native entry points of document sharing, whiteboards and annotations. Methods ending in WB act
 * on a whiteboard page.
 */
public class DocJni {
	static{
		// Runs once, when the class is initialized, before any native method can bind. A missing
		// library throws UnsatisfiedLinkError there.
		System.loadLibrary("Jni");
	}

	public static native int shareDoc(String docName, int docType);

	public static native boolean switchDoc(int docId);

	public static native boolean switchDocBySelf(int docId);

	public static native boolean closeDoc(int docId, int flag);

	public static native int newPage(int docId, int width, int height, byte[] data, int length);

	public static native boolean switchPage(int docId, int pageId);

	public static native boolean switchPageBySelf(int docId, int pageId);

	public static native int newBoard(int docId, int width, int height, int background);

	public static native boolean closeBoard(int docId, int boardId);

	public static native boolean switchBoard(int docId, int boardId);

	public static native boolean switchBoardBySelf(int docId, int boardId);

	/**
	 * Every shape call takes the target docId and pageId, style ints and a flat float array of
	 * coordinates.
	 */
	public static native int createLineAnnt(int docId, int pageId, int color, int lineWidth, int lineType, float[] points);

	public static native int createLineAnntWB(int docId, int pageId, int color, int lineWidth, int lineType, float[] points);

	public static native int createPolyLineAnnt(int docId, int pageId, int color, int lineWidth, int fillType, float[] points);

	public static native int createPolyLineAnntWB(int docId, int pageId, int color, int lineWidth, int fillType, float[] points);

	public static native int createRectAnnt(int docId, int pageId, int color, int lineWidth, int fillType, float[] points);

	public static native int createRectAnntWB(int docId, int pageId, int color, int lineWidth, int fillType, float[] points);

	public static native int createEllipseAnnt(int docId, int pageId, int color, int lineWidth, int fillType, float[] points);

	public static native int createEllipseAnntWB(int docId, int pageId, int color, int lineWidth, int fillType, float[] points);

	/**
	 * A removal can target one object id, every annotation of one user, or all annotations of a
	 * page.
	 */
	public static native boolean removeAntByObjectId(int docId, int pageId, int objectId);

	public static native boolean removeAntByObjectIdWB(int docId, int pageId, int objectId);

	public static native boolean removeAntByUserId(int docId, int pageId, int userId);

	public static native boolean removeAntByUserIdWB(int docId, int pageId, int userId);

	public static native boolean removeAllAnt(int docId, int pageId);

	public static native boolean removeAllAntWB(int docId, int pageId);
}
