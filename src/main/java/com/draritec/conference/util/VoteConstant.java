/*
 * Converts between vote XML and bean objects. checkVote walks the children of a dom4j document's
 * root to fill a VoteBean, handing the Questions element to checkQuestions, which in turn hands
 * each ChoiceItems element to checkChoices. writeAnswer goes the other way: it serializes a
 * VoteBean's questions and answers into a PollAnswer document through wirteQuestion and setTag.
 * Those two helpers write through the static serializer and writer fields, so they only work after
 * writeAnswer has created them.
 */
package com.draritec.conference.util;

import android.util.Log;
import android.util.Xml;

import com.draritec.conference.domain.ChoiceItemBean;
import com.draritec.conference.domain.QuestionBean;
import com.draritec.conference.domain.VoteBean;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;
import org.xmlpull.v1.XmlSerializer;

public class VoteConstant {

	private static final String tag="VoteConstant";
	
	/**
	 * Null until writeAnswer first runs; each writeAnswer call replaces it, and the helpers write
	 * to whichever serializer was created last.
	 */
	static XmlSerializer serializer = null;
	static StringWriter writer = null;
	
	public static VoteBean checkVote(Document document){
		VoteBean voteBean=new VoteBean();
		Element root = document.getRootElement();
		for(Iterator i = root.elementIterator(); i.hasNext();){
            Element element = (Element) i.next();
            Log.i(tag, "name:"+element.getName()+" value:"+element.getText());
            // Names must match exactly, and children with any other name are only logged.
            // Integer.parseInt throws NumberFormatException on empty or non-numeric text, and
            // nothing here catches it.
            if(element.getName().equals("PaperId")){
            	voteBean.setId(Integer.parseInt(element.getText()));
            }else if(element.getName().equals("UserID")){
            	voteBean.setUserId(Integer.parseInt(element.getText()));
            }else if(element.getName().equals("Title")){
            	voteBean.setTitle(element.getText());
            }else if(element.getName().equals("TimeLmt")){
            	voteBean.setTimeLimit(Long.parseLong(element.getText()));
            }else if(element.getName().equals("Questions")){
            	// A fresh list replaces any earlier one before appending, so a second Questions
            	// element would drop the questions read from the first.
            	voteBean.setQuestions(new ArrayList<QuestionBean>());
            	checkQuestions(voteBean,element);
            }
		}
		Log.i(tag, "vote id:"+voteBean.getId()+" userId:"+voteBean.getUserId()+" title:"+voteBean.getTitle()+" timeLmt:"+voteBean.getTimeLimit());
		return voteBean;
	}
	
	/**
	 * Each child element becomes one QuestionBean, whatever the child's name.
	 * voteBean.getQuestions() must already be non-null, as checkVote ensures.
	 */
	public static void checkQuestions(VoteBean voteBean,Element element){
		for(Iterator i = element.elementIterator(); i.hasNext();){
            Element que = (Element) i.next();
            Log.i(tag, "que:"+que.getName());
            QuestionBean questionBean=new QuestionBean();
            for(Iterator qu=que.elementIterator();qu.hasNext();){
            	Element question=(Element)qu.next();
            	if(question.getName().equals("QuestionID")){
            		questionBean.setId(Integer.parseInt(question.getText()));
            	}else if(question.getName().equals("QuestionType")){
            		questionBean.setType(Integer.parseInt(question.getText()));
            	}else if(question.getName().equals("QuestionTittle")){
            		questionBean.setTitle(question.getText());
            	}else if(question.getName().equals("MaxAnswer")){
            		// MaxAnswer is stored as the question's count.
            		questionBean.setCount(Integer.parseInt(question.getText()));
            	}else if(question.getName().equals("KeyMask")){
            		// KeyMask is ignored when reading a vote
            	}else if(question.getName().equals("ChoiceItems")){
            		questionBean.setChoiceItems(new ArrayList<ChoiceItemBean>());
            		checkChoices(questionBean,question);
            	}
            	Log.i(tag, "question name:"+question.getName()+" text:"+question.getText());
            }
            // The bean is appended even if none of its fields matched, so the list holds one
            // question per child element.
            voteBean.getQuestions().add(questionBean);
		}
	}
	
