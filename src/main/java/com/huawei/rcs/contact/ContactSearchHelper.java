/*
 * Searches the phone entries held by ContactsManager and returns matches with a highlight span
 * bound to them. Queries become regexes in which each character may be followed by a '`'
 * separator. searchContacts turns digits into keypad letter groups, while the other paths match
 * characters literally. searchWithCache keeps static state shared by all instances: a result
 * cache, the last query and the entries it matched. A query that extends the previous one then
 * rescans only those entries. searchIncremental builds PhoneNumber results enriched through
 * BuddyInfoUtil, and on a fresh search it adds matching provider contacts that have no phone
 * number.
 */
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

@SuppressLint({"ParserError"})
public final class ContactSearchHelper
{
    // Indexed by digit value. '0' and '1' match only themselves, and each other digit also matches
    // its keypad letters. For example, "2" becomes "[2ABC][`]?".
    private static String[] digitGroups = { "[0]", "[1]", "[2ABC]", "[3DEF]", "[4GHI]", "[5JKL]", "[6MNO]", "[7PQRS]", "[8TUV]", "[9WXYZ]" };
    // Maps a full query string to its result list. An exact repeat of a query returns the same
    // list object.
    private static HashMap searchCache = new HashMap();
    // The entries matched by the last search. When this list is not empty, it is the candidate
    // pool for a query that extends the last one.
    private static List lastResults = new ArrayList();
    // Entries whose id was already matched in a scan. They are kept so a later query can still
    // match through them.
    private static List extraResults = new ArrayList();
    private static String lastQuery = null;
    private Context context;

    public ContactSearchHelper(Context context)
    {
        this.context = context;
    }

    // Runs two passes over all phones. Pass one matches initials against the keypad pattern, so
    // those hits come first in the result. Pass two handles contacts with no hit in pass one. It
    // tries the formatted number against the same pattern, then the raw number as a plain
    // substring, then a prefix of the full pinyin. A null or blank query clears every binding and
    // returns a copy of the whole list.
    public static List searchContacts(String query)
    {
        List phones = ContactsManager.getInstance().getAllPhones();
        if ((query != null) && (!"".equals(query.trim())))
        {
            String pattern = buildDigitPattern(query);
            List matches = new ArrayList();
            HashMap matchedContactIds = new HashMap();
            // The flag 2 is Pattern.CASE_INSENSITIVE. The prefixed copy only matches at the start
            // of the text.
            Matcher matcher = Pattern.compile(pattern, 2).matcher("");
            Matcher prefixMatcher = Pattern.compile("^" + pattern, 2).matcher("");
            Iterator iterator = phones.iterator();
            ContactEntry entry;
            SearchMatchInfo match;
            String formattedNumber;
            while (iterator.hasNext())
            {
                entry = (ContactEntry)iterator.next();
                match = null;
                if (!entry.getLabel().equalsIgnoreCase(entry.getFormattedNumber()))
                    match = matchShortLetter(matcher, entry.getPinyinInitials(), entry.getFormattedNumber(), true);
                if (match == null)
                    continue;
                entry.setBinding(match);
                matches.add(entry);
                // Keying by contact id makes pass two skip every number of a contact matched in
                // pass one.
                matchedContactIds.put(entry.getContactId(), null);
            }
            iterator = phones.iterator();
            while (iterator.hasNext())
            {
                entry = (ContactEntry)iterator.next();
                // In pass two, several numbers of the same contact can each be added.
                if (matchedContactIds.containsKey(entry.getContactId()))
                    continue;
                match = null;
                formattedNumber = entry.getFormattedNumber();
                if ((formattedNumber != null) && (!formattedNumber.trim().equals("")))
                {
                    matcher.reset(formattedNumber);
                    if (matcher.find())
                        match = new SearchMatchInfo(formattedNumber, matcher.start(), matcher.end());
                }
                if (match == null)
                    match = matchSubstring(entry.getNumber(), query);
                if ((match == null) && (!entry.getLabel().equalsIgnoreCase(entry.getPinyinName())))
                    match = matchFullLetter(prefixMatcher, entry.getPinyinName(), entry.getFormattedNumber(), true);
                if (match == null)
                    continue;
                entry.setBinding(match);
                matches.add(entry);
            }
            matchedContactIds.clear();
            return matches;
        }
        Iterator iterator = phones.iterator();
        while (iterator.hasNext())
        {
            ContactEntry entry = (ContactEntry)iterator.next();
            entry.clearBinding();
        }
        // A new list, so the caller can change it without changing phones.
        return new ArrayList(phones);
    }

