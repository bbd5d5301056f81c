/*
 * Starts ACT_UCServicesTerms from a given Context through an explicit Intent; this static helper
 * is the class's only member.
 */
package com.huawei.xs.component.setting.terms;

import android.content.Context;
import android.content.Intent;

import com.huawei.xs.component.setting.activity.ACT_UCServicesTerms;

public final class TermsLauncher {

    public static void openTerms(Context ctx) {
        Intent i = new Intent();
        i.setClass(ctx, ACT_UCServicesTerms.class);
        ctx.startActivity(i);
    }
}
