package com.huawei.xs.component.base.widget;

/**
 * Entry chosen in TemplateListDialog.
 */
public interface ItemSelectListener {

    void onItemSelected(String item);
}
