package com.huawei.rcs.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches a query against the phone list from ContactsManager (formatted number, raw number,
 * pinyin initials, full pinyin, and in the cached path remark and alias too). The first hit wins,
 * and each hit carries a SearchMatchInfo binding with the span to highlight.
 */
@SuppressLint({"ParserError"})
public final class ContactSearchHelper
{
    // Indexed by digit value. Each entry is a regex class holding the digit and its keypad
    // letters, so query "2" matches '2', 'A', 'B' or 'C', in either case once compiled with flag 2
    // (CASE_INSENSITIVE).
    private static String[] digitGroups = { "[0]", "[1]", "[2ABC]", "[3DEF]", "[4GHI]", "[5JKL]", "[6MNO]", "[7PQRS]", "[8TUV]", "[9WXYZ]" };
    // Static state shared by every instance: searchCache maps a query to its result list,
    // lastResults holds the entries matched for lastQuery, and extraResults holds further entries
    // whose phone id already matched.
    private static HashMap searchCache = new HashMap();
    private static List lastResults = new ArrayList();
    private static List extraResults = new ArrayList();
    private static String lastQuery = null;
    private Context context;

    public ContactSearchHelper(Context paramContext)
    {
        this.context = paramContext;
    }

    // Keypad-digit search. A null or blank query clears every binding and returns a new list of
    // all phones. Otherwise there are two passes, and first-pass (initials) hits come before
    // second-pass hits in the result.
    public static List searchContacts(String paramString)
    {
        List localList1 = ContactsManager.getInstance().getAllPhones();
        if ((paramString != null) && (!"".equals(paramString.trim())))
        {
            // Each query character becomes a class plus an optional '`' separator; "23" gives
            // "[2ABC][`]?[3DEF][`]?".
            Object localObject = buildDigitPattern(paramString);
            List localList2 = new ArrayList();
            HashMap localHashMap = new HashMap();
            // Unanchored matcher, reused via reset so the pattern is compiled once per search
            // rather than once per entry.
            Matcher localMatcher1 = Pattern.compile((String)localObject, 2).matcher("");
            // Anchored at the start, so full pinyin only matches from its first syllable.
            Matcher localMatcher2 = Pattern.compile("^" + (String)localObject, 2).matcher("");
            Iterator localIterator1 = localList1.iterator();
            ContactEntry localContactEntry;
            Object localObject1;
            String str1;
            while (localIterator1.hasNext())
            {
                localContactEntry = (ContactEntry)localIterator1.next();
                localObject1 = null;
                // Initials are tried only when the label differs from the formatted number.
                if (!localContactEntry.getLabel().equalsIgnoreCase(localContactEntry.getFormattedNumber()))
                    localObject1 = matchShortLetter(localMatcher1, localContactEntry.getPinyinInitials(), localContactEntry.getFormattedNumber(), true);
                if (localObject1 == null)
                    continue;
                localContactEntry.setBinding((SearchMatchInfo)localObject1);
                localList2.add(localContactEntry);
                // Records the contact id (the value is unused) so the second pass skips every
                // phone entry of a contact already matched here.
                localHashMap.put(localContactEntry.getContactId(), null);
            }
            // Second pass, in priority order: pattern on the formatted number, plain substring on
            // the raw number, then full pinyin.
            localIterator1 = localList1.iterator();
            while (localIterator1.hasNext())
            {
                localContactEntry = (ContactEntry)localIterator1.next();
                if (localHashMap.containsKey(localContactEntry.getContactId()))
                    continue;
                localObject1 = null;
                str1 = localContactEntry.getFormattedNumber();
                if ((str1 != null) && (!str1.trim().equals("")))
                {
                    localMatcher1.reset(str1);
                    if (localMatcher1.find())
                        localObject1 = new SearchMatchInfo(str1, localMatcher1.start(), localMatcher1.end());
                }
                if (localObject1 == null)
                    localObject1 = matchSubstring(localContactEntry.getNumber(), paramString);
                // Full pinyin is skipped when the label equals the pinyin name.
                if ((localObject1 == null) && (!localContactEntry.getLabel().equalsIgnoreCase(localContactEntry.getPinyinName())))
                    localObject1 = matchFullLetter(localMatcher2, localContactEntry.getPinyinName(), localContactEntry.getFormattedNumber(), true);
                if (localObject1 == null)
                    continue;
                localContactEntry.setBinding((SearchMatchInfo)localObject1);
                localList2.add(localContactEntry);
            }
            localHashMap.clear();
            return (List)localList2;
        }
        Iterator localIterator1 = localList1.iterator();
        while (localIterator1.hasNext())
        {
            ContactEntry localContactEntry = (ContactEntry)localIterator1.next();
            localContactEntry.clearBinding();
        }
        // A new list, so the caller can change it without changing localList1.
        return (List)new ArrayList(localList1);
    }

