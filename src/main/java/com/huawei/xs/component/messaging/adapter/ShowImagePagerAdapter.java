/*
 * Pages through a list of image messages in a ViewPager, one full-screen page per message.
 * instantiateItem inflates a page, copies its message's fields into the adapter's own fields, and
 * gets a bitmap either from the full-size cache or a file decode, or from the thumbnail cache or
 * the message thumbnail, depending on showBigImage, then rotates it by EXIF and shows it or a
 * failure icon. setPrimaryItem points the shared fields at the page on screen so showProgress and
 * showBigImage change only that page. destroyItem recycles the bitmaps cached for a dropped page.
 */
package com.huawei.xs.component.messaging.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSWMatrixView;
import com.huawei.xs.component.messaging.adapter_showimage.ShowImageCache;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.ViewUtils;

import java.util.List;

/**
 * Image browser PAGER ADAPTER
 * 
 */
public class ShowImagePagerAdapter extends PagerAdapter 
{
    /**
     * TAG
     */
    private static String TAG = ShowImagePagerAdapter.class.getSimpleName();
    
    /**
     * Cache of decoded full-size images
     */
    private ShowImageCache bigImageCache;
    
    /**
     * Cache of thumbnails
     */
    private ShowImageCache previewImageCache;
    
    /**
     * Context, must be an Activity
     */
    private Context context;
    
    /**
     * Download progress
     */
    private long lastTimeProgress = 0;
    
    /**
     * It shows the current picture big chart
     */
    private boolean showBigImage = true;
    
    /**
     * Message type of the current item
     */
    private int transferType;
    
    /**
     * File path of the current image
     */
    private String filePath;
    
    /**
     * Image size
     */
    private long fileSize;
    
    /**
     * Image Id
     */
    private long msgId;
    
    /**
     * Holds the page inflated most recently until the pager sets its primary item. The fields
     * below are overwritten on every instantiateItem and setPrimaryItem, so showProgress() and
     * showBigImage() act on the page on screen.
     */
    private View itemView;
    
    /**
     * Each element must be an ImageMessage, which the code also casts to FileMessage and
     * BaseMessage; pager positions index straight into this list.
     */
    List displayImages;
    
    /**
     * Download progress
     */
    TextView progressText;
    
    /**
     * The current transmission state
     */
    public int transferStatus = 1;
    
    /**
     * Preview image
     */
    private ImageView pressImage;
    
    /**
     * Shown when the big image cannot be loaded
     */
    private ImageView damageBigImage;
    
    /**
     * Large image
     */
    private XSWMatrixView bigImage;
    
    /**
     * Cancel download
     */
    ImageView cancelButton;
    
    /**
     * Message of the current item
     */
    BaseMessage message;
    
    /**
     * The current progress
     */
    private String progressString;
    
    /**
     * Cache size, a quarter of the maximum heap in kilobytes
     */
    private static final int cacheSize = Math.round(0.25f * Runtime.getRuntime().maxMemory() / 1024.0f);
    
    
    /**
     * Receives Intents with action "instantiateItem" carrying extra "Message", and "noBmpToast"
     * carrying "Message" and "position"; it is also handed to the big image view.
     */
    protected IntentListener eventListener;
    
    // Constructor
    public ShowImagePagerAdapter(Context context, List displayImages, IntentListener eventListener) 
    {
        // Both caches get the same size; with a 64 MB heap maxMemory is 67108864 bytes, dividing
        // by 1024 gives 65536 and a quarter of that gives 16384.
        previewImageCache = new ShowImageCache(cacheSize);
        bigImageCache = new ShowImageCache(cacheSize);
        this.context = context;
        this.displayImages = displayImages;
        this.eventListener = eventListener;
    }

    /**
     * Returns the key id of the message last instantiated or made primary, which matches the page
     * on screen only after setPrimaryItem has run.
     */
    public final long getMsgId()
    {
        return msgId;
    }
    
