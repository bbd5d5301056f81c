/*
 * Applies search results to the search fragment according to the message type. Message 1 delivers
 * an enterprise page: it hides the timeout layout, toggles the empty alert, refreshes the
 * enterprise list and sets load-more from arg1. It then ends either the wait dialog or the
 * load-more and clears searching. Message 0 applies local and remote contact results, but only
 * while timeoutPending is set. It clears that flag, so a later message 0 does nothing.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ContactsSearchHandler extends Handler
{

	@Override
	public void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 1:
			searchFragment.timeoutLayout.setVisibility(View.GONE);
			if (searchFragment.searchResults == null || searchFragment.searchResults.isEmpty())
			{
				searchFragment.showEmptyEnterpriseAlert();
			}
			else
			{
				searchFragment.hideEmptyEnterpriseAlert();
			}
			searchFragment.enterpriseContactsFragment.refreshContacts(searchFragment.searchResults, null);
			// arg1 is the total page count: more pages than the current one turn load-more on;
			// otherwise it is turned off.
			if (message.arg1 > searchFragment.searchStatus)
			{
				FRA_ContactsSearch.enableEnterpriseLoadMore(searchFragment);
			}
			else
			{
				FRA_ContactsSearch.disableEnterpriseLoadMore(searchFragment);
			}
			// On page 1 the wait dialog is hidden; on any later page the enterprise list's
			// load-more is finished instead.
			if (searchFragment.searchStatus == 1)
			{
				searchFragment.hideWaitDialog();
			}
			else
			{
				searchFragment.enterpriseContactsFragment.finishLoadMore();
			}
			searchFragment.searching = false;
			break;

		case 0:
			if (searchFragment.timeoutPending)
			{
				searchFragment.timeoutPending = false;
				// The four branches show the empty alert whenever each list is null or empty. For
				// example, local null with remote empty shows it, while local empty with one
				// remote contact hides it.
				if (searchFragment.localResults == null && searchFragment.remoteResults == null)
				{
					FRA_ContactsSearch.showEmptyContactAlert(searchFragment);
				}
				else
				if (searchFragment.localResults == null && searchFragment.remoteResults != null && searchFragment.remoteResults.isEmpty())
				{
					FRA_ContactsSearch.showEmptyContactAlert(searchFragment);
				}
				else
				if (searchFragment.localResults != null && searchFragment.localResults.isEmpty() && searchFragment.remoteResults == null)
				{
					FRA_ContactsSearch.showEmptyContactAlert(searchFragment);
				}
				else
				if (searchFragment.localResults != null && searchFragment.localResults.isEmpty() && searchFragment.remoteResults != null && searchFragment.remoteResults.isEmpty())
				{
					FRA_ContactsSearch.showEmptyContactAlert(searchFragment);
				}
				else
				{
					searchFragment.hideEmptyContactAlert();
				}
				searchFragment.contactsFragment.refreshContacts(searchFragment.localResults, searchFragment.remoteResults);
			}
			break;

		default:
			break;
		}
	}

	ContactsSearchHandler(FRA_ContactsSearch fragment)
	{
		super();
		searchFragment = fragment;
	}
	final FRA_ContactsSearch searchFragment;
}
