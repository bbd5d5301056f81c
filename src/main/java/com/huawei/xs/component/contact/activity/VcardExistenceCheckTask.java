/*
 * Checks in the background whether the vCard's contact already exists on the device and, if not,
 * shows the add-to-contact button. doInBackground looks up the contact by the lookup key in the
 * first parameter. It then scans the rows of the device contacts table for an _id equal to that
 * contact's photo key. onPostExecute receives the resulting Boolean on the UI thread.
 */
package com.huawei.xs.component.contact.activity;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.view.View;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;

class VcardExistenceCheckTask extends AsyncTask
{

    @Override
    protected Object doInBackground(Object params[])
    {
        String lookupKeys[] = (String[])params;
        Cursor cursor;
        // An empty contacts table skips the lookup and yields false.
        if ((cursor = detailActivity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)).getCount() > 0)
        {
            ContactInfo2 contactInfo = ContactApi.getContactByLookupKey(lookupKeys[0]);
        lookup: if (contactInfo != null)
            {
                String contactId;
                do
                {
                    // Running out of rows breaks out of the labelled block, which closes the
                    // cursor and returns false.
                    if (!cursor.moveToNext())
                        break lookup;
                    contactId = cursor.getString(cursor.getColumnIndex("_id"));
                } while (contactInfo.getPhotoKey() != Long.parseLong(contactId));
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

    VcardExistenceCheckTask(ACT_UCVcardContactDetail activity)
    {
        super();
        detailActivity = activity;
    }
    final ACT_UCVcardContactDetail detailActivity;

    @Override
    protected void onPostExecute(Object obj)
    {
        Boolean exists = (Boolean)obj;
        super.onPostExecute(exists);
        // When the contact exists, the button is left as it was.
        if (!exists.booleanValue())
            detailActivity.addToContactButton.setVisibility(View.VISIBLE);
    }

}
