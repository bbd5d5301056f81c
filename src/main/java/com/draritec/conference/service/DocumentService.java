/*
 * Wraps the native document library (DocJni) as a single shared instance that shares documents,
 * pages and boards, switches between them, and creates or removes annotations. Most methods log
 * their arguments and pass them straight to one DocJni call, returning its id or success flag
 * unchanged. The annotation senders first flatten their Point arrays into an interleaved float
 * array with toFloatArray. Each plain method has a matching WB-suffixed twin that calls the
 * WB-suffixed native entry point with the same arguments. The class keeps no state of its own
 * beyond the lazily created instance.
 */
package com.draritec.conference.service;

import android.util.Log;

import com.draritec.conference.domain.Point;
import com.draritec.conference.jni.DocJni;

public class DocumentService {

	/**
	 * Created by the first getInstance call and returned by every later one.
	 */
	private static DocumentService instance;

	private static final String tag = DocumentService.class.getSimpleName();

	public static DocumentService getInstance() {
		// The assignment and the return happen in one expression, so the first caller gets the new
		// object straight away.
		if (instance == null)
			return instance = new DocumentService();

		return instance;
	}

	/**
	 * @param docName
	 *            要共享的文档的路径名
	 */
	public int shareDoc(String docName, int docType) {
		// The id comes from the native layer as is; this method adds no check or mapping.
		int docid = DocJni.shareDoc(docName, docType);
		return docid;
	}

	/**
	 * Switches to a document in the document list.
	 */
	public boolean switchDoc(int docId) {
		Log.i(tag, "switchDoc docId:" + docId);
		return DocJni.switchDoc(docId);
	}

	public boolean switchDocBySelf(int docId) {
		Log.i(tag, "switchDocbyself docId:" + docId);
		return DocJni.switchDocBySelf(docId);
	}

	public boolean closeDoc(int docId) {
		// The second native argument is always a fixed 0, and callers of closeDoc cannot change
		// it.
		return DocJni.closeDoc(docId, 0);
	}

	public int sharePage(int docId, int pagewidth, int pageHeight,
			byte[] pageData, int dataLength) {

		Log.i(tag, " docId:" + docId + " pagewidth:" + pagewidth
				+ " pageHeight:" + pageHeight + " dataLength:" + dataLength);
		// dataLength is forwarded as given and is never compared with pageData.length, so the
		// caller must keep the two consistent.
		int pageId = DocJni.newPage(docId, pagewidth, pageHeight, pageData,
				dataLength);
		return pageId;
	}

	public boolean switchPage(int docId, int pageId) {
		Log.i(tag, "switchpage docId:" + docId + " pageId:" + pageId);
		return DocJni.switchPage(docId, pageId);

	}

	public boolean switchPageBySelf(int docId, int pageId) {
		Log.i(tag, "switchpagebyself docId:" + docId + " pageId:" + pageId);
		return DocJni.switchPageBySelf(docId, pageId);
	}

	public int shareBoard(int docId, int backGroundwidiht,
			int backGroundHeight, int background) {
		// Returns the native result unchanged, in the same way that sharePage returns its page id.
		return DocJni.newBoard(docId, backGroundwidiht, backGroundHeight,
				background);
	}

	public boolean closeBoard(int docId, int boardId) {
		return DocJni.closeBoard(docId, boardId);
	}

	public boolean switchBoard(int docId, int boardId) {
		return DocJni.switchBoard(docId, boardId);
	}

	public boolean switchBoardBySelf(int docId, int boardId) {
		return DocJni.switchBoardBySelf(docId, boardId);
	}

	/**
	 * Send a line annotation.
	 */
	public int sendLineAnnt(int docId, int pageId, int color, int lineWidth,
			int lineType, Point[] points) {

		Log.i(tag, "sendLineAnnt: " + "docId:" + docId + " pageId:" + pageId
				+ " color:" + color + " linewidth:" + lineWidth + " linetype"
				+ lineType);

		// Converts the points to x, y pairs because the native call takes flat floats and not
		// Point objects.
		float[] pointsFloat = toFloatArray(points);

		// Writes every flattened coordinate to standard output, one per line, before the native
		// call. Of the senders, only this method does that.
		for (int i = 0; i < pointsFloat.length; ++i) {
			System.out.println(pointsFloat[i]);
		}

		return DocJni.createLineAnnt(docId, pageId, color, lineWidth, lineType,
				pointsFloat);

	}

	public int sendLineAnntWB(int docId, int pageId, int color, int lineWidth,
			int lineType, Point[] points) {

		Log.i(tag, "sendLineAnntWB: " + "docId:" + docId + " pageId:" + pageId
				+ " color:" + color + " linewidth:" + lineWidth + " linetype"
				+ lineType);
		// Follows the same steps as sendLineAnnt, without the printing, but calls the WB-suffixed
		// native method.
		float[] pointsFloat = toFloatArray(points);
		return DocJni.createLineAnntWB(docId, pageId, color, lineWidth,
				lineType, pointsFloat);

	}

