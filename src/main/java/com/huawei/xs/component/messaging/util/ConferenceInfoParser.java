/*
 * Pulls a conference subject out of a message whose XML carries a second XML document as the text
 * of a text element. parseSubject adds an XML declaration, parses the outer document and finds the
 * first text element. It then parses that element's text content as XML with the same builder and
 * reads subject elements under conferenceInfo elements. Any missing piece or caught parser
 * exception yields an empty string. Callers reach the instance through getInstance, which returns
 * ParserHolder.INSTANCE.
 */
package com.huawei.xs.component.messaging.util;

import android.annotation.SuppressLint;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import com.huawei.rcs.log.LogHelper;

/**
 * 
 * 会议信息解析类，采用单件模式
 */
public final class ConferenceInfoParser
{
    // 供单例持有类创建实例
    ConferenceInfoParser(byte unused)
    {
        this();
    }
    
    // 获取单例对象的方法
    public static ConferenceInfoParser getInstance()
    {
        return ParserHolder.INSTANCE;
    }
    
    private ConferenceInfoParser()
    {
    }
    
    /**
     * parseSubject
     * 
     * @param xmlText
     * @return between <subject></subject>
     */
    @SuppressLint("NewApi")
    public final String parseSubject(String xmlText)
    {
        // Default result, returned on every early exit and after every caught exception.
        String subject = "";

        InputStream inputStream = toXmlStream(xmlText);

        if (inputStream == null)
        {
            return subject;
        }

        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Every external entity resolves to empty input, so no systemId is read during either
            // parse; both parses share this builder and its settings.
            builder.setEntityResolver(new EntityResolver()
            {
                @Override
                public InputSource resolveEntity(String publicId, String systemId)
                {
                    return new InputSource(new StringReader(""));
                }
            });
            Document document = builder.parse(inputStream);
            Element root = document.getDocumentElement();
            if (root == null)
            {
                return subject;
            }

            // Searches all descendants of the root, not only its children; only the first match is
            // used.
            NodeList nodeList = root.getElementsByTagName("text");
            if (nodeList == null)
            {
                return subject;
            }

            Node text = nodeList.item(0);
            if (text == null)
            {
                return subject;
            }
            // The text element's content is itself XML and is parsed as a second document; for
            // example, escaped content
            // &lt;info&gt;&lt;conferenceInfo&gt;&lt;subject&gt;Review&lt;/subject&gt;&lt;/conferenceInfo&gt;&lt;/info&gt;
            // yields the subject Review.
            document = builder.parse(toUtf8Stream(text.getTextContent().toString()));
            // Only children of the inner document's first child node are scanned, and the search
            // goes only one level down inside each conferenceInfo.
            NodeList conferenceInfoList = document.getFirstChild().getChildNodes();

            if (conferenceInfoList == null || conferenceInfoList.getLength() <= 0)
            {
                return subject;
            }

            for (int i = 0; i < conferenceInfoList.getLength(); i++)
            {
                Node elementNode = conferenceInfoList.item(i);

                if (elementNode.getNodeName().equals("conferenceInfo"))
                {
                    NodeList sonNodeList = elementNode.getChildNodes();
                    for (int j = 0; j < sonNodeList.getLength(); j++)
                    {
                        Node subjectNode = sonNodeList.item(j);
                        if (subjectNode.getNodeName().equals("subject"))
                        {
                            // Later subject elements overwrite earlier ones, so the last one found
                            // wins.
                            subject = subjectNode.getTextContent().toString();
                        }
                    }
                }
            }
        }
        catch (ParserConfigurationException e)
        {
            // These failures happen before any subject is set, so they are logged and the empty
            // default is returned.
            LogHelper.logDebug("DomParser", e.getMessage());
        }
        catch (SAXException e)
        {
            LogHelper.logDebug("DomParser", e.getMessage());
        }
        catch (IOException e)
        {
            LogHelper.logDebug("DomParser", e.getMessage());
        }

        return subject;
    }
    
    /**
     * toUtf8Stream
     * 
     * @param text
     * @return InputStream
     */
    private static InputStream toUtf8Stream(String text)
    {
        // Encodes the inner XML as UTF-8 bytes; the result is null only if that encoding throws.
        ByteArrayInputStream inputStream = null;

        try
        {
            inputStream = new ByteArrayInputStream(text.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            LogHelper.logDebug("DomParser", e.getMessage());
        }

        return inputStream;
    }
    
    /**
     * toXmlStream
     * 
     * @param xmlText
     * @return InputStream
     */
    private static InputStream toXmlStream(String xmlText)
    {
        // The declaration states UTF-8 to match the bytes encoded below; a null result makes
        // parseSubject return the empty string.
        StringBuilder xmlStringBuilder = new StringBuilder();
        xmlStringBuilder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xmlStringBuilder.append("\n");
        xmlStringBuilder.append(xmlText);

        ByteArrayInputStream inputStream = null;

        try
        {
            inputStream = new ByteArrayInputStream(xmlStringBuilder.toString().getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            LogHelper.logDebug("DomParser", e.getMessage());
        }

        return inputStream;
    }
}
