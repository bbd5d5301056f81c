/*
 * Tracks page positions for documents shared in a data meeting. docPages records, for each
 * document id, the distinct page ids in arrival order. localPage and pendingPage each hold one
 * doc/page pair, which setLocalPage and setPendingPage overwrite in place. getCurPageIndex finds
 * the local page's position in its document's list, canTurnPage uses that position to decide
 * whether a forward or backward turn is possible, and isLocalPageSynced compares the two pairs.
 */
package com.huawei.xs.component.meeting.biz;

import android.util.SparseArray;

import com.huawei.rcs.log.LogHelper;
import com.draritec.conference.domain.DocBean;
import com.draritec.conference.domain.PageBean;

import java.util.ArrayList;
import java.util.List;

public final class PageState {
    private static String TAG = "pageState";
    /**
     * Maps each doc id to a List of Integer page ids; it is null until the first addPage.
     */
    private SparseArray docPages;
    private boolean enabled = true;
    private PageBean pendingPage;
    private PageBean localPage;
    private PageBean shownPage;
    private DocBean currentDoc;

    /**
     * Example: adding doc 2 pages 7, 9 and then 7 again leaves doc 2 with [7, 9]; a duplicate
     * keeps its first position.
     */
    public final void addPage(PageBean page) {
        if (this.docPages == null)
            this.docPages = new SparseArray();
        int docId = page.getDocID();
        int pageId = page.getPageID();
        List pageIds = null;
        if (this.docPages.indexOfKey(docId) >= 0) {
            pageIds = (List)this.docPages.get(docId);
            if (!pageIds.contains(Integer.valueOf(pageId))) {
                pageIds.add(Integer.valueOf(pageId));
            }
        } else {
            pageIds = new ArrayList();
            pageIds.add(Integer.valueOf(pageId));

            this.docPages.put(docId, pageIds);
        }

        LogHelper.logError(TAG,
                "dataMeeting--->size:"
                        + ((List) this.docPages.get(docId)).size());
    }

    /**
     * Returns false when nothing has been added or the doc id is absent; otherwise removes that
     * doc's whole page list.
     */
    public final boolean removeDoc(int docId) {
        if ((this.docPages == null)
                || (this.docPages.indexOfKey(docId) < 0))
            return false;
        this.docPages.remove(docId);
        LogHelper.logError(
                TAG, "dataMeeting--->doc size:" + this.docPages.size());
        return true;
    }

    public final SparseArray getDocPages() {
        return this.docPages;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final PageBean getShownPage() {
        return this.shownPage;
    }

    public final PageBean getLocalPage() {
        return this.localPage;
    }

    public final PageBean getPendingPage() {
        return this.pendingPage;
    }

    public final void setShownPage(PageBean shownPage) {
        this.shownPage = shownPage;
    }

    /**
     * Both pages must already be set, or this throws a NullPointerException; the pages are synced
     * when both doc ids and both page ids match.
     */
    public final boolean isLocalPageSynced() {
        int pendingDocId = this.pendingPage.getDocID();
        int pendingPageId = this.pendingPage.getPageID();
        int docId = this.localPage.getDocID();
        int pageId = this.localPage.getPageID();
        LogHelper.logError(TAG,
                "dataMeeting--->sycn local page:docId==" + docId + "  pageId=="
                        + pageId);
        return (pendingDocId == docId) && (pendingPageId == pageId);
    }

    /**
     * Leaves docPages, shownPage and currentDoc untouched.
     */
    public final void clearPages() {
        this.localPage = null;
        this.pendingPage = null;
    }

    /**
     * Changes the existing PageBean instead of replacing it, so a reference obtained earlier from
     * getPendingPage sees the new ids; setLocalPage behaves the same way.
     */
    public final void setPendingPage(int docId, int pageId) {
        if (this.pendingPage == null)
            this.pendingPage = new PageBean();
        this.pendingPage.setDocID(docId);
        this.pendingPage.setPageID(pageId);
    }

    public final void setLocalPage(int docId, int pageId) {
        if (this.localPage == null)
            this.localPage = new PageBean();
        this.localPage.setDocID(docId);
        this.localPage.setPageID(pageId);
    }

    public final void setCurrentDoc(DocBean currentDoc) {
        this.currentDoc = currentDoc;
    }

    /**
     * Returns -1 when nothing was added yet or the doc id has no entry, otherwise the number of
     * distinct pages.
     */
    public final int getPageCount(int docId) {
        List pageIds = (this.docPages == null) ? null : (List) this.docPages.get(docId);
        if (pageIds == null)
            return -1;
        return pageIds.size();
    }

    /**
     * Example: a doc list of [7, 9] with local page 9 gives 1. Returns -1 when there is no local
     * page, no list for its doc, or the page id is not in the list.
     */
    public final int getCurPageIndex() {
        if (this.localPage == null)
            return -1;
        int docId = this.localPage.getDocID();
        int pageId = this.localPage.getPageID();

        List pageIds = (this.docPages == null) ? null : (List)this.docPages.get(docId);
        LogHelper.logError(TAG,
                "dataMeeting--->getCurPageIndex----docid==" + docId
                        + "  pageId==" + pageId);
        if ((pageIds == null) || (pageIds.size() == 0)) {
            return -1;
        }
        int size = pageIds.size();
        for (int i = 0; i < size; i++) {
            int aPageId = ((Integer)pageIds.get(i)).intValue();
            if (aPageId == pageId)
                return i;
        }

        return -1;
    }

    /**
     * Type 0 asks whether there is a next page and type 1 whether there is a previous one; any
     * other type returns false. pendingPage must be set, since the list comes from its doc while
     * the index comes from the local page. Example: with list [7, 9] and index 0, type 0 is
     * allowed but type 1 is not; at index 1 it is the reverse.
     */
    public final boolean canTurnPage(int type) {
        int index = getCurPageIndex();
        boolean retVal = false;
        int docId = this.pendingPage.getDocID();
        List pageIds = (this.docPages == null) ? null : (List) this.docPages
                .get(docId);
        int size;
        if ((pageIds == null) || (index == -1)) {
            LogHelper.logError(TAG,
                    "dataMeeting--->judgeHasPages----pagesIds is null or index=="
                            + index);
        } else {
            size = pageIds.size();
            if (type == 0) {
                retVal = index < size - 1;
            }
            if ((type == 1) && (index > 0) && (size > 0)) {
                retVal = true;
            }
            LogHelper.logError(TAG,
                    "dataMeeting--->judgeHasPages----index==" + index + "  size=="
                            + size + "   type==" + type);
        }

        return retVal;
    }
}