	public int sendPolyAnnt(int docId, int pageId, int color, int lineWidth,
			int fillType, Point[] points) {

		Log.i(tag, "sendPolyAnnt: " + "docId:" + docId + " pageId:" + pageId
				+ " color:" + color + " linewidth:" + lineWidth + " filltype"
				+ fillType);

		float[] pointsFloat = toFloatArray(points);
		// fillType is passed in the slot where the line senders pass lineType.
		return DocJni.createPolyLineAnnt(docId, pageId, color, lineWidth,
				fillType, pointsFloat);

	}

	public int sendPolyAnntWB(int docId, int pageId, int color, int lineWidth,
			int fillType, Point[] points) {

		Log.i(tag, "sendPolyAnntWB: " + "docId:" + docId + " pageId:" + pageId
				+ " color:" + color + " linewidth:" + lineWidth + " filltype"
				+ fillType);
		float[] pointsFloat = toFloatArray(points);
		return DocJni.createPolyLineAnntWB(docId, pageId, color, lineWidth,
				fillType, pointsFloat);

	}

	public int sendRectAnnt(int docId, int pageId, int color, int lineWidth,
			int fillType, Point[] points) {

		Log.i(tag, "sendRectAnnt: " + "docId:" + docId + " pageId:" + pageId
				+ " color:" + color + " linewidth:" + lineWidth + " filltype"
				+ fillType);
		float[] pointsFloat = toFloatArray(points);

		// Like the other shape senders, this passes only the flattened points, so the number of
		// points needed for a rectangle is left to the native side.
		return DocJni.createRectAnnt(docId, pageId, color, lineWidth, fillType,
				pointsFloat);
	}

	public int sendRectAnntWB(int docId, int pageId, int color, int lineWidth,
			int fillType, Point[] points) {

		Log.i(tag, "sendRectAnntWB: " + "docId:" + docId + " pageId:" + pageId
				+ " color:" + color + " linewidth:" + lineWidth + " filltype"
				+ fillType);
		float[] pointsFloat = toFloatArray(points);

		return DocJni.createRectAnntWB(docId, pageId, color, lineWidth,
				fillType, pointsFloat);
	}

	public int sendEllipseAnnt(int docId, int pageId, int color, int lineWidth,
			int fillType, Point[] points) {

		Log.i(tag, "sendEllipseAnnt: " + "docId:" + docId + " pageId:" + pageId
				+ " color:" + color + " linewidth:" + lineWidth + " filltype"
				+ fillType);
		float[] pointsFloat = toFloatArray(points);

		return DocJni.createEllipseAnnt(docId, pageId, color, lineWidth,
				fillType, pointsFloat);
	}

	public int sendEllipseAnntWB(int docId, int pageId, int color,
			int lineWidth, int fillType, Point[] points) {

		Log.i(tag, "sendEllipseAnntWB: " + "docId:" + docId + " pageId:"
				+ pageId + " color:" + color + " linewidth:" + lineWidth
				+ " filltype" + fillType);
		float[] pointsFloat = toFloatArray(points);

		return DocJni.createEllipseAnntWB(docId, pageId, color, lineWidth,
				fillType, pointsFloat);
	}

	public boolean removeAnntByObjectId(int docid, int pageId, int objectId) {
		Log.i(tag, "removeAnntByObjectId");
		// Unlike the removal by user id, this log line records no ids.
		return DocJni.removeAntByObjectId(docid, pageId, objectId);
	}

	public boolean removeAnntByObjectIdWB(int docId, int pageId, int objectId) {
		Log.i(tag, "removeAnntByObjectIdWB");
		return DocJni.removeAntByObjectIdWB(docId, pageId, objectId);
	}

	public boolean removeAnntByUserId(int docId, int pageId, int userId) {
		Log.i(tag, "removeAnntByUserId docId:" + docId + " pageId:" + pageId
				+ " userId:" + userId);
		return DocJni.removeAntByUserId(docId, pageId, userId);
	}

	public boolean removeAnntByUserIdWB(int docId, int pageId, int userId) {
		Log.i(tag, "removeAnntByUserIdWB　docId:" + docId + " pageId:" + pageId
				+ " userId:" + userId);
		return DocJni.removeAntByUserIdWB(docId, pageId, userId);
	}

	public boolean removeAllAnnt(int docId, int pageId) {

		Log.i(tag, "removeAllAnnt docId:" + docId + " pageId:" + pageId);
		// Removes the annotations of a whole page in one native call, with no per-object or
		// per-user filter.
		return DocJni.removeAllAnt(docId, pageId);
	}

	public boolean removeAllAnntWB(int docId, int pageId) {
		Log.i(tag, "removeAllAnntWB docId:" + docId + " pageId:" + pageId);
		return DocJni.removeAllAntWB(docId, pageId);
	}

	// Flattens the points into an x, y, x, y, ... array.
	private float[] toFloatArray(Point points[]) {
		// Each point takes two slots. An empty array gives an empty result, and a null array
		// throws NullPointerException at this line.
		float[] pointsFloat = new float[points.length * 2];
		for (int i = 0; i < pointsFloat.length; ++i) {
			// Only even indices do the work, writing x at i and y at i+1. For example, (1,2),(3,4)
			// gives [1,2,3,4].
			if (i % 2 == 0) {
				pointsFloat[i] = points[i / 2].getX();
				pointsFloat[i + 1] = points[i / 2].getY();
			}
		}
		return pointsFloat;
	}
}