    @Override
    public Object instantiateItem(View view, int position) 
    {
    	// Initialize resources
        itemView = LayoutInflater.from(context).inflate(LayoutResources.messaging_item_003_show_image, null);
        LogHelper.logDebug(TAG, "position = " + position + " displayImagesInfoList.length = " 
        + displayImages.size() + " CACHE_SIZE=" + cacheSize);
        // These fields are overwritten for every created page, including neighbours the pager
        // builds off screen, so until setPrimaryItem runs they may describe a page that is not
        // visible.
        transferType = ((ImageMessage)displayImages.get(position)).getMessageType();
        transferStatus = ((ImageMessage)displayImages.get(position)).getStatus();
        filePath = ((ImageMessage)displayImages.get(position)).getFilePath();
        fileSize = ((ImageMessage)displayImages.get(position)).getFileSize();
        lastTimeProgress = ((ImageMessage)displayImages.get(position)).getDuration();
        msgId = ((ImageMessage)displayImages.get(position)).getKeyId();
        
        LogHelper.logDebug(TAG, "instantiateItem msgId = " + this.msgId + " position = " + position 
        		+ " transferStatus = " + transferStatus + " transferType = " + transferType
        		+ " fileSize = " + fileSize + "lastTimeProgress" + lastTimeProgress);
        progressText =  (TextView)itemView.findViewById(ResourceIds.tvProgress);
        pressImage   =  (ImageView)itemView.findViewById(ResourceIds.pressImage);
        bigImage = (XSWMatrixView)itemView.findViewById(ResourceIds.bigImge);
        damageBigImage = (ImageView)itemView.findViewById(ResourceIds.damageBigImge);
        LogHelper.logDebug(TAG, "instantiateItem bigImage = " + bigImage);
        message = (BaseMessage)displayImages.get(position);
        cancelButton = (ImageView)itemView.findViewById(ResourceIds.cancelDownload); 

        //Set the cancel button monitor.
        cancelButton.setOnClickListener(cancelClickListener);
        
        //Notify the listener that an item is being instantiated
        Intent intent = new Intent("instantiateItem");
        intent.putExtra("Message", message);
        // The listener is called synchronously before any bitmap is loaded, so it sees the message
        // of the page being built; eventListener must not be null.
        eventListener.onIntentReceived(intent);
        
        FileMessage fileMessage = (FileMessage)message;
        Bitmap bitmap = null;
        // The context is cast to Activity below to read the screen size, which bounds the decoded
        // full-size bitmap.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels;
        int screenHeight = metric.heightPixels;
        // The cache key is the message key id as a string, the same key recycleBitmap builds, so
        // destroyItem frees exactly what this page cached.
        String key = "" + fileMessage.getKeyId();

        if (showBigImage) 
        {
            // A recycled bitmap still in the cache counts as a miss and is decoded again.
            bitmap = (Bitmap) bigImageCache.get(key);
            if (bitmap == null || bitmap.isRecycled()) 
            {
            	String filePath = fileMessage.getFilePath();
                LogHelper.logDebug(TAG, "image filepath = " + filePath);
                
                /**
                 * If the file path is not empty, decode the original image
                 */
                if (!TextUtils.isEmpty(filePath))
                {
                    // An empty path leaves bitmap null, which leads to the failure branch below.
                    bitmap = BitmapUtil.decodeResizedBitmap(filePath, screenWidth, screenHeight);
                }
                
                if (bitmap != null && !bitmap.isRecycled()) 
                {
                	bigImageCache.put(key, bitmap);
                }
            }
        } 
        else 
        {
            bitmap = (Bitmap) previewImageCache.get(key);
            if (bitmap == null || bitmap.isRecycled()) 
            {
                // Thumbnail mode does not check the file path; the thumbnail comes from the
                // message itself.
                bitmap = ((ImageMessage) fileMessage).loadThumbnail();
                if (bitmap != null && !bitmap.isRecycled()) 
                {
                	previewImageCache.put(key, bitmap);
                }
            }
        }
        LogHelper.logDebug(TAG, "showImage() mIsShowBigImage = " + showBigImage + ",status = " + fileMessage.getStatus()
                    + ",bitmap = " + bitmap
                    + ", isRecycled=" + (null == bitmap ? false : bitmap.isRecycled()));
        
        /**
		 * Rotates the image according to its EXIF parameters.
		 */
		if (!TextUtils.isEmpty(fileMessage.getFilePath()))
		{
			// Rotation runs after the cache lookup and store, on every page creation, and only
			// when the message has a file path.
			bitmap = BitmapUtil.rotateBitmap(bitmap, BitmapUtil.getExifRotation(fileMessage.getFilePath()));
		}

        if (bitmap != null && !bitmap.isRecycled()) 
        {
            LogHelper.logDebug(TAG, "showImage() bitmap position = " + position
                    + ", size = " + ((bitmap.getRowBytes() * bitmap.getHeight()) / 1024) + " K");
            if (showBigImage) 
            {
                bigImage.setmEventNty(eventListener);
                bigImage.setImageBitmap(bitmap);
                // The container passed in must be the ViewPager; the big image view receives it
                // along with the listener.
                bigImage.setViewPager((ViewPager)view);
                bigImage.initBounds();
            } 
            else 
            {
                bigImage.setVisibility(View.GONE);
                // A received message with status 64 shows the failed icon and text instead of its
                // thumbnail and hides the cancel button; a sent message with that status still
                // shows the thumbnail.
                if (64 == fileMessage.getStatus() && !fileMessage.isSender())
                {
    				ViewUtils.setVisibility(cancelButton, View.GONE);
    				pressImage.setImageResource(DrawableResourceIds.im_002_picture_download_failed_icon);	
    				progressText.setText(ComponentResourceIds.str_messaging_download_show_image_download_failed_010_002);
                } 
                else 
                {
                	pressImage.setImageBitmap(bitmap);
                }
            }
            // The damage_image extra records on the message whether this page could show a bitmap:
            // false here, true in the branch below.
            fileMessage.putExtra("damage_image", Boolean.valueOf(false));
        } 
        else 
        {
            // With no usable bitmap the zoomable view is hidden in either mode, and only the icon
            // for the current mode is set.
            bigImage.setVisibility(View.GONE);
            if (showBigImage) 
            {
                damageBigImage.setImageResource(DrawableResourceIds.im_002_picture_download_failed_big_icon);
            } 
            else 
            {
                pressImage.setImageResource(DrawableResourceIds.im_002_picture_download_failed_icon);
            }

            fileMessage.putExtra("damage_image", Boolean.valueOf(true));
            // The image cannot be shown; ask the listener to show a toast
            Intent showToastIntent = new Intent("noBmpToast");
            showToastIntent.putExtra("Message", message);
            showToastIntent.putExtra("position", position);
            eventListener.onIntentReceived(showToastIntent);
        }
        
        ((ViewPager) view).addView(itemView);
        // The inflated view is both added to the pager and returned as the page key, which
        // isViewFromObject matches by identity.
        return itemView;
    }
    
