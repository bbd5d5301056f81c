/*
 * Builds a page where the user edits the address that logs are mailed to, prefilled from a file
 * under RcsConfig.ROOT_DIR, with one button to save it and one to clear the log directory.
 * SaveEmailClickListener and ClearLogClickListener do that work. Clearing always finishes the
 * activity, and saving finishes it only on success.
 */
package com.huawei.debug;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.log2.UpLogApi;
import com.huawei.sci.SciSys;

import java.io.File;
import java.io.FileInputStream;

public final class LogEmailPage extends DebugPage {

	@Override
	public final void attach(Activity activity) {
		super.attach(activity);

		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		LinearLayout page_linearLayout = new LinearLayout(activity);
		page_linearLayout.setOrientation(LinearLayout.VERTICAL);
		this.activity.setContentView(page_linearLayout, ll);

		// The ScrollView fills the page, and the form inside it wraps its content, so a form
		// taller than the screen scrolls.
		final ScrollView scrollView = new ScrollView(activity);
		scrollView.setLayoutParams(ll);
		page_linearLayout.addView(scrollView);

		LinearLayout.LayoutParams fillWrapParamsFill = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout content_linearLayout = new LinearLayout(activity);
		content_linearLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(content_linearLayout, fillWrapParamsFill);

		// title
		TextView title = new TextView(activity);
		title.setText(" ");
		content_linearLayout.addView(title, fillWrapParamsFill);

		TextView label = new TextView(activity);
		label.setText("Please set EMail (we will send the Log to you) : ");
		label.setTextColor(Color.BLACK);
		content_linearLayout.addView(label, fillWrapParamsFill);

		final EditText input = new EditText(activity);
		input.setHeight(90);
		// A null from readSavedEmail, when the file is missing or unreadable, leaves the field
		// empty.
		input.setText(readSavedEmail());
		content_linearLayout.addView(input, fillWrapParamsFill);

		Button save_button = new Button(activity);
		save_button.setText("Save Email");
		save_button.setHeight(90);
		content_linearLayout.addView(save_button, fillWrapParamsFill);

		// The listener keeps the EditText and reads its text when clicked, not now.
		save_button.setOnClickListener(new SaveEmailClickListener(this, input));

		Button clear_button = new Button(activity);
		clear_button.setText("Clear Log");
		clear_button.setHeight(90);
		content_linearLayout.addView(clear_button, fillWrapParamsFill);

		clear_button.setOnClickListener(new ClearLogClickListener(this));
	}

	@Override
	public final void detach() {
		super.detach();
	}

	/**
	 * Returns the stored address, or null if the file is missing or any step throws.
	 */
	public static String readSavedEmail() {
		String email = null;
		FileInputStream fileInput = null;
		try {
			// Reads the whole of ROOT_DIR/caas_info into one string using the platform default
			// charset.
			fileInput = new FileInputStream(new StringBuilder(
					String.valueOf(RcsConfig.ROOT_DIR)).append("/caas_info")
					.toString());
			byte[] srcB = new byte[fileInput.available()];
			fileInput.read(srcB);
			email = new String(srcB);
			// Config save the email with encrypt.
			if (email.startsWith("E=")) {
				// Strips the two-character "E=" prefix written by SaveEmailClickListener before
				// decrypting; text without that prefix is returned exactly as stored.
				email = SciSys.decryptData(email.substring(2));
			}
			fileInput.close();
		} catch (Exception e) {
			return null;
		} finally {
			if (fileInput != null) {
				try {
					fileInput.close();
				} catch (Exception e) {
				}
			}
		}
		return email;
	}

	/**
	 * Deletes a file, or a directory after all of its contents, depth first. It returns false at
	 * the first child that fails, which leaves that directory and its remaining entries in place,
	 * since a directory can only be deleted once it is empty.
	 */
	private static boolean deleteRecursively(File file) {
		boolean result = false;

		if (file.isDirectory()) {
			String[] children = file.list();
			for (int i = 0; i < children.length; i++) {
				if (!deleteRecursively(new File(file, children[i]))) {
					return result;
				}
			}
		}
		result = file.delete();

		return result;
	}

	// Deletes everything inside the log directory, stopping at the first failure.
	static boolean clearLogs() {
		// Only the entries are removed and the log directory itself stays. A missing path or a
		// plain file returns true with nothing deleted.
		File file = new File(UpLogApi.getLogDir());
		if (file.isDirectory()) {
			String[] children = file.list();
			for (int i = 0; i < children.length; i++) {
				if (!deleteRecursively(new File(file, children[i]))) {
					return false;
				}
			}
		}
		return true;
	}
}
