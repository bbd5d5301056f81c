/*
 * Holds the stored attributes of one file transfer (ids, names, paths, MIME type, hash, size,
 * mode, state, direction, error code) with plain getters and setters; the fields are protected so
 * subclasses can set them directly. The outgoing flag has no field of its own: it is kept in
 * state, so setOutgoing overwrites state and isOutgoing reads it back. setThreadId likewise writes
 * conversationId.
 */
package com.huawei.rcs.message;

import android.content.Context;

public class FileTransferInfo {
  protected long id;
  protected long conversationId;
  protected String fileName;
  protected int mode;
  protected int state;
  protected int direction;
  protected String filePath;
  protected String thumbnailPath;
  protected String previewPath;
  protected String mimeType;
  protected String displayName;
  protected String sha1;
  protected boolean saved;
  protected long fileSize;
  protected int errorCode;
  protected Context context;

  /**
   * Starts with mode 0 and errorCode -1, and every other field at its Java default; -1 is what
   * getErrorCode returns until setErrorCode runs.
   */
  protected FileTransferInfo(Context ctx)
  {
    this.mode = 0;
    this.errorCode = -1;
    this.context = ctx;
  }

  public final long getId() {
      return this.id;
  }

  public final String getFileName() {
    return this.fileName;
  }

  /**
   * True only when state is exactly 1; any other state value, including one a subclass writes,
   * reads as incoming.
   */
  public final boolean isOutgoing() {
    return this.state == 1;
  }

  public final int getErrorCode() {
    return this.errorCode;
  }

  public final int getMode() {
      return this.mode;
  }

  public final String getFilePath()
  {
    return this.filePath;
  }

  public final long getConversationId() {
    return this.conversationId;
  }

  public String getMimeType() {
    return this.mimeType;
  }
  public final int getState() {
	    return this.state;
	  }

  public final void setId(long id) {
    this.id = id;
  }
  public final void setConversationId(long conversationId) {
    this.conversationId = conversationId;
  }

  public final void setFileName(String name) {
    this.fileName = name;
  }
  public final void setFileSize(long size) {
    this.fileSize = size;
  }
  /**
   * Writes 1 or 0 into state, replacing whatever state value was there.
   */
  public final void setOutgoing(boolean outgoing) {
    this.state = (outgoing ? 1 : 0);
  }
  public final void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }
  public final void setMode(int mode) {
    this.mode = mode;
  }

  public final void setFilePath(String path)
  {
    this.filePath = path;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public void setThumbnailPath(String path) {
    this.thumbnailPath = path;
  }

  public String getThumbnailPath() {
    return this.thumbnailPath;
  }

  public final void setPreviewPath(String previewPath) {
    this.previewPath = previewPath;
  }

  public final String getPreviewPath() {
    return this.previewPath;
  }

  public final void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public final String getDisplayName() {
    return this.displayName;
  }

  public final void setSha1(String sha1) {
    this.sha1 = sha1;
  }

  public final String getSha1() {
    return this.sha1;
  }

  public final boolean isSaved() {
    return this.saved;
  }

  public final void setSaved(boolean saved) {
    this.saved = saved;
  }

  public int getDirection() {
    return this.direction;
  }
  /**
   * Stored independently of the outgoing flag held in state.
   */
  public void setDirection(int direction) {
    this.direction = direction;
  }

/**
 * Another name for setConversationId: both assign conversationId.
 */
public final void setThreadId(long id) {
     this.conversationId = id;
  }

}
