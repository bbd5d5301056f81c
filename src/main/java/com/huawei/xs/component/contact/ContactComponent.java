/*
 * Wires the contact component into the application lifecycle through one shared instance that
 * ContactComponentHolder creates. The constructor builds five broadcast receivers up front.
 * onAppCreate then configures the contact and EAB libraries, registers those receivers with
 * LocalBroadcastManager and pairs each contact action name with an unpacker and a result parser.
 * It also registers the event listeners, loads contacts and avatar frames and installs the
 * contact-detail delegate. onAppTerminate undoes the receiver and event-listener registrations.
 * The receivers read tag and application back from this instance.
 */
package com.huawei.xs.component.contact;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.remote.manager.IntentResultDispatcher;
import com.huawei.remote.manager.UnpackerRegistry;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.usp.UspCfgHelper;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.itf.contact.ContactServiceDelegate;
import com.huawei.xs.component.contact.handler.AddContactResponseParser;
import com.huawei.xs.component.contact.handler.ContactActionCommand;
import com.huawei.xs.component.contact.handler.ContactDetailCommand;
import com.huawei.xs.component.contact.handler.ContactEventRegistry;
import com.huawei.xs.component.contact.handler.ContactGroupActionCommand;
import com.huawei.xs.component.contact.handler.ContactResultParser;
import com.huawei.xs.component.contact.handler.ContactUpdateCommand;
import com.huawei.xs.component.contact.handler.GroupDeleteCommand;
import com.huawei.xs.component.contact.handler.GroupListCommand;
import com.huawei.xs.component.contact.handler.GroupNameResultParser;
import com.huawei.xs.component.contact.handler.GroupResultParser;
import com.huawei.xs.component.contact.handler.QueryContactCommand;
import com.huawei.xs.component.contact.handler.SimpleResultParser;
import com.huawei.xs.component.contact.handler.UpdateCustomContactResultParser;
import com.huawei.xs.component.contact.service.ContactDetailMenu;
import com.huawei.xs.component.contact.service.ContactManager;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;
import com.huawei.xs.widget.base.util.FrameBitmapHolder;
import com.huawei.xs.widget.contacts.service.ContactsRepository;

/**
 * The host drives this class through onAppCreate and onAppTerminate; other code reaches the shared
 * instance through getInstance.
 */
public final class ContactComponent implements AppLifecycleListener {
    /**
     * The class name, used as the log tag here and by every receiver that holds this instance as
     * its owner.
     */
    final String tag;
    /**
     * Set only in onAppCreate. FriendAddedReceiver reads it to post notifications, so it stays
     * null until onAppCreate has run.
     */
    Application application;

    private BroadcastReceiver contactChangeReceiver;
    private BroadcastReceiver myInfoReceiver;
    private BroadcastReceiver imsStatusReceiver;
    private BroadcastReceiver imsConnectedReceiver;
    private BroadcastReceiver friendAddedReceiver;
    /**
     * Captured once when the singleton is constructed, so it reflects the user logged in at that
     * moment, not a later login.
     */
    private String currentUserUri;

    /**
     * The receivers are built here rather than in onAppCreate, so onAppTerminate unregisters the
     * very objects that were registered and onAppCreate could register them again.
     */
    ContactComponent() {
        tag = getClass().getName();
        contactChangeReceiver = new ContactChangeReceiver(this);
        myInfoReceiver = new SelfInfoChangeReceiver(this);
        imsStatusReceiver = new ImsStatusReceiver(this);
        imsConnectedReceiver = new ImsConnectedReceiver(this);
        friendAddedReceiver = new FriendAddedReceiver(this);
        currentUserUri = LoginApi.getCurrentUserId();
    }

    /*
     * 获取实例
     */
    public static ContactComponent getInstance() {
        // The holder's static field is initialised when the holder class is first loaded, which
        // happens on the first call here. Java's class-initialisation locking therefore creates
        // exactly one instance without explicit synchronisation.
        return ContactComponentHolder.instance;
    }

