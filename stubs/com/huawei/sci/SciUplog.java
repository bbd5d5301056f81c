package com.huawei.sci;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the native stack's log-upload API and the log server behind it. The log server's
 * address is the system property sci.uplog.url (default http://localhost/uplog, this machine);
 * getUrl hands it out. An upload of a file that isn't there is refused (1); an upload to another
 * address reaches no log server and reports, posted, result 1 (failed); otherwise the server
 * keeps the uploaded file in its folder (sci-uplog-server in java.io.tmpdir) and reports, posted,
 * through SciUplogCb result 900 (uploaded), or 1 when the file could not be kept. Log files need
 * no decoding here: fixing up a log copies it.
 */
public class SciUplog
{
    /** Result of a finished upload, and of one the server could not keep. */
    private static final int UPLOAD_OK = 900;
    private static final int UPLOAD_FAILED = 1;

    private static final String DEFAULT_URL = "http://localhost/uplog";

    public static int setLogNtyErrCode(boolean enable)
    {
        return 0;
    }

    public static int getUrl(String[] url)
    {
        if (url == null || url.length == 0)
        {
            return 1;
        }
        url[0] = System.getProperty("sci.uplog.url", DEFAULT_URL);
        return 0;
    }

    public static int upload(String url, final String zipPath)
    {
        if (url == null || url.length() == 0 || zipPath == null || !new File(zipPath).isFile())
        {
            return 1;
        }
        final boolean logServer = url.equals(System.getProperty("sci.uplog.url", DEFAULT_URL));
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                File folder = new File(System.getProperty("java.io.tmpdir"), "sci-uplog-server");
                folder.mkdirs();
                File kept = new File(folder, System.currentTimeMillis() + "-" + new File(zipPath).getName());
                int result = (logServer && fixupXLogFile(zipPath, kept.getPath()) == 0) ? UPLOAD_OK : UPLOAD_FAILED;
                if (SciUplogCb.sCallback != null)
                {
                    SciUplogCb.sCallback.sciUplogCbUplogResult(result, false);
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