    @Override
    public int getItemPosition(Object object)
    {
    	// Returning POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all live
    	// pages, so they pick up the current showBigImage mode and list contents.
    	return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged()
    {
    	super.notifyDataSetChanged();
    }
    
    @Override
    public void setPrimaryItem(View container, int position, Object object)
    {
        super.setPrimaryItem(container, position, object);
        // The pager may call this repeatedly for the same page; the identity check re-reads fields
        // and views only when the primary page changes.
        if (itemView != object)
        {
            itemView = (View) object;
            ImageMessage current = (ImageMessage) displayImages.get(position);
            transferType = current.getMessageType();
            transferStatus = current.getStatus();
            filePath = current.getFilePath();
            fileSize = current.getFileSize();
            lastTimeProgress = current.getDuration();
            msgId = current.getKeyId();
            message = current;
            progressText = (TextView) itemView.findViewById(ResourceIds.tvProgress);
            pressImage = (ImageView) itemView.findViewById(ResourceIds.pressImage);
            bigImage = (XSWMatrixView) itemView.findViewById(ResourceIds.bigImge);
            damageBigImage = (ImageView) itemView.findViewById(ResourceIds.damageBigImge);
            cancelButton = (ImageView) itemView.findViewById(ResourceIds.cancelDownload);
        }
    }
    
    /**
     * Display progress
     */
    public final void showProgress()
    {
        // The flag is set first so that pages created later also use the progress/thumbnail
        // layout. The view calls only touch the current page.
        showBigImage = false;
        ViewUtils.setVisibility(bigImage,View.GONE);
        ViewUtils.setVisibility(progressText,View.VISIBLE);
        ViewUtils.setVisibility(pressImage,View.VISIBLE);
        ViewUtils.setVisibility(cancelButton,View.VISIBLE);
        
        //Format the download progress.
        String progressFormat = context.getResources()
        		                .getString(ComponentResourceIds.str_messaging_download_show_progress_010_001);
        // With fileSize 0 the text is left as it was, which avoids a division by zero.
        if (0 != fileSize)
        {
            // Integer math: lastTimeProgress 512000 (read from getDuration) and fileSize 2048000
            // give "25%", 500 and "2000 KB" as the format's three arguments.
            progressString = String.format(progressFormat, (lastTimeProgress * 100) / fileSize + "%",  lastTimeProgress / 1024, fileSize / 1024 + " KB");
            progressText.setText(progressString);
        }
        
    }
    /**
     * Display a large picture
     */
    public final void showBigImage()
    {
        // Only the visibility of the current page changes and its bitmap is not reloaded here,
        // while pages created afterwards take the full-size path.
        showBigImage = true;
        ViewUtils.setVisibility(bigImage,View.VISIBLE);
        ViewUtils.setVisibility(progressText,View.GONE);
        ViewUtils.setVisibility(pressImage,View.GONE);
        ViewUtils.setVisibility(cancelButton,View.GONE);
    }
    /**
     * Destroy view
     */
    @Override
    public void destroyItem(View view, int position, Object object) 
    {
    	LogHelper.logDebug(TAG, "destroyItem() position=" + position + ", mBigImageCache=" 
    			+ bigImageCache.size() + ", mPreviewImageCache=" + previewImageCache.size());
        // Both caches are purged for this position because the page may have filled either one,
        // depending on the mode when it was created.
        recycleBitmap(bigImageCache, position);
        recycleBitmap(previewImageCache, position);
        ((ViewPager) view).removeView((View)object);
    }

    @Override
    public int getCount() 
    {
        return displayImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
    
    /**
     * Recycling operation, the current operation on the picture.
     * @param cache Recycling Bitmap cache
     * @param position The current coordinates in the viewPager
     */
    private void recycleBitmap(final ShowImageCache cache, final int position)
    {
    	// Positions outside the current list are ignored, so nothing is recycled for them.
    	if (position < 0 || position >= displayImages.size())
        {
            return;
        }
        ImageMessage msg = (ImageMessage)displayImages.get(position);
        if (null != msg)
        {
            String key = "" + msg.getKeyId();
            if (null != cache)
            {
            	// Removing first means a later instantiateItem for this position misses the cache
            	// and decodes again rather than finding a recycled bitmap.
            	Bitmap bitmap = (Bitmap) cache.remove(key);
                if (bitmap != null)
                {
                	bitmap.recycle();
                }
            }
        }
    }
    /**
     * Click listener of the cancel download button
     */
    View.OnClickListener cancelClickListener = new CancelDownloadListener(this);
    
    /**
     * Empty large picture and a small picture of the cache.
     */
    public final void clearCaches() 
    {
        // Clears both caches regardless of mode, so any later page decodes or loads its bitmap
        // again.
        if (null != bigImageCache)
        {
        	bigImageCache.evictAll();
        }
        if (null != previewImageCache) {
            previewImageCache.evictAll();
        }
    }
}
