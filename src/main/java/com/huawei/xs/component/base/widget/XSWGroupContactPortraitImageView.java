/*
 * Shows a group's picture as one, two, three or four member bitmaps and chooses the layout from
 * the list size. setBitmapList first hides every image slot, then fills and shows only the slots
 * that count needs. A null entry gets a default contact head, and a null or empty list gets a
 * randomly chosen frame image in the single slot. Both full constructors inflate the same layout
 * into this view and look up the eight slots; the one-argument constructor chains to the
 * two-argument one.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.util.FrameBitmapHolder;

import java.util.List;
import java.util.Random;

/**
 * Display the group chat portrait of different based on the number of group members portrait.
 */
public class XSWGroupContactPortraitImageView extends RelativeLayout {
    /**
     * Eight slots from the inflated layout. Each list size shows its own subset: one slot for a
     * single member, two for two members, and grid slots for three, four or more.
     */
    private ImageView singleMemberView;
    private ImageView portrait00;
    private ImageView portrait00Diagonal;
    private ImageView portrait01;
    private ImageView portrait02;
    private ImageView portrait10;
    private ImageView portrait11;
    private ImageView portrait11Diagonal;

    private Context context;

    public XSWGroupContactPortraitImageView(Context context) {
        this(context, null);
    }

    public XSWGroupContactPortraitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(
                LayoutResources.base_xsw_group_contact_portrait_image,
                this,
                true);