    @Override
    public final void onAppCreate(Application app) {
        LogHelper.logDebug(tag, "APP_Contacts onCreate");
        // Stored before any receiver is registered, so FriendAddedReceiver never sees it null once
        // broadcasts can arrive.
        application = app;
        
        ContactApi.setConfig(29, Integer.MAX_VALUE, "0");
        
        ContactApi.init(app); // 初始化联系人组件
        EabApi.initialize(app);// 初始化一些参数

        UspCfgHelper.setUint(3, 26, 300);

        ContactApi.setResponseTimer(8L);
        UspCfgHelper.setUint(8, 18, 0);
        // 注册一些广播
        LocalBroadcastManager.getInstance(app).registerReceiver(myInfoReceiver,
                new IntentFilter("EVENT_EAB_CONTACT_INFO_CHANGED"));
        LocalBroadcastManager.getInstance(app).registerReceiver(imsConnectedReceiver,
                new IntentFilter("com.huawei.rcs.uportal.STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(app).registerReceiver(imsStatusReceiver,
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(app).registerReceiver(friendAddedReceiver,
                new IntentFilter("EVENT_EAB_BE_ADDED_CONTACT"));

        // One receiver handles both refresh actions; ContactChangeReceiver tells them apart by the
        // intent's action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreash_uc_contacts");
        filter.addAction("refreash_native_contacts");
        LocalBroadcastManager.getInstance(app).registerReceiver(contactChangeReceiver, filter);
        ContactEventRegistry.getInstance(); // 加载这个类，注册解析类
        // Each action string is registered twice, once with UnpackerRegistry and once with
        // IntentResultDispatcher, under the identical key. A new action needs both registrations
        // with the same spelling, including the existing "Cantact" form.
        UnpackerRegistry.getInstance().register("contact.UpdateCustomCantact", new ContactDetailCommand());
        IntentResultDispatcher.getInstance().register("contact.UpdateCustomCantact",
                new UpdateCustomContactResultParser());

        UnpackerRegistry.getInstance().register("contact.AddCantact", new QueryContactCommand());
        IntentResultDispatcher.getInstance().register("contact.AddCantact", new AddContactResponseParser());

        UnpackerRegistry.getInstance().register("contact.DeleteCantact", new GroupListCommand());
        IntentResultDispatcher.getInstance().register("contact.DeleteCantact", new ContactResultParser());

        UnpackerRegistry.getInstance().register("contact.AddCustomContact", new ContactUpdateCommand());
        // AddContactResponseParser serves both contact.AddCantact and contact.AddCustomContact,
        // each through its own instance.
        IntentResultDispatcher.getInstance().register("contact.AddCustomContact", new AddContactResponseParser());
        UnpackerRegistry.getInstance().register("contact.CreateContactGroup", new ContactGroupActionCommand());
        IntentResultDispatcher.getInstance().register("contact.CreateContactGroup", new GroupNameResultParser());
        UnpackerRegistry.getInstance().register("contact.DeleteContactGroup", new ContactActionCommand());
        IntentResultDispatcher.getInstance().register("contact.DeleteContactGroup", new GroupResultParser());
        UnpackerRegistry.getInstance().register("contact.ModifyContactGroup",
                new GroupDeleteCommand());
        IntentResultDispatcher.getInstance().register("contact.ModifyContactGroup", new SimpleResultParser());

        // 注册联系人事件侦听器
        ContactEventRegistry.getInstance().register(app);
        
        // ContactManager's loaded list is what FriendsFetchTask later returns through
        // getAllContacts.
        ContactManager.getInstance().loadAllContacts();
        ContactsRepository.getInstance().reload();
        // The four default avatar drawable ids are set before loadFrames is called with the
        // application.
        FrameBitmapHolder.setFrameIds(new int[] {DrawableResourceIds.im_002_default_avatar_1,
                DrawableResourceIds.im_002_default_avatar_2, DrawableResourceIds.im_002_default_avatar_3,
                DrawableResourceIds.im_002_default_avatar_4});
        FrameBitmapHolder.loadFrames(app);
        
        // From here on, ContactServiceDelegate forwards to a ContactDetailMenu.
        ContactServiceDelegate.getInstance().setDelegate(new ContactDetailMenu());
    }

    @Override
    public final void onAppTerminate(Application app) {
        // Unregisters all five receivers registered in onAppCreate, then the contact event
        // listeners. The receiver objects are kept, so the same singleton can be registered again.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(myInfoReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(imsConnectedReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(imsStatusReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(friendAddedReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(contactChangeReceiver);
        ContactEventRegistry.getInstance().unregister(app);
    }
}