    // Letter search: each query character is matched literally, followed by an optional '`'. Null
    // entries are logged and skipped. A null or blank query clears bindings and returns a new list
    // of all phones.
    public final List searchPhoneContacts(String paramString)
    {
        String str1 = "";
        if ((paramString != null) && (!paramString.trim().equals("")))
            str1 = buildLetterPattern(paramString);
        List localList1 = ContactsManager.getInstance().getAllPhones();
        if ((paramString != null) && (!"".equals(paramString.trim())))
        {
            List localList2 = new ArrayList();
            Matcher localMatcher1 = Pattern.compile(str1, 2).matcher("");
            Matcher localMatcher2 = Pattern.compile("^" + str1, 2).matcher("");
            Iterator localIterator1 = localList1.iterator();
            while (localIterator1.hasNext())
            {
                ContactEntry localContactEntry = (ContactEntry)localIterator1.next();
                if (localContactEntry == null)
                {
                    SciLog.e("Contact_SearchHelper", "phone is null tag two");
                }
                else
                {
                    // Argument order matters: the anchored matcher goes to the full-pinyin step
                    // and the unanchored one to the initials step. Email and company are null
                    // here, so those steps never match.
                    SearchMatchInfo localSearchMatchInfo = matchContact(paramString, localContactEntry.getFormattedNumber(), localContactEntry.getLabel(), localContactEntry.getNumber(), null, null, localContactEntry.getPinyinInitials(), localContactEntry.getPinyinName(), localMatcher2, localMatcher1, true);
                    if (localSearchMatchInfo != null)
                    {
                        localContactEntry.setBinding(localSearchMatchInfo);
                        localList2.add(localContactEntry);
                    }
                }
            }
            localList1.clear();
            return (List)localList2;
        }
        Iterator localIterator1 = localList1.iterator();
        while (localIterator1.hasNext())
        {
            ContactEntry localContactEntry = (ContactEntry)localIterator1.next();
            if (localContactEntry == null)
            {
                SciLog.e("Contact_SearchHelper", "phone is null tag one");
            }
            else
            {
                localContactEntry.clearBinding();
            }
        }
        return (List)new ArrayList(localList1);
    }

    // Tries, in order: substring of the formatted number, substring of the raw number, initials,
    // full pinyin, then prefix of paramString5 and of paramString6. The first non-null result
    // wins. With paramBoolean false, formatted-number and pinyin hits get an empty span (0, 0).
    // paramString3 must be non-null whenever the first two steps miss.
    private static SearchMatchInfo matchContact(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, Matcher paramMatcher1, Matcher paramMatcher2, boolean paramBoolean)
    {
        SearchMatchInfo localSearchMatchInfo = null;
        int i;
        if ((paramString2 != null) && (!paramString2.trim().equals("")))
        {
            // Both sides are upper-cased in the default locale, so the comparison ignores case;
            // the span is applied to the original paramString2.
            String str1 = paramString2.toUpperCase(Locale.getDefault());
            String str2 = paramString1.toUpperCase(Locale.getDefault());
            if ((i = str1.indexOf(str2)) >= 0)
                if (paramBoolean)
                    localSearchMatchInfo = new SearchMatchInfo(paramString2, i, i + paramString1.length());
                else
                    localSearchMatchInfo = new SearchMatchInfo(paramString2, 0, 0);
        }
        if (localSearchMatchInfo == null)
            localSearchMatchInfo = matchSubstring(paramString4, paramString1);
        if ((localSearchMatchInfo == null) && (!paramString3.equalsIgnoreCase(paramString2)))
            localSearchMatchInfo = matchShortLetter(paramMatcher2, paramString7, paramString2, paramBoolean);
        if ((localSearchMatchInfo == null) && (!paramString3.equalsIgnoreCase(paramString2)))
            localSearchMatchInfo = matchFullLetter(paramMatcher1, paramString8, paramString2, paramBoolean);
        if (localSearchMatchInfo == null)
            localSearchMatchInfo = matchEmailOrCompany(paramString5, paramString1);
        if (localSearchMatchInfo == null)
            localSearchMatchInfo = matchEmailOrCompany(paramString6, paramString1);
        return localSearchMatchInfo;
    }

