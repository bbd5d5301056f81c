/*
 * Saves the typed address in encrypted form to ROOT_DIR/caas_info, where readSavedEmail reads it
 * back. It then passes the plain address to LogMailer.setRecipient and finishes the activity on
 * success. An IOException is logged and leaves the page open.
 */
package com.huawei.debug;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.core.RcsConfig;
import com.huawei.sci.SciSys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class SaveEmailClickListener implements View.OnClickListener {
	private final EditText input;
	final LogEmailPage page;
	SaveEmailClickListener(LogEmailPage page, EditText input) {
		this.page = page;
		this.input = input;
	}
	@Override
	public final void onClick(View v) {
		OutputStream out = null;
		boolean saved = false;
		try {
			File file = new File(RcsConfig.ROOT_DIR + "/caas_info");
			if (!file.exists()) {
				// mkdirs also returns false when the directory already exists, so this only logs;
				// a real failure surfaces as an IOException from createNewFile or the stream.
				boolean mkdirSuccess = file.getParentFile().mkdirs();
				if (!mkdirSuccess) {
					Log.i("DEBUG", "save config mkdirs.");
				}
				file.createNewFile();
			}
			String content = this.input.getText().toString();
			content = "E=" + SciSys.encryptData(content);
			// FileOutputStream without append replaces any earlier address in the file.
			out = new FileOutputStream(file);
			out.write(content.getBytes(), 0, content.length());
			out.flush();
			LogMailer.setRecipient(this.input.getText().toString());
			saved = true;
		} catch (IOException e) {
			Log.e("DEBUG", "save config failed.", e);
		} finally {
			if (out != null) {
				try {
					out.close();
                } catch (IOException e) {
                }
            }
			// The activity finishes in finally, only after a successful save.
			if (saved) {
				this.page.activity.finish();
			}
        }
    }
}
