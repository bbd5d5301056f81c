package com.huawei.xs.widget.base.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * ViewHolder is the holder of views in list. To use this class, a type field is required, and the
 * type should be different in different ViewHolder subclasses. The type is to mark this item so
 * that we know the type of it, and this is very important in adapter when deciding get which
 * ViewHolder.
 */
public abstract class ViewHolder {

    /** Type value **/
    private String type = null;
    /** Context reference **/
    private Context context = null;
    /** Item view **/
    protected View itemView = null;

    /**
     * Constructor
     * 
     * @param context
     * @param layoutResId
     *            - Layout resource
     * @param type
     */
    public ViewHolder(Context context, int layoutResId, String type) {
        this.context = context;
        this.type = type;
        // The layout is inflated with a null parent, so its root layout params are not resolved
        // against a parent.
        this.itemView = LayoutInflater.from(this.context).inflate(layoutResId, null);
        // The tag lets MultiTypeAdapter get this holder back from a recycled view.
        this.itemView.setTag(this);

        // This runs inside the base constructor, before the subclass's field initializers. Any
        // initialized subclass field set in initViews() is overwritten afterwards.
        initViews();
    }

    /**
     * Get item type
     * 
     * @return
     */
    public final String getType() {
        return this.type;
    }

    /**
     * Get the view which this holder hold
     * 
     * @return
     */
    public final View getItemView() {
        return this.itemView;
    }
    
    /**
     * Initialization for views in holder
     */
    public abstract void initViews();
}
