package com.huawei.xs.component.base.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.huawei.xs.component.base.service.ServiceManager;

/**
 * Bound to the looper of the thread that constructs the fragment. Worker tasks post here: what 0
 * carries the avatar and note, 1 the name, and 2 closes the left menu through ServiceManager.
 */
final class LeftMenuHandler extends Handler
{
    final FRA_UCMainLeftMenu menu;

    LeftMenuHandler(FRA_UCMainLeftMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 0:
                FRA_UCMainLeftMenu.showMyNoteAndAvatar(menu, (Bitmap) msg.obj, msg.getData().getString("my_notes"));
                break;
            case 1:
                FRA_UCMainLeftMenu.showMyNameAndAccount(menu, msg.getData().getString("my_name"));
                break;
            case 2:
                ServiceManager.getInstance().stop();
                break;
            default:
                break;
        }
    }
}
