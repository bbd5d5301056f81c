/*
 * Shows a paged grid of drawables from FaceManager with one indicator image per page, and
 * optionally enforces a length limit on a bound EditText. The constructor builds the pages:
 * six-column grids of 18 cells, filled in order from FaceManager and attached to a ViewPager whose
 * page changes move the highlighted indicator. bindEditText attaches a watcher that, once
 * maxInputLength is set, trims overflowing text, shows a toast and schedules pendingRunnable on
 * handler to hide the keyboard one second later.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.FaceManager;

import java.util.ArrayList;

public class XSPFaceInput extends LinearLayout
{
  private Context context;
  FaceManager faceManager;
  GridView[] faceGrids = null;
  ImageView[] pageIndicators;
  EditText inputEditText;
  /**
   * A negative value, including the default -1, disables the length check.
   */
  int maxInputLength = -1;
  /**
   * Created with the constructing thread's Looper; used only to delay pendingRunnable.
   */
  Handler handler = new Handler();
  private TextWatcher textWatcher = new TextWatcher()
  {
    public void afterTextChanged(Editable editable)
    {
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
      Log.d("FaceInput.onTextChanged In", "XSPFaceInput.onTextChanged().");
      // The check fires at length equal to the limit too, so reaching exactly the limit already
      // shows the toast even though nothing is deleted.
      if ((XSPFaceInput.this.maxInputLength >= 0) && (text.length() >= XSPFaceInput.this.maxInputLength))
      {
        Log.d("FaceInput.onTextChanged Start", "XSPFaceInput.onTextChanged().");
        Toast toast = Toast.makeText(XSPFaceInput.this.context, XSPFaceInput.this.context.getString(2131296395, new Object[] { Integer.valueOf(XSPFaceInput.this.maxInputLength) }), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Removes everything past the limit: with a limit of 10 and 12 characters, characters 10
        // and 11 are deleted, and the cursor is then moved to the new end.
        XSPFaceInput.this.inputEditText.getText().delete(XSPFaceInput.this.maxInputLength, text.length());
        XSPFaceInput.this.inputEditText.setSelection(XSPFaceInput.this.inputEditText.getText().length());
        // Removing first keeps only one hide pending, so repeated overflows push it to 1000 ms
        // after the latest one.
        XSPFaceInput.this.handler.removeCallbacks(XSPFaceInput.this.pendingRunnable);
        XSPFaceInput.this.handler.postDelayed(XSPFaceInput.this.pendingRunnable, 1000L);
      }
    }
  };
  /**
   * Hides the keyboard for inputEditText, so it depends on bindEditText having been called before
   * any overflow schedules it.
   */
  Runnable pendingRunnable = new Runnable()
  {
    public void run()
    {
      ((InputMethodManager)XSPFaceInput.this.context.getSystemService("input_method")).hideSoftInputFromWindow(XSPFaceInput.this.inputEditText.getWindowToken(), 0);
    }
  };

  public XSPFaceInput(Context context)
  {
    this(context, null);
  }

  public XSPFaceInput(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
    this.context = context;
    this.faceManager = FaceManager.getInstance(this.context);
    initFacePages();
  }

  /**
   * Page count rounds up: 40 faces give 40 / 17 = 2 with remainder 6, so 3 pages, the last
   * starting at index 34.
   */
  private void initFacePages()
  {
    LayoutInflater inflater = LayoutInflater.from(this.context);
    View view = inflater.inflate(LayoutResources.messaging_xsp_002_face_input, this, true);
    int faceCount = this.faceManager.getFaceCount();
    // 17 faces per page, the last cell of each page holds the extra drawable
    int pageCount = faceCount / 17;
    if (faceCount % 17 > 0)
      pageCount++;
    this.faceGrids = new GridView[pageCount];
    this.pageIndicators = new ImageView[pageCount];
    Drawable drawable = this.faceManager.getDeleteDrawable();
    LinearLayout indicatorLayout = (LinearLayout)view.findViewById(ResourceIds.face_page_num_layout);
    int childCount = indicatorLayout.getChildCount();
    // Pages are also limited by the number of indicator images in the layout; any page beyond that
    // has no grid built and its array slots stay null.
    for (int page = 0; (page < pageCount) && (page < childCount); page++)
    {
      this.faceGrids[page] = ((GridView)inflater.inflate(LayoutResources.messaging_xsp_002_face_gridview, null));
      this.faceGrids[page].setNumColumns(6);
      int start = page * 17;
      ArrayList faces = this.faceManager.getFaces(start, start + 17);
      // A short page is padded with nulls to 17 before the extra drawable is appended: 6 faces get
      // 11 nulls, giving 18 cells, which is three full rows of six.
      for (int size = faces.size(); size < 17; size++)
        faces.add(null);
      faces.add(drawable);
      FaceGridAdapter adapter = new FaceGridAdapter(this, this.context, faces);
      this.faceGrids[page].setAdapter(adapter);
      this.faceGrids[page].setOnItemClickListener(new FaceItemClickListener(this, page));
      this.pageIndicators[page] = ((ImageView)indicatorLayout.getChildAt(page));
      this.pageIndicators[page].setVisibility(View.VISIBLE);
    }
    ViewPager viewPager = (ViewPager)view.findViewById(ResourceIds.addFaceView);
    viewPager.setAdapter(new FacePagerAdapter(this));
    viewPager.setCurrentItem(0);
    // Level 2 marks the current page's indicator and level 1 the others, as the page change
    // listener below applies.
    this.pageIndicators[0].getDrawable().setLevel(2);
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
      public void onPageScrollStateChanged(int state)
      {
      }

      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {
      }

      public void onPageSelected(int position)
      {
        // Every indicator is reset before the selected one is raised, so exactly one stays
        // highlighted.
        for (int i = 0; i < XSPFaceInput.this.pageIndicators.length; i++)
          XSPFaceInput.this.pageIndicators[i].getDrawable().setLevel(1);
        XSPFaceInput.this.pageIndicators[position].getDrawable().setLevel(2);
      }
    });
  }

  /**
   * Returns this for chaining. The watcher is added without being removed from any EditText bound
   * earlier, so rebinding leaves the old field limited too.
   */
  public final XSPFaceInput bindEditText(EditText editText)
  {
    this.inputEditText = editText;
    this.inputEditText.addTextChangedListener(this.textWatcher);
    return this;
  }

  /**
   * Takes effect at the next text change; text already in the field is not trimmed until then.
   */
  public void setMaxInputLength(int maxInputLength)
  {
    this.maxInputLength = maxInputLength;
  }
}
