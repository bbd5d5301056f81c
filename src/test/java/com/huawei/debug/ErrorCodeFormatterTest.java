package com.huawei.debug;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Rules of the error-code text: "module-source-detail" gets module and source labels and the
 * detail text of its source's table; anything else stays as it is.
 */
public class ErrorCodeFormatterTest {

	@Test
	public void sipDetailIsReadFromTheSipTable() {
		assertEquals("100-2-486 [Register] SIP: 486 Busy Here", ErrorCodeFormatter.formatErrorCode("100-2-486"));
	}

	@Test
	public void socketDetailIsReadAsErrno() {
		assertEquals("1-1-110 [SIP Sig] TCP/IP: 110 ETIMEDOUT Connection timed out",
				ErrorCodeFormatter.formatErrorCode("1-1-110"));
	}

	@Test
	public void unknownSourceAndDetailKeepTheirNumbers() {
		assertEquals("100-7-5 [Register] 7: 5 Unknown Err", ErrorCodeFormatter.formatErrorCode("100-7-5"));
		assertEquals("100-3-404 [Register] HTTP: 404 Unknown Err", ErrorCodeFormatter.formatErrorCode("100-3-404"));
	}

	@Test
	public void textThatIsNotThreeNumbersStaysUnchanged() {
		assertEquals("100-2-", ErrorCodeFormatter.formatErrorCode("100-2-"));
		assertEquals("a-b-c", ErrorCodeFormatter.formatErrorCode("a-b-c"));
		assertEquals("486", ErrorCodeFormatter.formatErrorCode("486"));
	}
}