    // Matches each entry with matchContact, using literal letters and highlighting. Remark and
    // alias are passed as null, so the last two steps of matchContact never match. Null entries
    // are logged and skipped.
    public final List searchPhoneContacts(String query)
    {
        String pattern = "";
        if ((query != null) && (!query.trim().equals("")))
            pattern = buildLetterPattern(query);
        List phones = ContactsManager.getInstance().getAllPhones();
        if ((query != null) && (!"".equals(query.trim())))
        {
            List matches = new ArrayList();
            Matcher matcher = Pattern.compile(pattern, 2).matcher("");
            Matcher prefixMatcher = Pattern.compile("^" + pattern, 2).matcher("");
            Iterator iterator = phones.iterator();
            while (iterator.hasNext())
            {
                ContactEntry entry = (ContactEntry)iterator.next();
                if (entry == null)
                {
                    SciLog.e("Contact_SearchHelper", "phone is null tag two");
                }
                else
                {
                    SearchMatchInfo match = matchContact(query, entry.getFormattedNumber(), entry.getLabel(), entry.getNumber(), null, null, entry.getPinyinInitials(), entry.getPinyinName(), prefixMatcher, matcher, true);
                    if (match != null)
                    {
                        entry.setBinding(match);
                        matches.add(entry);
                    }
                }
            }
            // Empties the list obtained from ContactsManager before the new match list is
            // returned.
            phones.clear();
            return matches;
        }
        Iterator iterator = phones.iterator();
        while (iterator.hasNext())
        {
            ContactEntry entry = (ContactEntry)iterator.next();
            if (entry == null)
            {
                SciLog.e("Contact_SearchHelper", "phone is null tag one");
            }
            else
            {
                entry.clearBinding();
            }
        }
        return new ArrayList(phones);
    }

    // Tries, in order: substring of the formatted number, substring of the raw number, initials,
    // full pinyin, then prefix of remark and of alias. The first non-null result
    // wins. With highlight false, formatted-number and pinyin hits get an empty span (0, 0).
    // label must be non-null whenever the first two steps miss.
    private static SearchMatchInfo matchContact(String query, String formattedNumber, String label, String number, String remark, String alias, String pinyinInitials, String pinyinName, Matcher prefixMatcher, Matcher matcher, boolean highlight)
    {
        SearchMatchInfo match = null;
        int i;
        if ((formattedNumber != null) && (!formattedNumber.trim().equals("")))
        {
            // Both sides are upper-cased in the default locale, so the comparison ignores case;
            // the span is applied to the original formattedNumber.
            String upperNumber = formattedNumber.toUpperCase(Locale.getDefault());
            String upperQuery = query.toUpperCase(Locale.getDefault());
            if ((i = upperNumber.indexOf(upperQuery)) >= 0)
                if (highlight)
                    match = new SearchMatchInfo(formattedNumber, i, i + query.length());
                else
                    match = new SearchMatchInfo(formattedNumber, 0, 0);
        }
        if (match == null)
            match = matchSubstring(number, query);
        if ((match == null) && (!label.equalsIgnoreCase(formattedNumber)))
            match = matchShortLetter(matcher, pinyinInitials, formattedNumber, highlight);
        if ((match == null) && (!label.equalsIgnoreCase(formattedNumber)))
            match = matchFullLetter(prefixMatcher, pinyinName, formattedNumber, highlight);
        if (match == null)
            match = matchEmailOrCompany(remark, query);
        if (match == null)
            match = matchEmailOrCompany(alias, query);
        return match;
    }

    // Counts only a prefix match, ignoring case. For example, "Alice" with query "al" gives span 0
    // to 2. A hit anywhere else gives null.
    private static SearchMatchInfo matchEmailOrCompany(String field, String query)
    {
        SearchMatchInfo match = null;
        if ((field != null) && (!field.trim().equals("")))
        {
            SciLog.d("Contact_SearchHelper", "testsearch: email and company :" + field);
            String upperField = field.toUpperCase(Locale.getDefault());
            String upperQuery = query.toUpperCase(Locale.getDefault());
            int i;
            if ((i = upperField.indexOf(upperQuery)) == 0)
            {
                SciLog.d("Contact_SearchHelper", "testsearch: email and company");
                match = new SearchMatchInfo(field, i, i + query.length());
            }
        }
        return match;
    }

