package com.huawei.xs.widget.base.frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A multi-type adapter used to generate a list of different item types. Included are:<br>
 * 1. ListItem bean, which corresponds to one item view;<br>
 * 2. ViewHolder widget, which is the holder of each item view;<br>
 * 3. ItemBinder interface, which implements the class to bind bean to view holder;<br>
 * 
 */
public abstract class MultiTypeAdapter extends BaseAdapter {
    
    /** List of items to be added to the list **/
    protected List items = null;
    /** Context from activity **/
    public Context context;
    /** View holder factory **/
    private ViewHolderFactory viewFactory;
    /** Item binder provider **/
    private BinderProvider binderProvider;

    /** A text view for unknown item views **/
    private TextView unknownView = null;
    
    /**
     * Constructor
     * @param context
     * @param items
     * @param viewFactory
     * @param binderProvider
     */
    public MultiTypeAdapter(Context context, List items, ViewHolderFactory viewFactory, BinderProvider binderProvider) {
        // items may be null, in which case the list shows no rows. Every element must be a
        // ListItem.
        this.context = context;
        this.items = items;
        this.viewFactory = viewFactory;
        this.binderProvider = binderProvider;
        
        // an unknown view here
        this.unknownView = new TextView(this.context);
        // This single TextView is returned for every position whose type has no holder.
        this.unknownView.setText("Unknown item type!");
    }

    /**
     * Set data source of adapter
     * @param items
     */
    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    /**
     * Get the number of items
     */
    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Get the item labeled by it's position
     */
    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * What is the ID of a list item
     */
    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids move when items are inserted or removed.
        return position;
    }

    /**
     * Get the view of specified position
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // get a view holder
        ViewHolder holder = null;
        String type = ((ListItem)this.items.get(position)).getType();
        if (view != null) {
            // A recycled view carries its ViewHolder as its tag, which the ViewHolder constructor
            // sets.
            holder = (ViewHolder)view.getTag();
            // A recycled view of another type, or the untagged placeholder, has a different layout,
            // so a new holder is created instead of rebinding it.
            if (holder == null || !type.equals(holder.getType())) {
            	holder = this.viewFactory.createHolder(this.context, type);
            }
        } else {
            holder = this.viewFactory.createHolder(this.context, type);
        }
        
        // bind data to view holder, here binding must be after getting view holder
        View convertView = null;
        // The factory returns null for a type it does not support.
        if (holder == null) {
            convertView = this.unknownView;
        } else {
            // With no binder for the type, the holder's view is shown unbound.
            ItemBinder binder = this.binderProvider.getBinder(type);
            if (binder != null) {
                binder.bind(this.context, position, (ListItem)this.items.get(position), holder, this);
            }
            convertView = holder.getItemView();
        }
        
        return convertView;
    }
}
