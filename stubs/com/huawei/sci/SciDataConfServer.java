package com.huawei.sci;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the meeting server's data conference server, on this machine. The client fetches a
 * data conference's configuration from it (GET /conference/ci.action?conferenceID=..&token=..&
 * participantID=..&userName=..); a meeting that has a data conference, asked with its data token,
 * is answered with the configuration worked out from the meeting and the request (SciMeeting
 * .dataConfig); anything else is refused (404). SciMeeting starts it, on 127.0.0.1 at a free port,
 * the first time a meeting needs its address. It serves one plain HTTP/1.0 request per connection.
 */
final class SciDataConfServer implements Runnable
{
    private static SciDataConfServer sServer;

    private final ServerSocket socket;

    private SciDataConfServer(ServerSocket socket)
    {
        this.socket = socket;
    }

    /** host:port of the running server, started on first call; null when it cannot listen. */
    static synchronized String address()
    {
        if (sServer == null)
        {
            try
            {
                ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
                sServer = new SciDataConfServer(socket);
                Thread thread = new Thread(sServer, "SciDataConfServer");
                thread.setDaemon(true);
                thread.start();
            }
            catch (IOException e)
            {
                SciLog.e("SciDataConfServer", "cannot listen: " + e.getMessage());
                return null;
            }
        }
        return "127.0.0.1:" + sServer.socket.getLocalPort();
    }

    @Override
    public void run()
    {
        while (true)
        {
            Socket client;
            try
            {
                client = socket.accept();
            }
            catch (IOException e)
            {
                return;
            }
            try
            {
                serve(client);
            }
            catch (IOException e)
            {
                SciLog.e("SciDataConfServer", "request failed: " + e.getMessage());
            }
            finally
            {
                try
                {
                    client.close();
                }
                catch (IOException e)
                {
                    // closed already
                }
            }
        }
    }

    private static void serve(Socket client) throws IOException
    {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
        String request = in.readLine();
        String line;
        do
        {
            line = in.readLine();
        }
        while (line != null && line.length() > 0);
        String config = null;
        String[] parts = (request == null) ? new String[0] : request.split(" ");
        if (parts.length >= 2 && "GET".equals(parts[0]) && parts[1].startsWith("/conference/ci.action"))
        {
            int q = parts[1].indexOf('?');
            Map<String, String> query = query((q < 0) ? "" : parts[1].substring(q + 1));
            config = SciMeeting.dataConfig(query.get("conferenceID"), query.get("token"),
                query.get("participantID"), query.get("userName"));
        }
        byte[] body = (config == null) ? new byte[0] : config.getBytes("UTF-8");
        String head = ((config == null) ? "HTTP/1.0 404 Not Found" : "HTTP/1.0 200 OK")
            + "\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: " + body.length
            + "\r\nConnection: close\r\n\r\n";
        OutputStream out = client.getOutputStream();
        out.write(head.getBytes("UTF-8"));
        out.write(body);
        out.flush();
    }

    private static Map<String, String> query(String query) throws UnsupportedEncodingException
    {
        Map<String, String> values = new HashMap<String, String>();
        for (String pair : query.split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }
}