    // Case-insensitive match anywhere in text. For the number "5551234" and the query
    // "123", the span is 3 to 6.
    private static SearchMatchInfo matchSubstring(String text, String query)
    {
        // A null or blank text never matches.
        SearchMatchInfo match = null;
        if ((text != null) && (!text.trim().equals("")))
        {
            String upperText = text.toUpperCase(Locale.getDefault());
            String upperQuery = query.toUpperCase(Locale.getDefault());
            int i;
            if ((i = upperText.indexOf(upperQuery)) >= 0)
                match = new SearchMatchInfo(text, i, i + query.length());
        }
        return match;
    }

    // Matches the initials string, then uses the same offsets as the span in displayName, so
    // initial i is taken to line up with character i of displayName.
    private static SearchMatchInfo matchShortLetter(Matcher matcher, String initials, String displayName, boolean highlight)
    {
        // The matcher is reset onto initials, so it can be reused across entries. The same matcher
        // object is shared by every call in one search.
        SearchMatchInfo match = null;
        matcher.reset(initials);
        if (matcher.find())
            if (!highlight)
            {
                match = new SearchMatchInfo(displayName, 0, 0);
            }
            else if (matcher.end() > displayName.length())
            {
                SciLog.d("Contact_SearchHelper", "matchShortLetter error, shortLetter=" + initials + " displayName=" + displayName);
                // When the match runs past displayName, the span is moved to its last
                // group-length characters. A length-3 string with a 2-character group gives a span
                // of 1 to 3.
                match = new SearchMatchInfo(displayName, displayName.length() - matcher.group().length(), displayName.length());
            }
            else
            {
                match = new SearchMatchInfo(displayName, matcher.start(), matcher.end());
            }
        return match;
    }

    // Any match counts. Only a match at position 0 with highlight set gets a highlight span
    // starting at 0.
    private static SearchMatchInfo matchFullLetter(Matcher matcher, String pinyin, String displayName, boolean highlight)
    {
        SearchMatchInfo match = null;
        // The prefixed matcher passed in decides whether only a match at the start counts.
        matcher.reset(pinyin);
        if (matcher.find())
        {
            String matched = matcher.group();
            if ((highlight) && (matcher.start() == 0))
            {
                int i = matcher.start();
                // highlight length is the number of '`'-separated parts of the match
                int j = matched.split("`").length;
                // Example: pinyin "zhang`san" with query "zhangs" matches "zhang`s". That splits
                // into 2 parts, so characters 0 to 2 of displayName are highlighted.
                match = new SearchMatchInfo(displayName, 0, j);
                SciLog.d("Contact_SearchHelper", "matchFullLetter start= " + i + "; end=" + j);
            }
            else
            {
                match = new SearchMatchInfo(displayName, 0, 0);
            }
        }
        return match;
    }

    // Digits also match the letters of their keypad key; each character may be followed by a '`' separator
    private static String buildDigitPattern(String query)
    {
        // Non-digit characters are quoted and match literally. For example, "2a" becomes
        // "[2ABC][`]?" followed by the quoted "a" and "[`]?".
        StringBuffer pattern = new StringBuffer();
        for (int i = 0; i < query.length(); i++)
        {
            char c = query.charAt(i);
            if ((c > '9') || (c < '0'))
                pattern.append(Pattern.quote(String.valueOf(c)));
            else
                pattern.append(digitGroups[(query.charAt(i) - '0')]);
            pattern.append("[`]?");
        }
        return pattern.toString();
    }

    // Every character is quoted, so regex symbols in the query match literally. For example, "a.b"
    // matches only a real dot.
    private static String buildLetterPattern(String query)
    {
        StringBuffer pattern = new StringBuffer();
        for (int i = 0; i < query.length(); i++)
            pattern.append(Pattern.quote(String.valueOf(query.charAt(i)))).append("[`]?");
        return pattern.toString();
    }

