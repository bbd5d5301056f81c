package com.huawei.xs.component.base.widget;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * A cell of one face page: a face puts its key at the cursor of the bound editor, the last cell
 * (delete) removes the face key or the character before the cursor. Empty cells do nothing, and
 * nothing happens while no editor is bound.
 */
final class FaceItemClickListener implements AdapterView.OnItemClickListener {

    final XSPFaceInput faceInput;

    final int page;

    FaceItemClickListener(XSPFaceInput faceInput, int page) {
        this.faceInput = faceInput;
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EditText editText = faceInput.inputEditText;
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int cursor = Math.max(editText.getSelectionStart(), 0);
        if (position == 17) {
            if (cursor > 0) {
                int keyLength = faceInput.faceManager.lengthOfKeyAtEnd(text.subSequence(0, cursor));
                text.delete(cursor - Math.max(keyLength, 1), cursor);
            }
            return;
        }
        String key = faceInput.faceManager.getFaceKey(page * 17 + position);
        if (key != null) {
            text.insert(cursor, key);
        }
    }
}
