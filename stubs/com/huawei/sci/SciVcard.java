package com.huawei.sci;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native stack's vCard API, done in Java: a vCard is a handle to its name parts
 * (type 0: FIRSTNAME, MIDDLENAME, FAMILYNAME), its formatted name (type 1) and its phone numbers
 * (type 2: HOME, CELL, WORK), written to and read from vCard 3.0 files. Reading a phone type
 * gives its numbers one call after another, then null.
 */
public class SciVcard
{
    private static final int TYPE_NAME = 0;
    private static final int TYPE_FORMATTED_NAME = 1;
    private static final int TYPE_TEL = 2;

    private static final String[] TEL_TYPES = {"HOME", "CELL", "WORK"};

    private static final Map<Long, Card> CARDS = new HashMap<Long, Card>();

    private static long sNextId = 1;

    static final class Card
    {
        final Map<String, String> name = new HashMap<String, String>();
        String formattedName;
        final Map<String, List<String>> tels = new HashMap<String, List<String>>();
        final Map<String, Integer> cursors = new HashMap<String, Integer>();
    }

    public static synchronized int create(long[] vcardId)
    {
        long id = sNextId++;
        CARDS.put(Long.valueOf(id), new Card());
        vcardId[0] = id;
        return 0;
    }

    public static synchronized int delete(long vcardId)
    {
        return (CARDS.remove(Long.valueOf(vcardId)) != null) ? 0 : 1;
    }

    public static synchronized int setInfo(long vcardId, int type, String key, String value)
    {
        Card card = CARDS.get(Long.valueOf(vcardId));
        if (card == null)
        {
            return 1;
        }
        if (type == TYPE_NAME)
        {
            card.name.put(key, value);
        }
        else if (type == TYPE_FORMATTED_NAME)
        {
            card.formattedName = value;
        }
        else if (type == TYPE_TEL)
        {
            List<String> numbers = card.tels.get(key);
            if (numbers == null)
            {
                numbers = new ArrayList<String>();
                card.tels.put(key, numbers);
            }
            numbers.add(value);
        }
        return 0;
    }

    public static synchronized String getInfo(long vcardId, int type, String key)
    {
        Card card = CARDS.get(Long.valueOf(vcardId));
        if (card == null)
        {
            return null;
        }
        if (type == TYPE_NAME)
        {
            return card.name.get(key);
        }
        if (type == TYPE_FORMATTED_NAME)
        {
            return card.formattedName;
        }
        List<String> numbers = card.tels.get(key);
        Integer cursor = card.cursors.get(key);
        int next = (cursor == null) ? 0 : cursor.intValue();
        if (numbers == null || next >= numbers.size())
        {
            return null;
        }
        card.cursors.put(key, Integer.valueOf(next + 1));
        return numbers.get(next);
    }

    public static int saveFile(long vcardId, String path)
    {
        Card card;
        synchronized (SciVcard.class)
        {
            card = CARDS.get(Long.valueOf(vcardId));
        }
        if (card == null || path == null)
        {
            return 1;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("BEGIN:VCARD\r\nVERSION:3.0\r\n");
        sb.append("N:").append(part(card, "FAMILYNAME")).append(';').append(part(card, "FIRSTNAME"))
          .append(';').append(part(card, "MIDDLENAME")).append(";;\r\n");
        if (card.formattedName != null)
        {
            sb.append("FN:").append(card.formattedName).append("\r\n");
        }
        for (String telType : TEL_TYPES)
        {
            List<String> numbers = card.tels.get(telType);
            if (numbers != null)
            {
                for (String number : numbers)
                {
                    sb.append("TEL;TYPE=").append(telType).append(':').append(number).append("\r\n");
                }
            }
        }
        sb.append("END:VCARD\r\n");
        Writer out = null;
        try
        {
            out = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
            out.write(sb.toString());
            return 0;
        }
        catch (IOException e)
        {
            return 1;
        }
        finally
        {
            close(out);
        }
    }

    public static int loadFile(long[] vcardId, String path)
    {
        if (path == null || !new File(path).isFile())
        {
            return 1;
        }
        create(vcardId);
        BufferedReader in = null;
        try
        {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null)
            {
                read(vcardId[0], line);
            }
            return 0;
        }
        catch (IOException e)
        {
            return 1;
        }
        finally
        {
            close(in);
        }
    }

    private static void read(long vcardId, String line)
    {
        int colon = line.indexOf(':');
        if (colon < 0)
        {
            return;
        }
        String head = line.substring(0, colon).toUpperCase();
        String value = line.substring(colon + 1);
        if (head.equals("N"))
        {
            String[] parts = value.split(";", -1);
            String[] keys = {"FAMILYNAME", "FIRSTNAME", "MIDDLENAME"};
            for (int i = 0; i < keys.length && i < parts.length; i++)
            {
                if (parts[i].length() > 0)
                {
                    setInfo(vcardId, TYPE_NAME, keys[i], parts[i]);
                }
            }
        }
        else if (head.equals("FN"))
        {
            setInfo(vcardId, TYPE_FORMATTED_NAME, "FAMILYNAME", value);
        }
        else if (head.startsWith("TEL"))
        {
            for (String telType : TEL_TYPES)
            {
                if (head.contains(telType))
                {
                    setInfo(vcardId, TYPE_TEL, telType, value);
                    return;
                }
            }
        }
    }

    private static String part(Card card, String key)
    {
        String value = card.name.get(key);
        return (value == null) ? "" : value;
    }

    private static void close(java.io.Closeable c)
    {
        if (c != null)
        {
            try
            {
                c.close();
            }
            catch (IOException e)
            {
                // nothing more to release
            }
        }
    }
}