    // Runs in this order: reset stale state, return an exact cache hit, narrow to the last results
    // when the query extends the last query, otherwise clear all state and search afresh. Each new
    // result is cached under the full query. The method is synchronized on the instance, while the
    // state it uses is static.
    public final synchronized List searchWithCache(String query)
    {
        List candidates = new ArrayList();
        if (searchCache == null)
            searchCache = new HashMap();
        // A non-empty cache with no last query is treated as stale and dropped.
        if ((lastQuery == null) && (!searchCache.isEmpty()))
        {
            searchCache.clear();
            lastResults.clear();
        }
        List results;
        if (searchCache.containsKey(query))
        {
            results = (List)searchCache.get(query);
        }
        else
        {
            // a query extending the previous one only searches the previous matches
            if ((lastQuery != null) && (query.indexOf(lastQuery) == 0))
            {
                // Passes the last results list itself. searchIncremental empties it after scanning
                // and then replaces it.
                if (!lastResults.isEmpty())
                    candidates = lastResults;
                else
                    return (List)searchCache.get(lastQuery);
            }
            else
            {
                searchCache.clear();
                lastResults.clear();
                extraResults.clear();
            }
            // Only the last space-separated word is searched, and highlighting is on only for a
            // one-word query. For example, "a b" searches "b" without a span. A query of spaces
            // alone splits to nothing and is replaced by one empty word.
            String[] temp = query.split(" ");
            if (temp.length == 0)
                temp = new String[] { "" };
            List matches = searchIncremental(temp[(temp.length - 1)], candidates, temp.length <= 1);
            searchCache.put(query, matches);
            lastQuery = query;
            results = matches;
        }
        return results;
    }

    // Turns each newly matched id into a PhoneNumber carrying its span and buddy status, and
    // collects the matched entries. BuddyInfoUtil.init must have run before an entry with a number
    // is matched, since getInstance is used directly. The matched entries become the next
    // lastResults.
    private List searchIncremental(String query, List candidates, boolean highlight)
    {
        List numbers = new ArrayList();
        List matchedEntries = new ArrayList();
        HashMap numbersById = new HashMap();
        HashMap phoneBook = null;
        String pattern = buildLetterPattern(query);
        Matcher matcher = Pattern.compile(pattern, 2).matcher("");
        Matcher wordMatcher = Pattern.compile("\\b" + pattern, 2).matcher("");
        // An empty lastResults marks a fresh search. Then the candidates are all phones, and the
        // provider contacts are loaded to filter them and add extra matches.
        if (lastResults.isEmpty())
        {
            candidates = ContactsManager.getInstance().getAllPhones();
            phoneBook = loadPhoneBook();
        }
        Iterator iterator = candidates.iterator();
        while (iterator.hasNext())
        {
            ContactEntry entry = (ContactEntry)iterator.next();
            Long phoneId = Long.valueOf(entry.getPhoneId());
            // On a fresh search, only entries whose getPhoneId value appears as a key in the
            // loaded map are scanned.
            if ((phoneBook != null) && (!phoneBook.containsKey(String.valueOf(phoneId))))
                continue;
            // An id already matched adds no second result, so each id appears at most once in
            // numbers.
            if (numbersById.containsKey(phoneId))
            {
                // further entries of an already matched id are kept to be tried on later queries
                extraResults.add(entry);
            }
            else
            {
                String formattedNumber = entry.getFormattedNumber();
                SearchMatchInfo match = matchContact(query, formattedNumber, entry.getLabel(), entry.getNumber(), entry.getRemark(), entry.getAlias(), entry.getPinyinInitials(), entry.getPinyinName(), wordMatcher, matcher, highlight);
                // When the entry misses, stored extras with the same id are tried. The last extra
                // that matches supplies the entry, the formatted number and the span.
                if ((match == null) && (!extraResults.isEmpty()))
                {
                    Iterator extraIterator = extraResults.iterator();
                    while (extraIterator.hasNext())
                    {
                        ContactEntry extra = (ContactEntry)extraIterator.next();
                        if (phoneId.longValue() == extra.getPhoneId())
                        {
                            SearchMatchInfo extraMatch = matchContact(query, extra.getFormattedNumber(), extra.getLabel(), extra.getNumber(), extra.getRemark(), extra.getAlias(), extra.getPinyinInitials(), extra.getPinyinName(), wordMatcher, matcher, highlight);
                            if (extraMatch != null)
                            {
                                formattedNumber = extra.getFormattedNumber();
                                entry = extra;
                                match = extraMatch;
                            }
                        }
                    }
                }
                if (match != null)
                {
                    PhoneNumber phoneNumber = new PhoneNumber(phoneId.longValue(), formattedNumber, entry.getTimestamp(), entry.getLabel());
                    phoneNumber.setBinding(match);
                    BuddyStatus buddyStatus;
                    // Buddy status is looked up only for entries with a non-empty number. Others
                    // get the default: not capable, status 255.
                    if ((entry.getNumber() != null) && (!entry.getNumber().equals("")))
                    {
                        buddyStatus = BuddyInfoUtil.getInstance().getBuddyInfo(phoneId.longValue());
                    }
                    else
                    {
                        BuddyInfoUtil.getInstance();
                        buddyStatus = new BuddyStatus();
                    }
                    // Capable becomes starred, the active status becomes the level, and the self
                    // note becomes the remark.
                    phoneNumber.setStarred(buddyStatus.isCapable());
                    phoneNumber.setLevel(buddyStatus.getActiveStatus());
                    phoneNumber.setRemark(buddyStatus.getSelfNote());
                    numbersById.put(phoneId, phoneNumber);
                    numbers.add(phoneNumber);
                    matchedEntries.add(entry);
                }
            }
        }
        // Provider contacts are added only on a fresh search, so extending queries rescan only
        // lastResults.
        if (lastResults.isEmpty())
            collectMatchesFromMap(numbers, query, phoneBook, matchedEntries);
        numbersById.clear();
        // Empties the candidate list: all phones on a fresh search, or the previous lastResults
        // otherwise.
        candidates.clear();
        lastResults = matchedEntries;
        return numbers;
    }

