/*
 * Turns an XML message body into a MeetingSendInfo with a single forward pass of an XmlPullParser.
 * Nothing is recorded until an mcml start tag appears. After that, each recognized start tag moves
 * the parser one event forward and copies that event's text into the matching field, while unknown
 * tags are skipped.
 */
package com.huawei.xs.component.meeting.biz;

import android.text.TextUtils;
import android.util.Xml;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

public final class MeetingXmlParser {
    /**
     * Null or empty input throws a plain Exception, and parser errors propagate the same way;
     * input without an mcml element returns null. Elements that appear before mcml are ignored,
     * and any later mcml tag is treated as unknown.
     */
    public static MeetingSendInfo parseMeetingInfo(String xmlMsgBody)
            throws Exception {
        MeetingSendInfo meetingInfo = null;
        boolean bool = TextUtils.isEmpty(xmlMsgBody);
        if (bool) {
            throw new Exception();
        }

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xmlMsgBody));

        int eventType = parser.getEventType();
        while (XmlPullParser.END_DOCUMENT != eventType) {
            switch (eventType) {
            case XmlPullParser.START_TAG:
                if (null == meetingInfo) {
                    if ("mcml".equals(parser
                            .getName())) {
                        meetingInfo = new MeetingSendInfo();
                    }
                    break;
                }
                if ("enableData"
                        .equals(parser.getName())) {
                    parser.next();
                    // Boolean.parseBoolean returns true only for "true" in any letter case, so
                    // other text such as "yes" leaves data disabled.
                    boolean isDataMeeting = Boolean.parseBoolean(parser
                            .getText());
                    meetingInfo.enableData = isDataMeeting;
                } else if ("id"
                        .equals(parser.getName())) {
                    parser.next();
                    String meetingID = parser.getText();
                    meetingInfo.meetingId = meetingID;
                } else if ("role"
                        .equals(parser.getName())) {
                    parser.next();
                    // Only the exact text chair gives role 1; every other value gives 0.
                    if ("chair"
                            .equals(parser.getText()))
                        meetingInfo.role = 1;
                    else {
                        meetingInfo.role = 0;
                    }
                } else if ("token"
                        .equals(parser.getName())) {
                    parser.next();
                    meetingInfo.token = parser.getText();
                } else if ("cmd"
                        .equals(parser.getName())) {
                    parser.next();
                    meetingInfo.cmd = parser.getText();
                } else if ("mediaType"
                        .equals(parser.getName())) {
                    parser.next();
                    // Repeated mediaType elements are joined with '#', so the texts audio and then
                    // video yield audio#video.
                    if (TextUtils.isEmpty(meetingInfo.mediaType))
                        meetingInfo.mediaType = parser.getText();
                    else {
                        meetingInfo.mediaType = meetingInfo.mediaType
                                + "#" + parser.getText();
                    }
                } else if ("dataConferenceID"
                        .equals(parser.getName())) {
                    parser.next();
                    meetingInfo.dataConfId = parser.getText();
                } else if ("webMSAddress"
                        .equals(parser.getName())) {
                    parser.next();
                    meetingInfo.webMSAdd = parser.getText();
                } else if ("confMode"
                        .equals(parser.getName())) {
                    parser.next();
                    meetingInfo.confMode = parser.getText();
                } else if ("dataTmpToken"
                        .equals(parser.getName())) {
                    parser.next();
                    meetingInfo.dataToken = parser.getText();
                } else if ("adaptMode"
                        .equals(parser.getName())) {
                    parser.next();
                    meetingInfo.adapMode = parser.getText();
                } else if ("participantID"
                        .equals(parser.getName())) {
                    parser.next();
                    meetingInfo.partId = parser.getText();
                } else if ("confURL".equals(parser
                        .getName())) {
                    parser.next();
                    meetingInfo.confurl = parser.getText();
                } else {
                    // Reaching this point means no earlier name matched; any name other than
                    // accessNumber, including a second mcml, is ignored.
                    if (!"accessNumber".equals(parser
                            .getName()))
                        break;
                    parser.next();
                    meetingInfo.accessNum = parser.getText();
                }

                break;
            }
            // Advances past the event just handled, which after a recognized tag is the text read
            // above.
            eventType = parser.next();
        }
        return meetingInfo;
    }
}
