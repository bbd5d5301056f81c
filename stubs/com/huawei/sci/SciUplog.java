package com.huawei.sci;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the native stack's log-upload API and the log server behind it. An upload to a
 * given URL is accepted and reported, posted, through SciUplogCb with result 900 (uploaded); the
 * stand-in server has no upload URL of its own to offer (getUrl fails). Log files need no
 * decoding here: fixing up a log copies it.
 */
public class SciUplog
{
    /** Result of a finished upload. */
    private static final int UPLOAD_OK = 900;

    public static int setLogNtyErrCode(boolean enable)
    {
        return 0;
    }

    public static int getUrl(String[] url)
    {
        String stored = SciStore.get("uplog.url");
        if (stored == null || url == null || url.length == 0)
        {
            return 1;
        }
        url[0] = stored;
        return 0;
    }

    public static int upload(String url, String zipPath)
    {
        if (url == null || url.length() == 0)
        {
            return 1;
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciUplogCb.sCallback != null)
                {
                    SciUplogCb.sCallback.sciUplogCbUplogResult(UPLOAD_OK, false);
                }
            }
        });
        return 0;
    }

    /** The upload result the client confirms back to the stack. */
    public static int result(int code)
    {
        return 0;
    }

    /** Log lines are written straight to android.util.Log, so nothing waits to be flushed. */
    public static int getFlushLog()
    {
        return 0;
    }

    public static int fixupXLogFile(String src, String dst)
    {
        InputStream in = null;
        OutputStream out = null;
        try
        {
            in = new FileInputStream(new File(src));
            out = new FileOutputStream(new File(dst));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
            {
                out.write(buf, 0, n);
            }
            return 0;
        }
        catch (IOException e)
        {
            return 1;
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException e)
            {
                // nothing more to release
            }
        }
    }
}
