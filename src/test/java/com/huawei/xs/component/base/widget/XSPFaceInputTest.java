/*
 * Drives the face picker bound to an EditText: clicking cells of its first grid inserts face keys
 * at the cursor, its last cell deletes, and FaceManager.parse turns keys back into ImageSpans.
 */
package com.huawei.xs.component.base.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.GridView;

import com.huawei.xs.component.base.util.FaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XSPFaceInputTest {

    @Test
    public void pickedFacesGoIntoTheEditorAndShowAsPictures() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editor = new EditText(activity);
        XSPFaceInput input = new XSPFaceInput(activity);
        input.bindEditText(editor);
        editor.setText("hi");
        // The cursor sits after "hi" at index 2, so picked keys are appended there.
        editor.setSelection(2);

        GridView firstPage = input.faceGrids[0];
        FaceManager faces = FaceManager.getInstance(activity);
        String first = faces.getFaceKey(0);
        String second = faces.getFaceKey(1);
        // Positions 0 and 1 of the first page are expected to insert the keys FaceManager returns
        // for indices 0 and 1.
        firstPage.performItemClick(null, 0, 0);
        firstPage.performItemClick(null, 1, 1);
        assertEquals("hi" + first + second, editor.getText().toString());

        // The last cell deletes a whole face key, then single characters.
        firstPage.performItemClick(null, 17, 17);
        assertEquals("hi" + first, editor.getText().toString());

        // The parsed text is "hi", the first key, " and ", then the first key again: two keys, so
        // two spans, the earlier starting at index 2 just after "hi".
        CharSequence shown = faces.parse(editor.getText().toString() + " and " + first, 0);
        ImageSpan[] spans = ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        Spanned spanned = (Spanned) shown;
        assertEquals(2, Math.min(spanned.getSpanStart(spans[0]), spanned.getSpanStart(spans[1])));
    }
}
