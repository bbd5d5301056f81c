package com.huawei.sci;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native stack's client-upgrade API and the upgrade server behind it. The server
 * holds the latest version and its package as the system properties sci.upgrade.version and
 * sci.upgrade.package (a file on this machine); none by default. A check compares the latest
 * version with the client's (the version the stack was started with, SciSys.init, or the one a
 * device-management request carries): when it is newer the server offers it, posted, through
 * sciUpgradeCbUpgradeNotify with the package's MD5 and a download URL on this machine (a small
 * HTTP server on localhost serves the package); otherwise the check is answered with result 0.
 */
public class SciUpgrade
{
    private static HttpServer sServer;

    /** Asks the upgrade server for a version newer than the client's. */
    public static int check()
    {
        checkFrom(SciSys.getClientVersion());
        return 0;
    }

    /** The upgrade server answers a check for the given client version. */
    public static void checkFrom(String clientVersion)
    {
        final String latest = System.getProperty("sci.upgrade.version");
        final File pkg = newerPackage(latest, clientVersion);
        final String url = (pkg != null) ? serve(pkg) : null;
        final String md5 = (url != null) ? md5(pkg) : null;
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciUpgradeCb.sCallback == null)
                {
                    return;
                }
                if (md5 != null)
                {
                    SciUpgradeCb.sCallback.sciUpgradeCbUpgradeNotify(latest, url, md5, null, null, 0);
                }
                else
                {
                    SciUpgradeCb.sCallback.sciUpgradeCbUpgradeCheckNotify(0);
                }
            }
        });
    }

    /** The offered package: its version and size; 1 when no newer version is held. */
    public static int getUpgradePackageInfo(String lang, String regionCode, String[] version,
                                            String[] size, String[] desc)
    {
        String latest = System.getProperty("sci.upgrade.version");
        File pkg = newerPackage(latest, SciSys.getClientVersion());
        if (pkg == null || version == null || size == null || version.length == 0 || size.length == 0)
        {
            return 1;
        }
        version[0] = latest;
        size[0] = String.valueOf(pkg.length());
        return 0;
    }

    public static int initDmCfg()
    {
        return 0;
    }

    /** The package of the latest version when that is newer than the client's; else null. */
    private static File newerPackage(String latest, String clientVersion)
    {
        String path = System.getProperty("sci.upgrade.package");
        if (latest == null || path == null || !new File(path).isFile()
            || compare(numbers(latest), numbers(clientVersion)) <= 0)
        {
            return null;
        }
        return new File(path);
    }

    /** The numbers of a version name in order: "V1.2.88.21-0223" gives 1, 2, 88, 21, 223. */
    private static List<Long> numbers(String version)
    {
        List<Long> parts = new ArrayList<Long>();
        for (String part : (version == null) ? new String[0] : version.split("\\D+"))
        {
            if (part.length() > 0)
            {
                parts.add(Long.valueOf(part.length() > 18 ? part.substring(0, 18) : part));
            }
        }
        return parts;
    }

    private static int compare(List<Long> a, List<Long> b)
    {
        for (int i = 0; i < Math.max(a.size(), b.size()); i++)
        {
            long x = (i < a.size()) ? a.get(i).longValue() : 0;
            long y = (i < b.size()) ? b.get(i).longValue() : 0;
            if (x != y)
            {
                return (x > y) ? 1 : -1;
            }
        }
        return 0;
    }

    /** The package's download URL on this machine; null when it cannot be served. */
    private static synchronized String serve(final File pkg)
    {
        try
        {
            if (sServer == null)
            {
                sServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
                sServer.start();
            }
            final String path = "/upgrade/" + pkg.getName();
            try
            {
                sServer.removeContext(path);
            }
            catch (IllegalArgumentException e)
            {
                // not served yet
            }
            sServer.createContext(path, new HttpHandler()
            {
                @Override
                public void handle(HttpExchange exchange) throws IOException
                {
                    exchange.sendResponseHeaders(200, pkg.length());
                    InputStream in = new FileInputStream(pkg);
                    OutputStream out = exchange.getResponseBody();
                    try
                    {
                        copy(in, out, null);
                    }
                    finally
                    {
                        in.close();
                        out.close();
                    }
                }
            });
            return "http://localhost:" + sServer.getAddress().getPort() + path;
        }
        catch (IOException e)
        {
            return null;
        }
    }

    /** The MD5 of a file in lower-case hex; null when it can't be read. */
    private static String md5(File file)
    {
        try
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try
            {
                copy(in, null, digest);
            }
            finally
            {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest())
            {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        }
        catch (IOException e)
        {
            return null;
        }
        catch (NoSuchAlgorithmException e)
        {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out, MessageDigest digest) throws IOException
    {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
        {
            if (out != null)
            {
                out.write(buf, 0, n);
            }
            if (digest != null)
            {
                digest.update(buf, 0, n);
            }
        }
    }
}