        this.singleMemberView = (ImageView) findViewById(ResourceIds.group_contact_portrait_single_member);
        this.portrait00 = (ImageView) findViewById(ResourceIds.group_contact_portrait_00);
        this.portrait00Diagonal = (ImageView) findViewById(ResourceIds.group_contact_portrait_00_diagonal);
        this.portrait01 = (ImageView) findViewById(ResourceIds.group_contact_portrait_01);
        this.portrait02 = (ImageView) findViewById(ResourceIds.group_contact_portrait_02);
        this.portrait10 = (ImageView) findViewById(ResourceIds.group_contact_portrait_10);
        this.portrait11 = (ImageView) findViewById(ResourceIds.group_contact_portrait_11);
        this.portrait11Diagonal = (ImageView) findViewById(ResourceIds.group_contact_portrait_11_diagonal);
    }

    public XSWGroupContactPortraitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        LayoutInflater.from(context).inflate(
                LayoutResources.base_xsw_group_contact_portrait_image,
                this,
                true);

        this.singleMemberView = (ImageView) findViewById(ResourceIds.group_contact_portrait_single_member);
        this.portrait00 = (ImageView) findViewById(ResourceIds.group_contact_portrait_00);
        this.portrait00Diagonal = (ImageView) findViewById(ResourceIds.group_contact_portrait_00_diagonal);
        this.portrait01 = (ImageView) findViewById(ResourceIds.group_contact_portrait_01);
        this.portrait02 = (ImageView) findViewById(ResourceIds.group_contact_portrait_02);
        this.portrait10 = (ImageView) findViewById(ResourceIds.group_contact_portrait_10);
        this.portrait11 = (ImageView) findViewById(ResourceIds.group_contact_portrait_11);
        this.portrait11Diagonal = (ImageView) findViewById(ResourceIds.group_contact_portrait_11_diagonal);
    }

    /**
     * Elements are cast to Bitmap, so the list may hold only Bitmap objects or null.
     */
    public void setBitmapList(List bitmapList) {
        // Reset the status.
        this.singleMemberView.setVisibility(View.GONE);
        // Hiding all eight slots means slots the new count doesn't use won't keep an earlier
        // picture on screen.
        this.portrait00.setVisibility(View.GONE);
        this.portrait00Diagonal.setVisibility(View.GONE);
        this.portrait01.setVisibility(View.GONE);
        this.portrait02.setVisibility(View.GONE);
        this.portrait10.setVisibility(View.GONE);
        this.portrait11.setVisibility(View.GONE);
        this.portrait11Diagonal.setVisibility(View.GONE);

        if ((bitmapList == null) || (bitmapList.isEmpty())) {
            LogHelper.logDebug("IM_XSWGroupContactPortraitImageView", "setBitmapList bitmapList is null or empty list");
            // Seeded with the current time. The random long picks a drawable id through
            // FrameBitmapHolder.frameIdFor, and the decoded bitmap goes to the single slot; if
            // decoding yields null, showSingleBitmap uses the default head.
            Random random = new Random(System.currentTimeMillis());
            Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(),
                    FrameBitmapHolder.frameIdFor(random.nextLong()));
            showSingleBitmap(bitmap);
        } else {
            switch (bitmapList.size()) {
                case 1: {
                    showSingleBitmap((Bitmap) bitmapList.get(0));
                    break;
                }
                // Two members use the slots portrait00Diagonal and portrait11Diagonal, in list
                // order.
                case 2: {
                    if (bitmapList.get(0) == null) {
                        this.portrait00Diagonal.setImageResource(DrawableResourceIds.main_002_default_contact_head);
                    } else {
                        this.portrait00Diagonal.setImageBitmap((Bitmap) bitmapList.get(0));
                    }
                    this.portrait00Diagonal.setVisibility(View.VISIBLE);

                    if (bitmapList.get(1) == null) {
                        this.portrait11Diagonal.setImageResource(DrawableResourceIds.main_002_default_contact_head);
                    } else {
                        this.portrait11Diagonal.setImageBitmap((Bitmap) bitmapList.get(1));
                    }
                    this.portrait11Diagonal.setVisibility(View.VISIBLE);
                    break;
                }
                // Three members fill slots 01, 10 and 11 in list order, leaving 00 and 02 hidden.
                case 3: {
                    if (bitmapList.get(0) == null) {
                        this.portrait01.setImageResource(DrawableResourceIds.main_002_default_contact_head);
                    } else {
                        this.portrait01.setImageBitmap((Bitmap) bitmapList.get(0));
                    }
                    this.portrait01.setVisibility(View.VISIBLE);

                    if (bitmapList.get(1) == null) {
                        this.portrait10.setImageResource(DrawableResourceIds.main_002_default_contact_head);
                    } else {
                        this.portrait10.setImageBitmap((Bitmap) bitmapList.get(1));
                    }
                    this.portrait10.setVisibility(View.VISIBLE);

                    if (bitmapList.get(2) == null) {
                        this.portrait11.setImageResource(DrawableResourceIds.main_002_default_contact_head);
                    } else {
                        this.portrait11.setImageBitmap((Bitmap) bitmapList.get(2));
                    }
                    this.portrait11.setVisibility(View.VISIBLE);
                    break;
                }
                case 4: {
                    showFourBitmaps(bitmapList);
                    break;
                }
                // Lists longer than four show their first four entries; the rest are not shown.
                default: {
                    showFourBitmaps(bitmapList);
                    break;
                }
            }
        }
    }

    /**
     * A null bitmap falls back to the default contact head; either way the single slot is made
     * visible.
     */
    private void showSingleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            this.singleMemberView.setImageResource(DrawableResourceIds.main_002_default_contact_head);
        } else {
            this.singleMemberView.setImageBitmap(bitmap);
        }
        this.singleMemberView.setVisibility(View.VISIBLE);
    }

    /**
     * Needs at least four entries, otherwise get(3) throws IndexOutOfBoundsException. Entries 0 to
     * 3 go to slots 00, 02, 10 and 11 in that order, and each null entry shows the default head.
     */
    private void showFourBitmaps(List bitmapList) {
        if (bitmapList.get(0) == null) {
            this.portrait00.setImageResource(DrawableResourceIds.main_002_default_contact_head);
        } else {
            this.portrait00.setImageBitmap((Bitmap) bitmapList.get(0));
        }
        this.portrait00.setVisibility(View.VISIBLE);

        if (bitmapList.get(1) == null) {
            this.portrait02.setImageResource(DrawableResourceIds.main_002_default_contact_head);
        } else {
            this.portrait02.setImageBitmap((Bitmap) bitmapList.get(1));
        }
        this.portrait02.setVisibility(View.VISIBLE);

        if (bitmapList.get(2) == null) {
            this.portrait10.setImageResource(DrawableResourceIds.main_002_default_contact_head);
        } else {
            this.portrait10.setImageBitmap((Bitmap) bitmapList.get(2));
        }
        this.portrait10.setVisibility(View.VISIBLE);

        if (bitmapList.get(3) == null) {
            this.portrait11.setImageResource(DrawableResourceIds.main_002_default_contact_head);
        } else {
            this.portrait11.setImageBitmap((Bitmap) bitmapList.get(3));
        }
        this.portrait11.setVisibility(View.VISIBLE);
    }
}
