/*
 * Opens the search screen by firing an implicit intent with the ACTION_SEARCH action string and a
 * search-type extra in a bundle. FLAG_ACTIVITY_SINGLE_TOP reuses that activity when it is already
 * at the top of the task.
 */
package com.huawei.xs.component.base.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class SearchLauncher {
    public static void startSearch(Activity activity, int searchType) {
        Bundle bundle = new Bundle();
        bundle.putInt("uc_search_intent_param_search_type", 5);
        Intent intent = new Intent();
        intent.setAction("com.huawei.unico.modules.main.ACTION_SEARCH");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
