/*
 * Grid adapter over the fragment's images list, with an optional block of leading header cells
 * that are blank spacers as tall as the action bar. Positions below headerCount are headers, and
 * every later position p maps to image p - headerCount; getItem, getItemId and getView all apply
 * that shift. Cell height comes from setItemHeight, which GridLayoutListener calls after layout.
 * Each cell's checkbox updates the shared selection through ItemClickListener.
 */
package com.huawei.unico.gallerty.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.unico.LayoutResources;
import com.huawei.unico.ViewIds;
import com.huawei.unico.gallerty.model.Photo;
import com.huawei.unico.gallerty.util.GallerySelection;

final class ImageGridAdapter extends BaseAdapter {
    private int itemHeight;
    private int headerCount;
    /**
     * Shared params for every image view; setItemHeight replaces them with a new object so cells
     * can detect stale params.
     */
    RelativeLayout.LayoutParams itemLayoutParams;
    private int actionBarHeight;
    final ImageGridFragment fragment;
    private final Context context;
    /**
     * Wraps this adapter in an ItemCheckedChangeListener; getView attaches clickListener instead.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new ItemCheckedChangeListener(this);

    public ImageGridAdapter(ImageGridFragment fragment, Context context) {
        super();
        itemHeight = 0;
        headerCount = 0;
        actionBarHeight = 0;
        this.fragment = fragment;
        this.context = context;
        // setItemHeight replaces the height.
        itemLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        TypedValue typedValue = new TypedValue();
        // If the theme defines no action bar size, actionBarHeight stays 0 and header cells have
        // zero height.
        if (context.getTheme().resolveAttribute(
                android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue
                    .complexToDimensionPixelSize(
                            typedValue.data, context.getResources()
                                    .getDisplayMetrics());
        }
      
    }
    
    public final int getCount() {
        // With no images loaded, only the header cells are counted.
        if (fragment.images == null) {
            return headerCount;
        }
        return fragment.images.size() + headerCount;
    }

    public final Object getItem(int position) {
        if (position < headerCount) {
            return null;
        }
        // Headers have no item. With 3 headers, for example, position 5 returns the path of image
        // 2.
        return ((Photo) fragment.images
                .get(position - headerCount)).getPath();
    }

    @Override
    public final long getItemId(int position) {
        if (position < headerCount) {
            return 0;
        }
        // Ids equal the image index, which the fragment's onItemClick passes on as the detail page
        // index.
        return position - headerCount;
    }

    @Override
    public final int getViewTypeCount() {
        // Two view types keep recycled header layouts and image cells apart, matching
        // getItemViewType's 1 for headers and 0 for images.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headerCount) {
            return 1;
        }
        return 0;
    }

    @Override
    public final boolean hasStableIds() {
        // Stable ids hold only while the images list keeps its order.
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        final View view;
        if (position < headerCount) {
            // Header cells are reused as they are; only their height is reset.
            if (convertView == null) {
                view = new RelativeLayout(context);
            } else {
                view = convertView;
            }
            view.setLayoutParams(new RelativeLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.FILL_PARENT,
                    actionBarHeight));
            return view;
        }

        final GridViewHolder holder;

        // Inflating with a null parent drops the layout's root params, so the image view is given
        // itemLayoutParams instead.
        if (convertView == null) {

            holder = new GridViewHolder(this);
            convertView = fragment.getActivity()
                    .getLayoutInflater()
                    .inflate(LayoutResources.multi_gallerty_item, null);
            holder.imageView = (ImageView) convertView
                    .findViewById(ViewIds.image);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.setLayoutParams(itemLayoutParams);

            holder.checkBox = (CheckBox) convertView
                    .findViewById(ViewIds.checkBox);

            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
        // A recycled cell may carry params from an earlier height; comparing heights catches cells
        // built before the last setItemHeight.
        if (lp.height != itemHeight) {
            holder.imageView.setLayoutParams(itemLayoutParams);
        }

        // This is a click listener rather than a checked-change listener, so the setChecked call
        // below, made when binding a recycled cell, does not alter the selection.
        holder.checkBox.setOnClickListener(clickListener);
        // The tag holds the Photo so the listener knows which photo the box belongs to.
        holder.checkBox.setTag(fragment.images
                .get(position - headerCount));
        // The box state is taken from the shared selection by photo id on every bind, because
        // recycled cells still show the previous photo's state.
        holder.checkBox.setChecked(GallerySelection
                .isImageSelected(((Photo) fragment.images
                        .get(position - headerCount)).getId()));

        // Load the thumbnail into the ImageView
        fragment.imageLoader.loadImage(((Photo) fragment.images
                .get(position - headerCount)).getPath(),
                holder.imageView);
        return convertView;
    }

    public final void setItemHeight(int height) {
        // Equal heights return early, so repeated layout passes neither rebuild params nor force a
        // refresh.
        if (height == itemHeight) {
            return;
        }
        itemHeight = height;
        // -1 is MATCH_PARENT for the width.
        itemLayoutParams = new RelativeLayout.LayoutParams(
                -1, itemHeight);
        // The loader's decode size follows the cell height, and then the grid redraws with the new
        // params.
        fragment.imageLoader.setImageSize(height);
        notifyDataSetChanged();
    }

    // The header count is always reset to zero.
    public final void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
        this.headerCount = 0;
    }

    public final int getHeaderCount() {
        return headerCount;
    }

    /**
     * Field initialisers run before the constructor body, so this is set before any getView call.
     */
    View.OnClickListener clickListener = new ItemClickListener(this);

}
