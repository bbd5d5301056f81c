/*
 * Shows the empty contacts layout with a search text and two buttons. In loadData all three views
 * get one shared click listener, and each is bound to its own tag string.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.FRA_UCNoContentBase;

public class FRA_UCNoneContact extends FRA_UCNoContentBase {
    private TextView searchText;
    private Button enterNativeButton;
    private Button enterEabButton;

    @Override
    protected final int getLayoutId() {
        return LayoutResources.contact_fragment_006_no_contact;
    }

    @Override
    protected final void initViews(View view, Bundle savedInstanceState) {
        this.searchText = (TextView) view.findViewById(ResourceIds.tv_search_edit);
        this.enterNativeButton = (Button) view.findViewById(ResourceIds.buttonEnterNativeContacs);
        this.enterEabButton = (Button) view.findViewById(ResourceIds.buttonEnterEabContacs);
    }

    private View.OnClickListener clickListener = new NoneContactClickListener(this);

    @Override
    protected final void loadData() {
        // One listener serves all three views; the tag bound to each view is what separates them.
        setClickListener(this.clickListener);
        bindTag(this.searchText, "tag_search_contact_button");
        bindTag(this.enterNativeButton, "tag_enter_native_contact_button");
        bindTag(this.enterEabButton, "tag_enter_eab_contact_button");
    }

    @Override
    protected final void setListeners() {
    }
}
