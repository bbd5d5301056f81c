package com.huawei.rcs.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact card carried by a vCard message: the name parts and the phone numbers by kind.
 * toString gives the vCard 2.1 text that is stored as the message body.
 */
public class VCard implements Serializable {
    public String vcardName;
    public String firstName;
    public String familyName;
    public String middleName;
    public List homeTelList = new ArrayList();
    public List mobileTelList = new ArrayList();
    public List workTelList = new ArrayList();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BEGIN:VCARD\r\nVERSION:2.1\r\n");
        sb.append("N:").append(emptyIfNull(this.familyName)).append(';').append(emptyIfNull(this.firstName))
                .append(';').append(emptyIfNull(this.middleName)).append("\r\n");
        if (this.vcardName != null) {
            sb.append("FN:").append(this.vcardName).append("\r\n");
        }
        appendTel(sb, "HOME", this.homeTelList);
        appendTel(sb, "CELL", this.mobileTelList);
        appendTel(sb, "WORK", this.workTelList);
        return sb.append("END:VCARD\r\n").toString();
    }

    private static void appendTel(StringBuilder sb, String kind, List numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            sb.append("TEL;").append(kind).append(':').append(numbers.get(i)).append("\r\n");
        }
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }
}