    // Counts only a prefix match (index 0), ignoring case. A null or blank field gives null.
    private static SearchMatchInfo matchEmailOrCompany(String paramString1, String paramString2)
    {
        SearchMatchInfo localSearchMatchInfo = null;
        if ((paramString1 != null) && (!paramString1.trim().equals("")))
        {
            SciLog.d("Contact_SearchHelper", "testsearch: email and company :" + paramString1);
            String str1 = paramString1.toUpperCase(Locale.getDefault());
            String str2 = paramString2.toUpperCase(Locale.getDefault());
            int i;
            if ((i = str1.indexOf(str2)) == 0)
            {
                SciLog.d("Contact_SearchHelper", "testsearch: email and company");
                localSearchMatchInfo = new SearchMatchInfo(paramString1, i, i + paramString2.length());
            }
        }
        return localSearchMatchInfo;
    }

    // Case-insensitive match anywhere in paramString1. For the number "5551234" and the query
    // "123", the span is 3 to 6.
    private static SearchMatchInfo matchSubstring(String paramString1, String paramString2)
    {
        SearchMatchInfo localSearchMatchInfo = null;
        if ((paramString1 != null) && (!paramString1.trim().equals("")))
        {
            String str1 = paramString1.toUpperCase(Locale.getDefault());
            String str2 = paramString2.toUpperCase(Locale.getDefault());
            int i;
            if ((i = str1.indexOf(str2)) >= 0)
                localSearchMatchInfo = new SearchMatchInfo(paramString1, i, i + paramString2.length());
        }
        return localSearchMatchInfo;
    }

    // Matches the initials string, then uses the same offsets as the span in paramString2, so
    // initial i is taken to line up with character i of paramString2.
    private static SearchMatchInfo matchShortLetter(Matcher paramMatcher, String paramString1, String paramString2, boolean paramBoolean)
    {
        SearchMatchInfo localSearchMatchInfo = null;
        paramMatcher.reset(paramString1);
        if (paramMatcher.find())
            if (!paramBoolean)
            {
                localSearchMatchInfo = new SearchMatchInfo(paramString2, 0, 0);
            }
            else if (paramMatcher.end() > paramString2.length())
            {
                SciLog.d("Contact_SearchHelper", "matchShortLetter error, shortLetter=" + paramString1 + " displayName=" + paramString2);
                // When the match runs past paramString2, the span is moved to its last
                // group-length characters. A length-3 string with a 2-character group gives a span
                // of 1 to 3.
                localSearchMatchInfo = new SearchMatchInfo(paramString2, paramString2.length() - paramMatcher.group().length(), paramString2.length());
            }
            else
            {
                localSearchMatchInfo = new SearchMatchInfo(paramString2, paramMatcher.start(), paramMatcher.end());
            }
        return localSearchMatchInfo;
    }

