/*
 * Records each ConferenceCallback call, made through a dynamic proxy, as an array holding the
 * method name followed by its arguments. A test can then block until a call with a given name
 * arrives. await fails after five seconds, while poll returns null after a time the caller
 * chooses.
 */
package com.draritec.conference.service;

import com.draritec.conference.callback.api.ConferenceCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;

/**
 * Test helper: a ConferenceCallback that records every call, so a test can wait for one.
 */
final class RecordingCallback implements InvocationHandler {
	private final LinkedBlockingQueue<Object[]> calls = new LinkedBlockingQueue<Object[]>();
	/**
	 * The proxy sends every interface method to invoke, so no callback method has to be written by
	 * hand.
	 */
	final ConferenceCallback callback = (ConferenceCallback) Proxy.newProxyInstance(
			ConferenceCallback.class.getClassLoader(), new Class[] {ConferenceCallback.class}, this);

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		Object[] call = new Object[(args == null ? 0 : args.length) + 1];
		call[0] = method.getName();
		if (args != null) {
			System.arraycopy(args, 0, call, 1, args.length);
		}
		calls.add(call);
		// Boolean methods get true; every other return type gets null.
		return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
	}

	/** Waits for the next call of the named method (earlier other calls are skipped); its arguments from index 1. */
	Object[] await(String name) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			// Calls with other names are taken off the queue and dropped, so a later await or poll
			// cannot see them.
			Object[] call = calls.poll(100, TimeUnit.MILLISECONDS);
			if (call != null && name.equals(call[0])) {
				return call;
			}
		}
		fail("no " + name + " callback");
		return null;
	}

	/**
	 * Works like await but with a caller-chosen timeout, and returns null instead of failing, for
	 * checking that a call does not happen.
	 */
	Object[] poll(String name, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			Object[] call = calls.poll(50, TimeUnit.MILLISECONDS);
			if (call != null && name.equals(call[0])) {
				return call;
			}
		}
		return null;
	}
}
