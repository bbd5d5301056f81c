/*
 * Sends NetUtil's GET and POST helpers to a loopback server whose /echo path replies with the
 * request method, query and body joined by single spaces. Each assertion can therefore read back
 * exactly what the client sent. Any other path gets a bare 404, which shows how each helper
 * reports a failed status.
 */
package com.draritec.conference.util;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * NetUtil HTTP calls against a local server: "/echo" answers with the method, query and body,
 * anything else with 404.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetUtilTest {
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The context is registered at /, so every path reaches this handler and the path
				// has to be checked here.
				if (!exchange.getRequestURI().getPath().equals("/echo")) {
					// A length of -1 sends the 404 with no body at all.
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
					return;
				}
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[256];
				int n;
				while ((n = in.read(buffer)) != -1) {
					body.write(buffer, 0, n);
				}
				// getQuery() is null when the URL has no query, which appears as the word null, as
				// in the POST answers.
				byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery()
						+ " " + body.toString("UTF-8")).getBytes("UTF-8");
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	public void postSendsFormParametersAndReturnsBody() {
		// The parameters are joined with &, so "name=Bob" and "room=7" become the body
		// name=Bob&room=7; the URL has no query, hence null.
		assertEquals("POST null name=Bob&room=7", NetUtil.doPost(url("/echo"), "name=Bob", "room=7"));
	}

	@Test
	public void getReturnsBodyOnlyWhenOk() {
		// A GET sends no body, which leaves a trailing space; a 404 gives an empty string rather
		// than null.
		assertEquals("GET a=1 ", NetUtil.doGet(url("/echo?a=1")));
		assertEquals("", NetUtil.doGet(url("/missing")));
	}

	@Test
	public void getBytesReturnsNullWhenNotOk() {
		// Unlike doGet, the byte variant returns null when the status is not OK.
		assertNull(NetUtil.getBytes(url("/missing"), null, 0));
	}

	@Test(expected = UnsupportedOperationException.class)
	public void postRejectsParameterWithoutValue() {
		// A parameter with no = is expected to throw UnsupportedOperationException.
		NetUtil.doPost(url("/echo"), "name");
	}

	@Test
	public void postSendsParameterWithEmptyValue() {
		// An = with nothing after it is accepted and sent as note= with an empty value.
		assertEquals("POST null name=Bob&note=", NetUtil.doPost(url("/echo"), "name=Bob", "note="));
	}
}
