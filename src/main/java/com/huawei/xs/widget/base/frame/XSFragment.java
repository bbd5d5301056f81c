package com.huawei.xs.widget.base.frame;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * XSFragment is a base class for fragment, although it is better to call it 'XSPage'
 * 
 */
public abstract class XSFragment extends Fragment {

	/** Context reference **/
	public Context context;
	/** Layout inflater **/
	protected LayoutInflater layoutInflater;
	/** Root view of page layout **/
	private View rootView = null;

	/**
	 * onCreateView()
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			
			// get Context from host activity
			this.context = getActivity();

			// keep layout inflater
			this.layoutInflater = inflater;
			
			// initialize view if is null
			if (rootView == null) {
			    // Inflate the layout and init views
			    rootView = inflater.inflate(getLayoutId(), container, false);
                // These three run once per fragment instance. Later calls reuse the cached
                // rootView and skip them.
                initViews(rootView, savedInstanceState);
                setListeners();
                loadData();
			}else{
				// 缓存的rootView需要判断和原先的parent是否有关系，有关系的话，需要从原来的parent中删除这个有缓存的rootView
			    ViewGroup parent = (ViewGroup) rootView.getParent();
			    // A View can have only one parent, and adding one that is still attached throws,
			    // so the cached view is detached from its old container first.
			    if(parent != null){
			    	parent.removeView(rootView);
			    }
			}
			// context is refreshed from getActivity() on every call, including reuse.
			return rootView;
	}

	/**
	 * Load data for page
	 */
	protected abstract void loadData();

	/**
	 * Initialize views of this page
	 * 
	 * @param view
	 * @param savedInstanceState
	 */
	protected abstract void initViews(View view, Bundle savedInstanceState);
	
	/**
	 * Set listeners when UI inits
	 */
	protected abstract void setListeners();

	/**
	 * Get a layout id for inflating
	 * 
	 * @return
	 */
	protected abstract int getLayoutId();
}
