/*
 * Call-log container that shows either a list of call records or an empty-state layout, and keeps
 * the list current. The constructor inflates the layout, wires the item click and long-click
 * handlers, and starts a background load. It also subscribes a content observer on the RCS
 * call-log provider and a local receiver for contact-refresh actions. Detach and attach unregister
 * and re-register those subscriptions, tracked by registered, and a reattach also reloads the
 * list. notifyListSizeChanged and showWatermark are package-level hooks for reporting a new count
 * outward and for choosing between the list and empty layouts.
 */
package com.huawei.xs.component.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.List;

import com.huawei.rcs.call.provider.RcsCallLogProvider;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.adapter.CallLogAdapter;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * 通话记录容器类
 */
public class XSPCallLogList extends RelativeLayout
{

    final String logTag = this.getClass().getName();

    /**
     * 标签，标识当前显示页签
     */
    public static String defaultTag = CallLogAdapter.callLogTypeKey;

    /**
     * 通话记录容器
     */
    LinearLayout recordListLayout;

    /**
     * 空状态容器布局
     */
    LinearLayout emptyLayout;

    /**
     * 通话记录列表
     */
    ListView recordList;

    /**
     * 通话记录适配器
     */
    CallLogAdapter callLogAdapter;

    /**
     * 存储通话记录的容器
     */
    List callLogs;
    
    /**
     * 订阅框架传递的事件
     */
    IntentListener frameListener;
    
    /**
     * 向外抛出事件
     */
    IntentListener eventListener;

    /**
     * Kept so that detach unregisters from the same content resolver and local broadcast manager
     * that registration used.
     */
    Context context;

    Handler handler = new Handler();
    
    private int pageIndex = 0;
    
    private AdapterView.OnItemClickListener itemClickListener = new CallLogItemClickListener(this);
    
    private AdapterView.OnItemLongClickListener itemLongClickListener = new CallLogItemLongClickListener(this);
    
    private ContentObserver contactObserver;
    
    private BroadcastReceiver refreshReceiver = new EabContactInfoReceiver(this);
    
    /**
     * True while the observer and receiver are subscribed; it prevents a double registration on
     * attach and a double unregistration on detach.
     */
    private boolean registered = false;
    
    public XSPCallLogList(Context context)
    {
        this(context, null);
    }

    /**
     * 初始化通话记录布局
     * 
     * @param context 上下文
     * @param attrs 属性
     */
    public XSPCallLogList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(
                        LayoutResources.call_xsp_001_calllog_list,
                        this,
                        true);
        // In a layout-editor preview only the inflation runs. No views are wired and nothing is
        // subscribed, so contactObserver stays null and onAttachedToWindow skips registering.
        if(isInEditMode())
        {
            return;
        }
        // record布局
        recordListLayout = (LinearLayout) findViewById(ResourceIds.calllog_record_list_layout);
        // empty布局
        emptyLayout = (LinearLayout) findViewById(ResourceIds.calllog_empty_layout);
        recordList = (ListView) findViewById(ResourceIds.calllog_record_list);

        recordList.setOnItemClickListener(itemClickListener);
        recordList.setOnItemLongClickListener(itemLongClickListener);
        
        // Loading runs on a new thread, so the list is not yet filled when the constructor
        // returns.
        loadCallLogs(0);
        
        contactObserver = new DialCallLogObserver(this, new Handler());
        // Passing true means changes to any URI below the provider's content URI also notify the
        // observer.
        context.getContentResolver().registerContentObserver(
                        RcsCallLogProvider.CONTENT_URI, true, contactObserver);
        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction("refreash_uc_contacts");
        refreshFilter.addAction("refreash_native_contacts");
        refreshFilter.addAction("EVENT_EAB_CONTACT_INFO_CHANGED");
        LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver,refreshFilter);
        // Set here so that the first onAttachedToWindow does not subscribe a second time.
        registered = true;
        frameListener= new CallLogButtonEventForwarder(this);
    }
    
    public void setEventNty(IntentListener eventNty) {
        eventListener = eventNty;
    }
    
    /**
     * 向外通知通话记录数量变化
     * 
     * @param size 通话记录数量
     */
    void notifyListSizeChanged(int size)
    {
        // With no event listener set, the size change is simply dropped.
        if (eventListener != null)
        {
            Intent intent = new Intent("EVENT_LIST_SIZE_CHANGED");
            intent.putExtra("PARAM_SIZE", size);
            eventListener.onIntentReceived(intent);
        }
    }

    /**
     * 根据通话记录是否为空切换列表与空状态布局
     */
    void showWatermark()
    {
        recordListLayout.setVisibility(VISIBLE);
        // A null list and an empty list both show the empty layout; only a non-empty list shows
        // the records.
        if (callLogs != null && (callLogs == null || !callLogs.isEmpty()))
        {
            recordListLayout.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
        }
        else
        {
            LogHelper.logDebug("tag", "showWatermark null");
            recordListLayout.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
        }
    }

    void reloadCallLogs()
    {
        loadCallLogs(0);
    }
    
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Registers only after an earlier detach has cleared registered; contactObserver is null
        // only in edit mode.
        if (!registered && contactObserver != null)
        {
            context.getContentResolver().registerContentObserver(
                            RcsCallLogProvider.CONTENT_URI, true, contactObserver);
            IntentFilter refreshFilter = new IntentFilter();
            refreshFilter.addAction("refreash_uc_contacts");
            refreshFilter.addAction("refreash_native_contacts");
            refreshFilter.addAction("EVENT_EAB_CONTACT_INFO_CHANGED");
            LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver,refreshFilter);
            registered = true;
            // changes made while detached were not observed
            loadCallLogs(0);
        }
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        // The guard stops a view that is detached twice, or was built in edit mode, from
        // unregistering what it never registered.
        if (registered)
        {
            context.getContentResolver().unregisterContentObserver(contactObserver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshReceiver);
            registered = false;
        }
        super.onDetachedFromWindow();
    }
    
    /**
     * 获取存储通话记录的容器
     * 
     * @return 存储通话记录的容器
     */
    public final List getCallLogs()
    {
        // Returns the list reference itself rather than a copy; it is null until something first
        // sets it.
        return callLogs;
    }
    
    /*
     * 从数据库读取通话记录
     */
    final void loadCallLogs(final int pageIndex)
    {
        // Each call starts its own thread, so loads requested close together can run at the same
        // time.
        final Thread thread = new Thread(new CallLogLoadTask(this, 0));
        // read call log from database
        thread.start();
    }
}
