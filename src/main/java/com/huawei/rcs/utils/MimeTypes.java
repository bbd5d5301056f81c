package com.huawei.rcs.utils;

/**
 * Guesses a MIME type from a file name's extension.
 */

public class MimeTypes {
    static final String TAG = MimeTypes.class.getSimpleName();

	public static String getMimeType(String path) {
		String extension;
		String type = "*/*";
		if (path == null)
			return type;

		path = path.toLowerCase();
		// Without a dot, the whole lowercased path is taken as the extension.
		extension = path.substring(path.lastIndexOf(".") + 1);

		// The rules run in order, and a later match overwrites an earlier one. Only a whole
		// list entry matches; a fragment such as "av" does not.
		if ("|mp3|wma|wav|ogg|amr|".contains("|" + extension + "|"))
			type = "audio/*";

			if("|txt|xml|java|html|htm|sh|log|h|c|cpp|".contains("|" + extension + "|"))
			    type = "text/*";

			    if(path.endsWith(".pdf"))
				type = "application/pdf";

				if(path.endsWith(".zip"))
				    type = "application/zip";

				if ("|png|jpg|jpeg|bmp|gif|".contains("|" + extension + "|"))
				    type = "image/*";

				if("|3gp|avi|mp4|mpeg|asf|wmv|".contains("|" + extension + "|"))
				    type = "video/*";

				    if (path.endsWith(".doc"))
					type = "application/msword";

					if("|ppt|pps|".contains("|" + extension + "|"))
					    type = "application/vnd.ms-powerpoint";

					    return type;
	}

}