    // Any match counts. Only a match at position 0 with paramBoolean set gets a highlight span
    // starting at 0.
    private static SearchMatchInfo matchFullLetter(Matcher paramMatcher, String paramString1, String paramString2, boolean paramBoolean)
    {
        SearchMatchInfo localSearchMatchInfo = null;
        paramMatcher.reset(paramString1);
        if (paramMatcher.find())
        {
            String str = paramMatcher.group();
            // Pinyin "ZHANG`SAN" with query "zhangs" matches "ZHANG`S", which splits into 2 parts,
            // giving a span of 0 to 2.
            if ((paramBoolean) && (paramMatcher.start() == 0))
            {
                int i = paramMatcher.start();
                // highlight length is the number of '`'-separated parts of the match
                int j = str.split("`").length;
                localSearchMatchInfo = new SearchMatchInfo(paramString2, 0, j);
                SciLog.d("Contact_SearchHelper", "matchFullLetter start= " + i + "; end=" + j);
            }
            else
            {
                // A match that does not start at 0 (possible with the "\\b" matcher) is still a
                // hit, with no highlight.
                localSearchMatchInfo = new SearchMatchInfo(paramString2, 0, 0);
            }
        }
        return localSearchMatchInfo;
    }

    // Digits also match the letters of their keypad key; each character may be followed by a '`' separator
    private static String buildDigitPattern(String paramString)
    {
        StringBuffer localStringBuffer = new StringBuffer();
        for (int i = 0; i < paramString.length(); i++)
        {
            char c1 = paramString.charAt(i);
            // Non-digits are quoted so regex metacharacters in the query match literally; "2a"
            // gives "[2ABC][`]?\Qa\E[`]?".
            if ((c1 > '9') || (c1 < '0'))
                localStringBuffer.append(Pattern.quote(String.valueOf(c1)));
            else
                localStringBuffer.append(digitGroups[(paramString.charAt(i) - '0')]);
            localStringBuffer.append("[`]?");
        }
        return localStringBuffer.toString();
    }

    // Quotes every character; "ab" gives "\Qa\E[`]?\Qb\E[`]?".
    private static String buildLetterPattern(String paramString)
    {
        StringBuffer localStringBuffer = new StringBuffer();
        for (int i = 0; i < paramString.length(); i++)
            localStringBuffer.append(Pattern.quote(String.valueOf(paramString.charAt(i)))).append("[`]?");
        return localStringBuffer.toString();
    }

    // Cached queries return the same stored list object. A query extending lastQuery rescans only
    // lastResults; any other query resets all three static collections and scans everything.
    public final synchronized List searchWithCache(String paramString)
    {
        List localObject1 = new ArrayList();
        if (searchCache == null)
            searchCache = new HashMap();
        // A non-empty cache without a lastQuery is discarded together with lastResults.
        if ((lastQuery == null) && (!searchCache.isEmpty()))
        {
            searchCache.clear();
            lastResults.clear();
        }
        List localList;
        if (searchCache.containsKey(paramString))
        {
            localList = (List)searchCache.get(paramString);
        }
        else
        {
            // a query extending the previous one only searches the previous matches
            if ((lastQuery != null) && (paramString.indexOf(lastQuery) == 0))
            {
                // An empty lastResults means the previous query matched nothing, so the result
                // cached for lastQuery is returned and the longer query is not cached.
                if (!lastResults.isEmpty())
                    localObject1 = lastResults;
                else
                    return (List)searchCache.get(lastQuery);
            }
            else
            {
                searchCache.clear();
                lastResults.clear();
                extraResults.clear();
            }
            // Only the last space-separated word is searched, and highlighting is on only for
            // single-word queries. "li na" searches "na" with empty spans for formatted-number and
            // pinyin hits. Trailing spaces are dropped by split, so "li " counts as one word.
            String[] temp = paramString.split(" ");
            if (temp.length == 0)
                temp = new String[] { "" };
            List localList1 = searchIncremental(temp[(temp.length - 1)], localObject1, temp.length <= 1);
            searchCache.put(paramString, localList1);
            lastQuery = paramString;
            localList = localList1;
        }
        return localList;
    }

