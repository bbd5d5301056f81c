/*
 * Holds one received block of a shared file as a mutable bean: the file it belongs to, the block's
 * id, its byte count and the bytes themselves.
 */
package com.draritec.conference.domain;

/**
 * One received block of a shared file.
 */
public class BlockBean {
	private int fileId;
	private int blockId;
	/**
	 * Set on its own, so nothing here ties it to data.length.
	 */
	private int length;
	/**
	 * getData returns this same array rather than a copy.
	 */
	private byte[] data;

	public int getFileId() {
		return fileId;
	}
	public void setFileId(int fileId) {
		this.fileId = fileId;
	}
	public int getBlockId() {
		return blockId;
	}
	public void setBlockId(int blockId) {
		this.blockId = blockId;
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public byte[] getData() {
		return data;
	}
	public void setData(byte[] data) {
		this.data = data;
	}
}
