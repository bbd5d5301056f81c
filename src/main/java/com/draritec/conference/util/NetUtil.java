/*
 * HTTP and connectivity helpers. doPost and doGet each build a request with whitespace runs
 * replaced by %20, use a fresh client with 30-second connect and read timeouts, shut that client
 * down afterwards, and return the body on status 200 or an empty string otherwise. getEntity
 * builds a GET or POST with a 3-second connect timeout and turns execution failures into a null
 * result; getBytes reads that entity fully. download streams a URL into a file. Checked exceptions
 * are rethrown unchecked through sneakyThrow, so callers receive them without a throws clause.
 */
package com.draritec.conference.util;

import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 
 * Connect 2 Server
 * 
 */
public class NetUtil {
	private static final String TAG = NetUtil.class.getSimpleName();

	/**
	 * time outs
	 */
	private static final int TIMEOUT = 1000 * 30;
	/**
	 * method
	 */
	private static final int METHOD_GET = 0, METHOD_POST = 1;

	public static String doPost(String url, String... param) {
		try {
			// Only whitespace is rewritten: "a b  c" becomes "a%20b%20c", and other characters are
			// left unencoded.
			HttpPost httpPost = new HttpPost(url.replaceAll("\\s{1,}", "%20"));
			String response = "";
			Log.d(TAG, "url " + url);
			// Each argument must look like "name=value" and is split at the first '=', so "a=b=c"
			// gives name "a" and value "b=c". An argument with no '=' throws
			// UnsupportedOperationException.
			if (param != null && param.length > 0) {
				List<NameValuePair> list = new ArrayList<NameValuePair>();
				if (param != null) {
					for (String str : param) {
						if (str.matches(".*\\=.*")) {
							list.add(new BasicNameValuePair(str.substring(0, str.indexOf('=')),
									str.substring(str.indexOf('=') + 1)));
						} else {
							throw new UnsupportedOperationException(
									"Error paramers");
						}
					}
				}
				// The form body is encoded as UTF-8.
				HttpEntity entity = new UrlEncodedFormEntity(list, HTTP.UTF_8);
				httpPost.setEntity(entity);
			}
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT);
			DefaultHttpClient client = new DefaultHttpClient(httpParams);
			try {
				HttpResponse res;

				res = client.execute(httpPost);

				// A non-200 status yields "" rather than an exception, so callers cannot tell an
				// empty body from a failed status.
				if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = res.getEntity();
					response = EntityUtils.toString(entity);
				}
				Log.d(TAG, "response" + response);
				return response;
			} finally {
				// Runs whether execute succeeded or threw, releasing the connections of this
				// per-call client.
				client.getConnectionManager().shutdown();
			}
		} catch (Throwable t) {
			// IOException and any other throwable reach the caller unchanged and unwrapped.
			throw sneakyThrow(t);
		}
	}

	public static String doGet(String url) {
		try {
			Log.i("reLogin", "doGet()");
			HttpGet httpGet = new HttpGet(url.replaceAll("\\s{1,}", "%20"));
			String response = "";
			Log.d(TAG, "url(doGet) " + url);
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT);
			DefaultHttpClient client = new DefaultHttpClient(httpParams);
			try {
				HttpResponse res = client.execute(httpGet);

				if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = res.getEntity();
					response = EntityUtils.toString(entity);
				}
				Log.d(TAG, "response (doGet)" + response);
				return response;
			} finally {
				client.getConnectionManager().shutdown();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * A null active network means no connection, so this returns false instead of dereferencing
	 * null.
	 */
	public static boolean isNetworkConnected(Context c) {

		ConnectivityManager manager = (ConnectivityManager) c
				.getSystemService(Service.CONNECTIVITY_SERVICE);
		NetworkInfo net = manager.getActiveNetworkInfo();
		return net != null ? net.isAvailable() : false;
	}

	public static int getNetworkConnectedState(Context c) {

		ConnectivityManager manager = (ConnectivityManager) c
				.getSystemService(Service.CONNECTIVITY_SERVICE);
		NetworkInfo net = manager.getActiveNetworkInfo();
		// Returns the ConnectivityManager type constant, or -1 when there is no active network.
		return net != null ? net.getType() : -1;
	}

	public static void download(String urlString, String savePath) {
		try {
			String filename = urlString.substring(urlString.lastIndexOf("/") + 1);
			FileOutputStream o;
			try {
				File file = new File(savePath + filename);
				file.getParentFile().mkdirs();
				o = new FileOutputStream(file);
			} catch (Exception e) {
				e.printStackTrace();
				o = new FileOutputStream(savePath
						+ (int) (Math.random() * 10000));
			}
			InputStream in = null;
			try {
				URL url = new URL(urlString);
				URLConnection conn = url.openConnection();
				conn.connect();
				in = conn.getInputStream();
				if (in == null) {
					throw new Exception("stream is null");
				}
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = in.read(buffer)) != -1) {
					o.write(buffer, 0, len);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Rethrown after logging; the finally block below still closes both streams.
				throw e;
			} finally {
				// The nested finally closes the input stream even if closing the output stream
				// throws.
				try {
					o.close();
				} finally {
					if (in != null) {
						in.close();
					}
				}
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * @param url
	 *            请求URL
	 * @param params
	 *            请求参数
	 * @param method
	 *            请求方式（get 或者 post）
	 * @return HttpEntity
	 */

	public static HttpEntity getEntity(String url,
			ArrayList<BasicNameValuePair> params, int method) {
		try {
			HttpUriRequest httpReq = null;
			StringBuilder builder;
			DefaultHttpClient client = new DefaultHttpClient();
			HttpEntity entity = null;
			// 设置请求超时时间
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 3000);
			switch (method) {
			case METHOD_GET:
				// 构造get请求
				builder = new StringBuilder(url);
				if (params != null && !params.isEmpty()) {
					// Each pair is URL-encoded in UTF-8 as name=value&, and the trailing '&' is
					// removed. For example, [(q, "a b"), (n, "1")] appends "?q=a+b&n=1".
					builder.append('?');
					for (BasicNameValuePair pair : params) {
						builder.append(URLEncoder.encode(pair.getName(), HTTP.UTF_8)).append('=')
								.append(URLEncoder.encode(pair.getValue(), HTTP.UTF_8)).append('&');
					}
					builder.deleteCharAt(builder.length() - 1); // delete '&'
				}
				httpReq = new HttpGet(builder.toString());
				break;
			case METHOD_POST:
				// 构造post请求
				httpReq = new HttpPost(url);
				if (params != null && !params.isEmpty()) {
					// Built without the UTF-8 argument that doPost passes, so the form entity's
					// default charset applies.
					UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(
							params);
					((HttpPost) httpReq).setEntity(formEntity);
				}
				break;
			}
			HttpResponse httpResp;

			try {
				httpResp = client.execute(httpReq);
			} catch (Exception e) {
				httpResp = null;
				Log.i(TAG, "connect time out");
			}
			// 返回数据
			if (httpResp != null) {
				int statusCode = httpResp.getStatusLine().getStatusCode();
				if (statusCode == HttpURLConnection.HTTP_OK) {
					HttpEntity httpEntity = httpResp.getEntity();
					entity = httpEntity;
				}
			}
			// Null when the request failed or the status was not 200. The entity's content is not
			// read here; the caller consumes it.
			return entity;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// 获取的内容对象直接可以转换为各种内容的数据形式
	public static byte[] getBytes(String url,
			ArrayList<BasicNameValuePair> params, int method) {
		try {
			byte[] bytes = null;
			HttpEntity entity = getEntity(url, params, method);
			if (entity != null) {
				// Reads the whole entity. The log line decodes the bytes with the platform default
				// charset.
				bytes = EntityUtils.toByteArray(entity);
			}
			if (bytes != null)
				Log.i(TAG, "bytes:" + new String(bytes));
			else
				Log.i(TAG, "bytes is null");
			return bytes;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so the compiler accepts the throw.
		// The cast is erased at run time, so the original checked throwable is thrown unchanged.
		// The declared return type only lets callers write "throw sneakyThrow(t)" so their method
		// needs no return after the catch.
		throw (T) thrown;
	}
}