    // Returns new PhoneNumber objects, at most one per phone id, and replaces lastResults with the
    // matched entries for the next narrowing query.
    private List searchIncremental(String paramString, List paramList, boolean paramBoolean)
    {
        List localList1 = new ArrayList();
        List localList2 = new ArrayList();
        HashMap localHashMap1 = new HashMap();
        HashMap localHashMap2 = null;
        String str1 = buildLetterPattern(paramString);
        Matcher localMatcher1 = Pattern.compile(str1, 2).matcher("");
        // "\\b" lets the letters start at any word boundary, but matchFullLetter highlights only a
        // match at position 0.
        Matcher localMatcher2 = Pattern.compile("\\b" + str1, 2).matcher("");
        // With no previous matches, the scan covers all phones and only keeps entries whose phone
        // id, as a string, is a key of the phone-book map.
        if (lastResults.isEmpty())
        {
            paramList = ContactsManager.getInstance().getAllPhones();
            localHashMap2 = loadPhoneBook();
        }
        Object localObject1 = paramList.iterator();
        while (((Iterator)localObject1).hasNext())
        {
            ContactEntry localContactEntry1 = (ContactEntry)((Iterator)localObject1).next();
            Long localLong = Long.valueOf(localContactEntry1.getPhoneId());
            if ((localHashMap2 != null) && (!localHashMap2.containsKey(String.valueOf(localLong))))
                continue;
            // Further entries of an id that already matched are kept rather than matched again.
            if (localHashMap1.containsKey(localLong))
            {
                // further entries of an already matched id are kept to be tried on later queries
                extraResults.add(localContactEntry1);
            }
            else
            {
                String str2 = localContactEntry1.getFormattedNumber();
                Object localObject2 = matchContact(paramString, str2, localContactEntry1.getLabel(), localContactEntry1.getNumber(), localContactEntry1.getRemark(), localContactEntry1.getAlias(), localContactEntry1.getPinyinInitials(), localContactEntry1.getPinyinName(), localMatcher2, localMatcher1, paramBoolean);
                // When this entry misses, earlier extra entries with the same phone id are tried.
                // The last one that matches supplies the number and the entry.
                if ((localObject2 == null) && (!extraResults.isEmpty()))
                {
                    Iterator localIterator = extraResults.iterator();
                    while (localIterator.hasNext())
                    {
                        ContactEntry localContactEntry2 = (ContactEntry)localIterator.next();
                        if (localLong.longValue() == localContactEntry2.getPhoneId())
                        {
                            Object localObject3 = matchContact(paramString, localContactEntry2.getFormattedNumber(), localContactEntry2.getLabel(), localContactEntry2.getNumber(), localContactEntry2.getRemark(), localContactEntry2.getAlias(), localContactEntry2.getPinyinInitials(), localContactEntry2.getPinyinName(), localMatcher2, localMatcher1, paramBoolean);
                            if (localObject3 != null)
                            {
                                str2 = localContactEntry2.getFormattedNumber();
                                localContactEntry1 = localContactEntry2;
                                localObject2 = localObject3;
                            }
                        }
                    }
                }
                if (localObject2 != null)
                {
                    // Built from whichever entry matched, so its number may differ from the first
                    // entry's number.
                    PhoneNumber localPhoneNumber = new PhoneNumber(localLong.longValue(), str2, localContactEntry1.getTimestamp(), localContactEntry1.getLabel());
                    localPhoneNumber.setBinding((SearchMatchInfo)localObject2);
                    BuddyStatus localBuddyStatus;
                    // Buddy status is looked up only for a non-empty raw number. Otherwise the
                    // defaults apply (not capable, status 255, no self note).
                    if ((localContactEntry1.getNumber() != null) && (!localContactEntry1.getNumber().equals("")))
                    {
                        localBuddyStatus = BuddyInfoUtil.getInstance().getBuddyInfo(localLong.longValue());
                    }
                    else
                    {
                        BuddyInfoUtil.getInstance();
                        localBuddyStatus = new BuddyStatus();
                    }
                    localPhoneNumber.setStarred(localBuddyStatus.isCapable());
                    localPhoneNumber.setLevel(localBuddyStatus.getActiveStatus());
                    localPhoneNumber.setRemark(localBuddyStatus.getSelfNote());
                    localHashMap1.put(localLong, localPhoneNumber);
                    localList1.add(localPhoneNumber);
                    localList2.add(localContactEntry1);
                }
            }
        }
        // On a full scan, phone-book contacts not marked selected are also matched, by name only.
        if (lastResults.isEmpty())
            collectMatchesFromMap(localList1, paramString, localHashMap2, localList2);
        localHashMap1.clear();
        // Empties the list that was scanned; lastResults is replaced just after, so the old list
        // is no longer used.
        paramList.clear();
        lastResults = localList2;
        return localList1;
    }

