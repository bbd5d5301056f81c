package com.huawei.rcs.message;

import android.net.Uri;

/**
 * File transfer uri of the joyn provider: the file_share table seen through
 * JoynMessageProvider's authority.
 */
public final class FileTransferDao {
    public static final Uri fileTransferUri = Uri.withAppendedPath(MessageUris.baseUri, "filetransfer");
}
