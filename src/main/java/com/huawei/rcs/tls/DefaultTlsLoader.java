/*
 * ValueProvider that loads the default TLS setup through SciDefaultTls and always returns 0.
 */
package com.huawei.rcs.tls;

import com.huawei.rcs.core.ValueProvider;
import com.huawei.sci.SciDefaultTls;

public final class DefaultTlsLoader implements ValueProvider {
	@Override
	public final int getValue() {
		SciDefaultTls.load();
		return 0;
	}
}