    // Matches phone-book contacts whose selected flag is false. The raw number is "", so the
    // substring step never hits. Initials and tokens are built from the label and formatted
    // number.
    private void collectMatchesFromMap(List paramList1, String paramString, HashMap paramHashMap, List paramList2)
    {
        String str1 = buildLetterPattern(paramString);
        Matcher localMatcher1 = Pattern.compile(str1, 2).matcher("");
        Matcher localMatcher2 = Pattern.compile("^" + str1, 2).matcher("");
        Iterator localIterator = paramHashMap.entrySet().iterator();
        while (localIterator.hasNext())
        {
            Map.Entry localEntry = (Map.Entry)localIterator.next();
            ContactEntry localContactEntry = (ContactEntry)localEntry.getValue();
            if (!localContactEntry.isSelected())
            {
                long l = localContactEntry.getPhoneId();
                String str2 = localContactEntry.getFormattedNumber();
                long localLong = localContactEntry.getTimestamp();
                String str3 = localContactEntry.getLabel();
                String str4 = localContactEntry.getAlias();
                SearchMatchInfo localSearchMatchInfo = matchContact(paramString, str2, str3, "", localContactEntry.getRemark(), str4, ContactSearchUtil.buildSearchKey(str3, str2), ContactSearchUtil.tokenizeWithSeparator(str3, str2), localMatcher2, localMatcher1, true);
                if (localSearchMatchInfo != null)
                {
                    PhoneNumber localPhoneNumber = new PhoneNumber(l, str2, localLong, str3);
                    localPhoneNumber.setBinding(localSearchMatchInfo);
                    paramList1.add(localPhoneNumber);
                    paramList2.add(localContactEntry);
                }
            }
        }
    }

    // Reads every contact once into a map keyed by the contact _id as a string. The selected flag
    // is set when has_phone_number is non-zero. On an exception it returns what was read so far,
    // and the cursor is always closed.
    private HashMap loadPhoneBook()
    {
        HashMap localHashMap = new HashMap();
        Cursor localCursor = null;
        try
        {
            String[] arrayOfString = { "_id", "has_phone_number", "photo_id", "display_name", "sort_key" };
            // No selection or sort order, so all contacts are read in provider order.
            localCursor = this.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, arrayOfString, null, null, null);
            if ((localCursor != null) && (localCursor.moveToFirst()))
            {
                int i = localCursor.getColumnIndex("_id");
                int j = localCursor.getColumnIndex("display_name");
                int k = localCursor.getColumnIndex("sort_key");
                int m = localCursor.getColumnIndex("photo_id");
                int n = localCursor.getColumnIndex("has_phone_number");
                do
                {
                    long l1 = localCursor.getLong(i);
                    String str1 = localCursor.getString(j);
                    String str2 = localCursor.getString(k);
                    long l2 = localCursor.getLong(m);
                    int i1 = localCursor.getInt(n);
                    String str3 = String.valueOf(l1);
                    boolean bool = false;
                    if (i1 != 0)
                        bool = true;
                    ContactEntry localContactEntry = new ContactEntry(0L, l1, "", str1, 0, str2, l2);
                    localContactEntry.setSelected(bool);
                    localContactEntry.clearAlias();
                    localContactEntry.clearRemark();
                    localHashMap.put(str3, localContactEntry);
                }
                while (localCursor.moveToNext());
            }
        }
        catch (Exception localException)
        {
            SciLog.e("Contact_SearchHelper", "getPhonesInPhoneBook Exception " + localException);
        }
        finally
        {
            if (localCursor != null)
                localCursor.close();
        }
        return localHashMap;
    }
}
