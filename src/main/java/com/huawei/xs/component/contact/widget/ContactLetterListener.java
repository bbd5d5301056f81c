/*
 * Forwards letters picked on the XSWLetterWidget to ContactLetterIndex.scrollToLetter.
 */
package com.huawei.xs.component.contact.widget;

final class ContactLetterListener implements LetterChangeListener
{
    final ContactLetterIndex owner;

    ContactLetterListener(ContactLetterIndex owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onLetterChanged(String letter)
    {
        owner.scrollToLetter(letter);
    }
}
