package com.huawei.xs.component.contact.activity;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;

/**
 * Checks in the background whether the contact found by lookup key is already in the device
 * contacts. If it is not, the add button is shown.
 */
class VcardExistenceCheckTask extends AsyncTask
{

    @Override
    protected Object doInBackground(Object aobj[])
    {
        String as[] = (String[])aobj;
        Cursor cursor;
        // An empty contacts table skips the lookup and reports false.
        if ((cursor = detailActivity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)).getCount() > 0)
        {
            // The first parameter is the lookup key and must be present.
            ContactInfo2 contactinfo2 = ContactApi.getContactByLookupKey(as[0]);
        label0: if (contactinfo2 != null)
            {
                String s1;
                do
                {
                    if (!cursor.moveToNext())
                        break label0;
                    s1 = cursor.getString(cursor.getColumnIndex("_id"));
                } while (contactinfo2.getPhotoKey() != Long.parseLong(s1));
                cursor.close();
                return Boolean.valueOf(true);
            }
            cursor.close();
        }
        else
        {
            cursor.close();
        }
        return Boolean.valueOf(false);
    }

    VcardExistenceCheckTask(ACT_UCVcardContactDetail act_ucvcardcontactdetail)
    {
        super();
        detailActivity = act_ucvcardcontactdetail;
    }
    final ACT_UCVcardContactDetail detailActivity;

    @Override
    protected void onPostExecute(Object obj)
    {
        Boolean boolean1 = (Boolean)obj;
        super.onPostExecute(boolean1);
        // 0 is View.VISIBLE. When the contact exists, the button is left as it was.
        if (!boolean1.booleanValue())
            detailActivity.addToContactButton.setVisibility(0);
    }

}
