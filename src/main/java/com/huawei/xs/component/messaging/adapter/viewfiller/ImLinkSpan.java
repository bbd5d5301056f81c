/*
 * Turns web, email, phone and map addresses in a message TextView into ImLinkSpan clickable spans.
 * linkify lets Linkify find URLSpans and copies their ranges onto a fresh builder of the raw body.
 * Face parsing is then applied, and LinkTouchMovementMethod is installed to deliver taps. onClick
 * opens ACT_IM_Url only for http and https links. The five listeners each hold this span and read
 * its context and contact fields.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.huawei.xs.component.base.util.FaceManager;

public final class ImLinkSpan extends ClickableSpan
{
    /**
     * Package-private so the listener classes can read the context and contact directly.
     */
    Context context;
    private String url;
    /**
     * Starts empty; the add-contact and call listeners pass whatever value it holds when tapped.
     */
    String contact = "";

    protected OnClickListener viewClickListener = new LinkSpanPrimaryClickListener(this);
    protected OnClickListener linkClickListener = new LinkSpanSecondaryClickListener(this);
    private OnClickListener addContactListener = new LinkSpanAddContactListener(this);
    private OnClickListener callContactListener = new LinkSpanContactListener(this);
    public OnClickListener tertiaryClickListener = new LinkSpanTertiaryClickListener(this);
    
    private ImLinkSpan(Context context, String url)
    {
        this.context = context;
        this.url = url;
    }

    public static void linkify(Context context, CharSequence body,
            TextView textView)
    {
        int linkMask = Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES
                | Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES;
        // addLinks returns false when nothing matches; the text and movement method are then left
        // unchanged.
        boolean succ = Linkify.addLinks(textView, linkMask);
        if (succ)
        {
            Spannable span = (Spannable) textView.getText();
            int start = 0;
            int end = body.length();
            // These offsets come from Linkify's copy of the text and are reused on a builder of
            // body, so the view's text must match body character for character.
            URLSpan[] urlSpans = span.getSpans(start, end, URLSpan.class);
            SpannableStringBuilder spannable = new SpannableStringBuilder(body);
            // Removes any spans body carried, so only the new ImLinkSpans remain before face
            // parsing.
            spannable.clearSpans();
            for (URLSpan sp : urlSpans)
            {
                String url = sp.getURL();
                spannable.setSpan(new ImLinkSpan(context, url),
                        span.getSpanStart(sp), span.getSpanEnd(sp),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(FaceManager.getInstance(context).parseFaces(spannable, false));
            textView.setMovementMethod(LinkTouchMovementMethod.getInstance());
        }
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        // links keep the surrounding text style
    }

    @Override
    public void onClick(View widget)
    {
        String url = this.url;
        if (url.startsWith("tel:"))
        {
        }
        // Only http and https links open the in-app page, with the URL passed in the "im_url"
        // extra; other schemes do nothing here.
        if (url.startsWith("http://") || url.startsWith("https://"))
        {
            Intent intent = new Intent(context, ACT_IM_Url.class);
            intent.putExtra("im_url", url);
            context.startActivity(intent);
        }
        if(url.startsWith("mailto:"))
        {
        }
    }
}
