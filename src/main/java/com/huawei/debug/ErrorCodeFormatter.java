/*
 * Turns a three-part, dash-separated numeric error code into a readable line for debug output. The
 * single static method splits the text and parses the three parts as integers. It then maps each
 * part in turn: the first to a feature-area label, the second to a transport label, and the third
 * to a message chosen by the second. Only a second part of 1 or 2 has a message table; every other
 * value, and every unmatched code, falls back to the number plus "Unknown Err". Non-null input
 * with the wrong shape, or input that fails to parse, comes back unchanged.
 */
package com.huawei.debug;

/**
 * Holds no fields and no shared state, so the method's result depends only on its argument, and
 * concurrent calls do not interact.
 */
public final class ErrorCodeFormatter {

    /**
     * Returns the input followed by a bracketed module label, the source label, a colon and the
     * error text, in the form "<input> [<module>] <source>: <text>". For example, "200-2-486"
     * becomes "200-2-486 [Voice Call] SIP: 486 Busy Here", and "301-1-110" becomes "301-1-110 [IM]
     * TCP/IP: 110 ETIMEDOUT Connection timed out". The input is kept verbatim at the front, so the
     * raw code stays readable even when a label lookup misses.
     */
    public static String formatErrorCode(String errCode) {
        // String.split treats "-" as a regular expression, which matches a plain dash here, and it
        // drops trailing empty parts. So "100-2-" gives two parts, while "100-2-486-" gives three
        // and is formatted as "100-2-486- [Register] SIP: 486 Busy Here". This call sits outside
        // the try, so a null argument throws NullPointerException to the caller. A minus sign
        // never reaches the parsers below, because it is consumed as a separator: "100--1-5"
        // yields four parts.
        String[] sources = errCode.split("-");
        
        // Anything other than exactly three parts is returned as it came in, with no label added.
        // "486" gives one part, "1-2-3-4" gives four, and an empty string gives a single empty
        // part. None of these reach the parsing step.
        if (sources.length != 3) {
            return errCode;
        }
        // Every step that can fail happens before errCode is reassigned. Any exception caught
        // below therefore leaves the parameter holding the original text, and that text is what
        // gets returned.
        try {
            // Integer.parseInt accepts an optional leading plus sign and leading zeros. So
            // "+200-02-0486" is read as 200, 2 and 486 and labelled like "200-2-486", while the
            // printed prefix keeps the input as written. Spaces, letters, an empty part (as in
            // "-2-486", whose first part is empty) or a value beyond the int range throw
            // NumberFormatException, which is caught and yields the unchanged input.
            int moudleCode = Integer.parseInt(sources[0]);
            int sourceCode = Integer.parseInt(sources[1]);
            int ucErrCode = Integer.parseInt(sources[2]);

            // The builder is seeded with the untouched input, so every formatted result begins
            // with exactly the string the caller passed, followed by " [".
            StringBuilder sb = new StringBuilder(errCode).append(" [");
            // Maps the first part to a feature-area label. A value with no case is printed as its
            // parsed number, so "7-3-42" yields "7-3-42 [7] HTTP: 42 Unknown Err".
            switch (moudleCode) {
                case 100:
                    sb.append("Register");
                    break;
                case 200:
                    sb.append("Voice Call");
                    break;
                case 201:
                    sb.append("Video Call");
                    break;
                case 300:
                    sb.append("IM Page");
                    break;
                case 301:
                    sb.append("IM");
                    break;
                case 302:
                    sb.append("Image Share");
                    break;
                case 303:
                    sb.append("File Transfer");
                    break;
                case 400:
                    sb.append("Precense");
                    break;
                case 500:
                    sb.append("NAB");
                    break;
                case 600:
                    sb.append("Push");
                    break;
                case 601:
                    sb.append("UPortal");
                    break;
                case 602:
                    sb.append("UT");
                    break;
                case 603:
                    sb.append("Rest");
                    break;
                case 604:
                    sb.append("Rpa");
                    break;
                // Small module values share this switch with the three-digit ones; a part written
                // "001" also parses to 1 and is labelled "SIP Sig".
                case 1:
                    sb.append("SIP Sig");
                    break;
                case 2:
                    sb.append("DMA");
                    break;
                // The number printed here is the parsed int, not the raw text, so "0099-2-486"
                // shows "[99]" inside the brackets while the prefix still shows "0099".
                default:
                    sb.append(moudleCode);
                    break;
            }
            // The closing bracket and space are appended after the switch, so labelled and numeric
            // module values share the same framing.
            sb.append("] ");

            // Labels the second part, which also decides below which message table describes the
            // third part. Each case breaks, so the order of the cases has no effect.
            switch (sourceCode) {
                case 2:
                    sb.append("SIP");
                    break;
                case 1:
                    sb.append("TCP/IP");
                    break;
                case 3:
                    sb.append("HTTP");
                    break;
                case 5:
                    sb.append("Other");
                    break;
                // An unlisted source value appears as its number: "100-4-9" gives "100-4-9
                // [Register] 4: 9 Unknown Err".
                default:
                    sb.append(sourceCode);
                    break;
            }
            // The colon separates the source label from the error text in every result, whichever
            // branch follows.
            sb.append(": ");

            // Switches on the second part again, not on the module, to pick how the third part is
            // described. Only values 1 and 2 have lookup tables; 3, 5 and every other value print
            // the third number followed by " Unknown Err". Every branch starts its text with the
            // numeric third part, so the raw error number always appears after the colon.
            switch (sourceCode) {
                case 1:
                    // TCP/IP source: the third part is looked up in a table covering every value
                    // from 1 to 124. Each entry prints the number, a symbolic errno-style name and
                    // a short description. For example, "100-1-111" gives "100-1-111 [Register]
                    // TCP/IP: 111 ECONNREFUSED Connection refused".
                    switch (ucErrCode) {
                        case 1:
                            sb.append("1 EPERM Operation not permitted");
                            break;
                        case 2:
                            sb.append("2 ENOENT No such file or directory");
                            break;
                        case 3:
                            sb.append("3 ESRCH No such process");
                            break;
                        case 4:
                            sb.append("4 EINTR Interrupted system call");
                            break;
                        case 5:
                            sb.append("5 EIO I/O error");
                            break;
                        case 6:
                            sb.append("6 ENXIO No such device or address");
                            break;
                        case 7:
                            sb.append("7 E2BIG Arg list too long");
                            break;
                        case 8:
                            sb.append("8 ENOEXEC Exec format error");
                            break;
                        case 9:
                            sb.append("9 EBADF Bad file number");
                            break;
                        case 10:
                            sb.append("10 ECHILD No child processes");
                            break;
                        case 11:
                            sb.append("11 EAGAIN Try again");
                            break;
                        case 12:
                            sb.append("12 ENOMEM Out of memory");
                            break;
                        case 13:
                            sb.append("13 EACCES Permission denied");
                            break;
                        case 14:
                            sb.append("14 EFAULT Bad address");
                            break;
                        case 15:
                            sb.append("15 ENOTBLK Block device required");
                            break;
                        case 16:
                            sb.append("16 EBUSY Device or resource busy");
                            break;
                        case 17:
                            sb.append("17 EEXIST File exists");
                            break;
                        case 18:
                            sb.append("18 EXDEV Cross-device link");
                            break;
                        case 19:
                            sb.append("19 ENODEV No such device");
                            break;
                        case 20:
                            sb.append("20 ENOTDIR Not a directory");
                            break;
                        case 21:
                            sb.append("21 EISDIR Is a directory");
                            break;
                        case 22:
                            sb.append("22 EINVAL Invalid argument");
                            break;
                        case 23:
                            sb.append("23 ENFILE File table overflow");
                            break;
                        case 24:
                            sb.append("24 EMFILE Too many open files");
                            break;
                        case 25:
                            sb.append("25 ENOTTY Not a typewriter");
                            break;
                        case 26:
                            sb.append("26 ETXTBSY Text file busy");
                            break;
                        case 27:
                            sb.append("27 EFBIG File too large");
                            break;
                        case 28:
                            sb.append("28 ENOSPC No space left on device");
                            break;
                        case 29:
                            sb.append("29 ESPIPE Illegal seek");
                            break;
                        case 30:
                            sb.append("30 EROFS Read-only file system");
                            break;
                        case 31:
                            sb.append("31 EMLINK Too many links");
                            break;
                        case 32:
                            sb.append("32 EPIPE Broken pipe");
                            break;
                        case 33:
                            sb.append("33 EDOM Math argument out of domain of func");
                            break;
                        case 34:
                            sb.append("34 ERANGE Math result not representable");
                            break;
                        case 35:
                            sb.append("35 EDEADLK Resource deadlock would occur");
                            break;
                        case 36:
                            sb.append("36 ENAMETOOLONG File name too long");
                            break;
                        case 37:
                            sb.append("37 ENOLCK No record locks available");
                            break;
                        case 38:
                            sb.append("38 ENOSYS Function not implemented");
                            break;
                        case 39:
                            sb.append("39 ENOTEMPTY Directory not empty");
                            break;
                        case 40:
                            sb.append("40 ELOOP Too many symbolic links encountered");
                            break;
                        case 41:
                            sb.append("41 EWOULDBLOCK Operation would block");
                            break;
                        case 42:
                            sb.append("42 ENOMSG No message of desired type");
                            break;
                        case 43:
                            sb.append("43 EIDRM Identifier removed");
                            break;
                        case 44:
                            sb.append("44 ECHRNG Channel number out of range");
                            break;
                        case 45:
                            sb.append("45 EL2NSYNC Level 2 not synchronized");
                            break;
                        case 46:
                            sb.append("46 EL3HLT Level 3 halted");
                            break;
                        case 47:
                            sb.append("47 EL3RST Level 3 reset");
                            break;
                        case 48:
                            sb.append("48 ELNRNG Link number out of range");
                            break;
                        case 49:
                            sb.append("49 EUNATCH Protocol driver not attached");
                            break;
                        case 50:
                            sb.append("50 ENOCSI No CSI structure available");
                            break;
                        case 51:
                            sb.append("51 EL2HLT Level 2 halted");
                            break;
                        case 52:
                            sb.append("52 EBADE Invalid exchange");
                            break;
                        case 53:
                            sb.append("53 EBADR Invalid request descriptor");
                            break;
                        case 54:
                            sb.append("54 EXFULL Exchange full");
                            break;
                        case 55:
                            sb.append("55 ENOANO No anode");
                            break;
                        case 56:
                            sb.append("56 EBADRQC Invalid request code");
                            break;
                        case 57:
                            sb.append("57 EBADSLT Invalid slot");
                            break;
                        case 58:
                            sb.append("58 EDEADLOCK Resource deadlock would occur");
                            break;
                        case 59:
                            sb.append("59 EBFONT Bad font file format");
                            break;
                        case 60:
                            sb.append("60 ENOSTR Device not a stream");
                            break;
                        case 61:
                            sb.append("61 ENODATA No data available");
                            break;
                        case 62:
                            sb.append("62 ETIME Timer expired");
                            break;
                        case 63:
                            sb.append("63 ENOSR Out of streams resources");
                            break;
                        case 64:
                            sb.append("64 ENONET Machine is not on the network");
                            break;
                        case 65:
                            sb.append("65 ENOPKG Package not installed");
                            break;
                        case 66:
                            sb.append("66 EREMOTE Object is remote");
                            break;
                        case 67:
                            sb.append("67 ENOLINK Link has been severed");
                            break;
                        case 68:
                            sb.append("68 EADV Advertise error");
                            break;
                        case 69:
                            sb.append("69 ESRMNT Srmount error");
                            break;
                        case 70:
                            sb.append("70 ECOMM Communication error on send");
                            break;
                        case 71:
                            sb.append("71 EPROTO Protocol error");
                            break;
                        case 72:
                            sb.append("72 EMULTIHOP Multihop attempted");
                            break;
                        case 73:
                            sb.append("73 EDOTDOT RFS specific error");
                            break;
                        case 74:
                            sb.append("74 EBADMSG Not a data message");
                            break;
                        case 75:
                            sb.append("75 EOVERFLOW Value too large for defined data type");
                            break;
                        case 76:
                            sb.append("76 ENOTUNIQ Name not unique on network");
                            break;
                        case 77:
                            sb.append("77 EBADFD File descriptor in bad state");
                            break;
                        case 78:
                            sb.append("78 EREMCHG Remote address changed");
                            break;
                        case 79:
                            sb.append("79 ELIBACC Can not access a needed shared library");
                            break;
                        case 80:
                            sb.append("80 ELIBBAD Accessing a corrupted shared library");
                            break;
                        case 81:
                            sb.append("81 ELIBSCN .lib section in a.out corrupted");
                            break;
                        case 82:
                            sb.append("82 ELIBMAX Attempting to link in too many shared libraries");
                            break;
                        case 83:
                            sb.append("83 ELIBEXEC Cannot exec a shared library directly");
                            break;
                        case 84:
                            sb.append("84 EILSEQ Illegal byte sequence");
                            break;
                        case 85:
                            sb.append("85 ERESTART Interrupted system call should be restarted");
                            break;
                        case 86:
                            sb.append("86 ESTRPIPE Streams pipe error");
                            break;
                        case 87:
                            sb.append("87 EUSERS Too many users");
                            break;
                        case 88:
                            sb.append("88 ENOTSOCK Socket operation on non-socket");
                            break;
                        case 89:
                            sb.append("89 EDESTADDRREQ Destination address required");
                            break;
                        case 90:
                            sb.append("90 EMSGSIZE Message too long");
                            break;
                        case 91:
                            sb.append("91 EPROTOTYPE Protocol wrong type for socket");
                            break;
                        case 92:
                            sb.append("92 ENOPROTOOPT Protocol not available");
                            break;
                        case 93:
                            sb.append("93 EPROTONOSUPPORT Protocol not supported");
                            break;
                        case 94:
                            sb.append("94 ESOCKTNOSUPPORT Socket type not supported");
                            break;
                        case 95:
                            sb.append("95 EOPNOTSUPP Operation not supported on transport endpoint");
                            break;
                        case 96:
                            sb.append("96 EPFNOSUPPORT Protocol family not supported");
                            break;
                        case 97:
                            sb.append("97 EAFNOSUPPORT Address family not supported by protocol");
                            break;
                        case 98:
                            sb.append("98 EADDRINUSE Address already in use");
                            break;
                        case 99:
                            sb.append("99 EADDRNOTAVAIL Cannot assign requested address");
                            break;
                        case 100:
                            sb.append("100 ENETDOWN Network is down");
                            break;
                        case 101:
                            sb.append("101 ENETUNREACH Network is unreachable");
                            break;
                        case 102:
                            sb.append("102 ENETRESET Network dropped connection because of reset");
                            break;
                        case 103:
                            sb.append("103 ECONNABORTED Software caused connection abort");
                            break;
                        case 104:
                            sb.append("104 ECONNRESET Connection reset by peer");
                            break;
                        case 105:
                            sb.append("105 ENOBUFS No buffer space available");
                            break;
                        case 106:
                            sb.append("106 EISCONN Transport endpoint is already connected");
                            break;
                        case 107:
                            sb.append("107 ENOTCONN Transport endpoint is not connected");
                            break;
                        case 108:
                            sb.append("108 ESHUTDOWN Cannot send after transport endpoint shutdown");
                            break;
                        case 109:
                            sb.append("109 ETOOMANYREFS Too many references: cannot splice");
                            break;
                        case 110:
                            sb.append("110 ETIMEDOUT Connection timed out");
                            break;
                        case 111:
                            sb.append("111 ECONNREFUSED Connection refused");
                            break;
                        case 112:
                            sb.append("112 EHOSTDOWN Host is down");
                            break;
                        case 113:
                            sb.append("113 EHOSTUNREACH No route to host");
                            break;
                        case 114:
                            sb.append("114 EALREADY Operation already in progress");
                            break;
                        case 115:
                            sb.append("115 EINPROGRESS Operation now in progress");
                            break;
                        case 116:
                            sb.append("116 ESTALE Stale NFS file handle");
                            break;
                        case 117:
                            sb.append("117 EUCLEAN Structure needs cleaning");
                            break;
                        case 118:
                            sb.append("118 ENOTNAM Not a XENIX named type file");
                            break;
                        case 119:
                            sb.append("119 ENAVAIL No XENIX semaphores available");
                            break;
                        case 120:
                            sb.append("120 EISNAM Is a named type file");
                            break;
                        case 121:
                            sb.append("121 EREMOTEIO Remote I/O error");
                            break;
                        case 122:
                            sb.append("122 EDQUOT Quota exceeded");
                            break;
                        case 123:
                            sb.append("123 ENOMEDIUM No medium found");
                            break;
                        case 124:
                            sb.append("124 EMEDIUMTYPE Wrong medium type");
                            break;
                        // Values outside 1 to 124, such as 0 or 125, get the generic text, for
                        // instance "125 Unknown Err". A part written "+5" or "005" still matches
                        // case 5.
                        default:
                            sb.append(ucErrCode + " Unknown Err");
                            break;
                    }
                    break;
                case 2:
                    // SIP source: the third part is matched against a set of SIP response status
                    // codes from the 3xx to 6xx classes, each printed as the number and its reason
                    // phrase. Codes without an entry, including any 1xx or 2xx value and gaps such
                    // as 409 or 489, fall through to the default.
                    switch (ucErrCode) {
                        case 300:
                            sb.append("300 Multiple Choices");
                            break;
                        case 301:
                            sb.append("301 Moved Permanently");
                            break;
                        case 302:
                            sb.append("302 Moved Temporarily");
                            break;
                        case 305:
                            sb.append("305 Use Proxy");
                            break;
                        case 380:
                            sb.append("380 Alternative Service");
                            break;
                        case 400:
                            sb.append("400 Bad Request");
                            break;
                        case 401:
                            sb.append("401 Unauthorized");
                            break;
                        case 402:
                            sb.append("402 Payment Required");
                            break;
                        case 403:
                            sb.append("403 Forbidden");
                            break;
                        case 404:
                            sb.append("404 Not Found");
                            break;
                        case 405:
                            sb.append("405 Method Not Allowed");
                            break;
                        case 406:
                            sb.append("406 Not Acceptable");
                            break;
                        case 407:
                            sb.append("407 Proxy Authentication Required");
                            break;
                        case 408:
                            sb.append("408 Request Timeout");
                            break;
                        case 410:
                            sb.append("410 Gone");
                            break;
                        case 413:
                            sb.append("413 Request Entity Too Large");
                            break;
                        case 414:
                            sb.append("414 Request-URI Too Large");
                            break;
                        case 415:
                            sb.append("415 Unsupported Media Type");
                            break;
                        case 416:
                            sb.append("416 Unsupported URI Scheme");
                            break;
                        case 420:
                            sb.append("420 Bad Extension");
                            break;
                        case 421:
                            sb.append("421 Extension Required");
                            break;
                        case 423:
                            sb.append("423 Interval Too Brief");
                            break;
                        case 480:
                            sb.append("480 Temporarily Unavailable");
                            break;
                        case 481:
                            sb.append("481 Call Leg/Transaction Does Not Exist");
                            break;
                        case 482:
                            sb.append("482 Loop Detected");
                            break;
                        case 483:
                            sb.append("483 Too Many Hops");
                            break;
                        case 484:
                            sb.append("484 Address Incomplete");
                            break;
                        case 485:
                            sb.append("485 Ambiguous");
                            break;
                        case 486:
                            sb.append("486 Busy Here");
                            break;
                        case 487:
                            sb.append("487 Request Terminated");
                            break;
                        case 488:
                            sb.append("488 Not Acceptable Here");
                            break;
                        case 491:
                            sb.append("491 Request Pending");
                            break;
                        case 493:
                            sb.append("493 Undecipherable");
                            break;
                        case 500:
                            sb.append("500 Server Internal Error");
                            break;
                        case 501:
                            sb.append("501 Not Implemented");
                            break;
                        case 502:
                            sb.append("502 Bad Gateway");
                            break;
                        case 503:
                            sb.append("503 Service Unavailable");
                            break;
                        case 504:
                            sb.append("504 Server Time-out");
                            break;
                        case 505:
                            sb.append("505 SIP Version not supported");
                            break;
                        case 513:
                            sb.append("513 Message Too Large");
                            break;
                        case 600:
                            sb.append("600 Busy Everywhere");
                            break;
                        case 603:
                            sb.append("603 Decline");
                            break;
                        case 604:
                            sb.append("604 Does Not Exists Anywhere");
                            break;
                        case 606:
                            sb.append("606 Not Acceptable");
                            break;
                        // For example, "200-2-200" gives "200-2-200 [Voice Call] SIP: 200 Unknown
                        // Err", because no 2xx code has a case above.
                        default:
                            sb.append(ucErrCode + " Unknown Err");
                            break;
                    }
                    break;
                // The HTTP source has no table, so its third part always gets the generic suffix:
                // "603-3-404" gives "603-3-404 [Rest] HTTP: 404 Unknown Err".
                case 3:
                    sb.append(ucErrCode + " Unknown Err");
                    break;
                // The "Other" source is handled the same way as HTTP: the number plus " Unknown
                // Err", so "600-5-7" ends in "Other: 7 Unknown Err".
                case 5:
                    sb.append(ucErrCode + " Unknown Err");
                    break;
                // Covers every source value without a label above, such as 0 or 4, with the same
                // generic text, so the third number is still shown.
                default:
                    sb.append(ucErrCode + " Unknown Err");
                    break;
            }
            // Reached only when all three parts parsed. Overwriting the parameter lets the single
            // return below serve both the formatted outcome and the case where parsing threw.
            errCode = sb.toString();
        } catch (Exception e) {

        }

        // Returns the formatted line on success, or the original text when a parse inside the try
        // block threw; inputs without three parts already returned earlier.
        return errCode;
    }
}
