/*
 * Forwards letters picked on the XSWLetterWidget to SortKeyLetterIndex.scrollToLetter.
 */
package com.huawei.xs.component.contact.widget;

final class SortKeyLetterListener
    implements LetterChangeListener
{
    final SortKeyLetterIndex owner;

    SortKeyLetterListener(SortKeyLetterIndex owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onLetterChanged(String letter)
    {
        owner.scrollToLetter(letter);
    }
}