	/**
	 * Same pattern one level down: each child of ChoiceItems becomes one ChoiceItemBean. Only
	 * ChoiceDescription is kept, and the question's choice list must be non-null beforehand.
	 */
	public static void checkChoices(QuestionBean questionBean,Element element){
		for(Iterator c=element.elementIterator();c.hasNext();){
			Element choice=(Element)c.next();
			Log.i(tag, "choice:"+choice.getName());
			ChoiceItemBean choiceItem=new ChoiceItemBean();
			for(Iterator ch=choice.elementIterator();ch.hasNext();){
				Element item=(Element)ch.next();
				if(item.getName().equals("Index")){
					// Index is ignored; choices keep their document order
				}else if(item.getName().equals("ChoiceDescription")){
					choiceItem.setDescription(item.getText());
				}
				Log.i(tag, "choice name:"+item.getName()+" text:"+item.getText());
			}
			questionBean.getChoiceItems().add(choiceItem);
		}
	}
	
	/**
	 * <PollAnswer>
	 *	<userId>0</userId>
	 *	<PaperId>0</PaperId>
	 *	<Flag>0</Flag>
	 *	<QuestionKeys>
	 *	<QuestionKey>
	 *	<QuestionID>1</QuestionID>
	 *	<QuestionType>0</QuestionType>
	 *	<KeyMask>A</KeyMask>
	 *	</QuestionKey>
	 *	<QuestionKey>
	 *	<QuestionID>2</QuestionID>
	 *	<QuestionType>1</QuestionType>
	 *	<KeyMask>AC</KeyMask>
	 *	</QuestionKey>
	 *	<QuestionKey>
	 *	<QuestionID>3</QuestionID>
	 *	<QuestionType>2</QuestionType>
	 *	<Answer>AAAAAAA.</Answer>
	 *	</QuestionKey>
	 *	</QuestionKeys>
	 *	</PollAnswer>
	 */
	public static String writeAnswer(VoteBean vote){
		try {
			serializer = Xml.newSerializer();
			writer = new StringWriter();
			serializer.setOutput(writer);
			// The document is declared with UTF-8 encoding and marked standalone.
			serializer.startDocument("utf-8", true);
			//根标签
			serializer.text("\n");
			serializer.startTag("","PollAnswer");
			serializer.text("\n");
			// Concatenating with "" turns the int into text, so a user id of 0 is written as "0".
			setTag("userId",vote.getUserId()+"");
			serializer.text("\n");
			setTag("PaperId",vote.getId()+"");
			serializer.text("\n");
			// Flag is written as "0" for every answer.
			setTag("Flag","0");
			serializer.text("\n");
			serializer.startTag("","QuestionKeys");
			serializer.text("\n");
			// The question list must be non-null. Questions are written in list order.
			int size=vote.getQuestions().size();
			for(int i=0;i<size;i++){
				wirteQuestion((QuestionBean)vote.getQuestions().get(i));
			}
			serializer.endTag("","QuestionKeys");
			serializer.text("\n");
			serializer.endTag("","PollAnswer");
			serializer.endDocument();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// If serialization throws, the trace is printed and null is returned instead of partial
		// text.
		Log.i(tag, "vote writer:"+writer.toString());
		// On success, the whole serialized document is returned as one string.
		return writer.toString();
	}
	
	/*
	<QuestionKey>
	<QuestionID>1</QuestionID>
	<QuestionType>0</QuestionType>
	<KeyMask>A</KeyMask>
	</QuestionKey>
	*/
	private static void wirteQuestion(QuestionBean questionBean) throws IOException{
		serializer.startTag("", "QuestionKey");
		serializer.text("\n");
		setTag("QuestionID",questionBean.getId()+"");
		serializer.text("\n");
		setTag("QuestionType",questionBean.getType()+"");
		serializer.text("\n");
		// A question of type 2 writes its text under Answer. Every other type, for example 0 or 1,
		// writes it under KeyMask, such as "A" or "AC". Both come from getAnswer().
		if(questionBean.getType()!=2){
			setTag("KeyMask",questionBean.getAnswer());
			serializer.text("\n");
		}else{
			setTag("Answer",questionBean.getAnswer());
			serializer.text("\n");
		}
		serializer.endTag("", "QuestionKey");
		serializer.text("\n");
	}
	
	private static void setTag(String tag,String value) throws IOException{
		serializer.startTag("",tag);
		// A null or blank value still produces the element, just with no text content.
		if(!StringUtil.isNullOrBlank(value)){
			serializer.text(value);	
		}
		serializer.endTag("",tag);
	}
}