    // Matches the loaded contacts that are not selected, meaning those without a phone number.
    // Their search keys are built by ContactSearchUtil from label and formatted number. The empty
    // number passed in means the raw-number step never matches. Hits are appended to numbers and
    // matchedEntries without any buddy status.
    private void collectMatchesFromMap(List numbers, String query, HashMap phoneBook, List matchedEntries)
    {
        String pattern = buildLetterPattern(query);
        Matcher matcher = Pattern.compile(pattern, 2).matcher("");
        Matcher prefixMatcher = Pattern.compile("^" + pattern, 2).matcher("");
        Iterator iterator = phoneBook.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry mapEntry = (Map.Entry)iterator.next();
            ContactEntry entry = (ContactEntry)mapEntry.getValue();
            if (!entry.isSelected())
            {
                long phoneId = entry.getPhoneId();
                String formattedNumber = entry.getFormattedNumber();
                long timestamp = entry.getTimestamp();
                String label = entry.getLabel();
                String alias = entry.getAlias();
                SearchMatchInfo match = matchContact(query, formattedNumber, label, "", entry.getRemark(), alias, ContactSearchUtil.buildSearchKey(label, formattedNumber), ContactSearchUtil.tokenizeWithSeparator(label, formattedNumber), prefixMatcher, matcher, true);
                if (match != null)
                {
                    PhoneNumber phoneNumber = new PhoneNumber(phoneId, formattedNumber, timestamp, label);
                    phoneNumber.setBinding(match);
                    numbers.add(phoneNumber);
                    matchedEntries.add(entry);
                }
            }
        }
    }

    // Reads all contacts from the Contacts provider into a map keyed by the contact id as a
    // string, with alias and remark cleared. If the query fails, the rows read so far are
    // returned. With no rows, the map is empty.
    private HashMap loadPhoneBook()
    {
        HashMap phoneBook = new HashMap();
        Cursor cursor = null;
        try
        {
            String[] projection = { "_id", "has_phone_number", "photo_id", "display_name", "sort_key" };
            cursor = this.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, null);
            if ((cursor != null) && (cursor.moveToFirst()))
            {
                int idIndex = cursor.getColumnIndex("_id");
                int nameIndex = cursor.getColumnIndex("display_name");
                int sortKeyIndex = cursor.getColumnIndex("sort_key");
                int photoIdIndex = cursor.getColumnIndex("photo_id");
                int hasPhoneIndex = cursor.getColumnIndex("has_phone_number");
                do
                {
                    long contactId = cursor.getLong(idIndex);
                    String displayName = cursor.getString(nameIndex);
                    String sortKey = cursor.getString(sortKeyIndex);
                    long photoId = cursor.getLong(photoIdIndex);
                    int hasPhone = cursor.getInt(hasPhoneIndex);
                    String key = String.valueOf(contactId);
                    boolean selected = false;
                    // Selected marks contacts that have a phone number. collectMatchesFromMap
                    // skips those.
                    if (hasPhone != 0)
                        selected = true;
                    ContactEntry entry = new ContactEntry(0L, contactId, "", displayName, 0, sortKey, photoId);
                    entry.setSelected(selected);
                    entry.clearAlias();
                    entry.clearRemark();
                    phoneBook.put(key, entry);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            SciLog.e("Contact_SearchHelper", "getPhonesInPhoneBook Exception " + e);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return phoneBook;
    }
}
