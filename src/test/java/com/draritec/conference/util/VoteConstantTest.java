/*
 * Checks VoteConstant's conversion between vote XML and beans. checkQuestions and checkVote fill a
 * VoteBean from a parsed dom4j document. writeAnswer turns a filled VoteBean into a PollAnswer
 * string, which is parsed back so its elements can be checked one by one. The XML is written by
 * hand, so tag names such as QuestionTittle and TimeLmt must match the reader exactly.
 */
package com.draritec.conference.util;

import android.app.Application;

import com.draritec.conference.domain.ChoiceItemBean;
import com.draritec.conference.domain.QuestionBean;
import com.draritec.conference.domain.VoteBean;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Rules of the vote XML: reading questions and choices, writing an answer paper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoteConstantTest {

	@Test
	public void questionsAndChoicesAreReadInDocumentOrder() throws Exception {
		// The choices list Index 2 before Index 1, so the checks below show they keep document
		// order and are not sorted by Index.
		Document document = DocumentHelper.parseText(
				"<Paper><PaperId>3</PaperId><Questions>"
				+ "<Question><QuestionID>1</QuestionID><QuestionType>0</QuestionType>"
				+ "<QuestionTittle>Lunch?</QuestionTittle><MaxAnswer>1</MaxAnswer><KeyMask>A</KeyMask>"
				+ "<ChoiceItems><Choice><Index>2</Index><ChoiceDescription>Yes</ChoiceDescription></Choice>"
				+ "<Choice><Index>1</Index><ChoiceDescription>No</ChoiceDescription></Choice></ChoiceItems></Question>"
				+ "<Question><QuestionID>2</QuestionID><QuestionType>2</QuestionType></Question>"
				+ "</Questions></Paper>");
		VoteBean vote = new VoteBean();
		// The bean is given an empty list before the call, and the results are read back from the
		// same bean.
		vote.setQuestions(new ArrayList<QuestionBean>());
		// checkQuestions is given the Questions element itself, not the root or the document.
		Element questions = document.getRootElement().element("Questions");

		VoteConstant.checkQuestions(vote, questions);

		List list = vote.getQuestions();
		assertEquals(2, list.size());
		QuestionBean first = (QuestionBean) list.get(0);
		assertEquals(1, first.getId());
		assertEquals("Lunch?", first.getTitle());
		assertEquals(1, first.getCount());
		assertEquals(2, first.getChoiceItems().size());
		assertEquals("Yes", ((ChoiceItemBean) first.getChoiceItems().get(0)).getDescription());
		assertEquals("No", ((ChoiceItemBean) first.getChoiceItems().get(1)).getDescription());
		QuestionBean second = (QuestionBean) list.get(1);
		assertEquals(2, second.getType());
		// A question without a ChoiceItems element keeps null choice items rather than an empty
		// list, so code reading them must check for null.
		assertNull(second.getChoiceItems());
	}

	@Test
	public void checkVoteReturnsTheVoteItRead() throws Exception {
		Document document = DocumentHelper.parseText(
				"<Paper><PaperId>3</PaperId><UserID>9</UserID><Title>Team lunch</Title><TimeLmt>60</TimeLmt>"
				+ "<Questions><Question><QuestionID>1</QuestionID></Question></Questions></Paper>");

		// checkVote takes the whole document and reads PaperId, UserID, Title and TimeLmt from the
		// root into the bean it returns.
		VoteBean vote = VoteConstant.checkVote(document);

		assertEquals(3, vote.getId());
		assertEquals(9, vote.getUserId());
		assertEquals("Team lunch", vote.getTitle());
		assertEquals(60, vote.getTimeLimit());
		// The nested question is counted too, so the returned bean already holds its questions
		// without a separate checkQuestions call.
		assertEquals(1, vote.getQuestions().size());
	}

	@Test
	public void answerPaperPutsTextAnswersInAnswerAndChoicesInKeyMask() throws Exception {
		VoteBean vote = new VoteBean();
		vote.setId(3);
		vote.setUserId(9);
		List<QuestionBean> questions = new ArrayList<QuestionBean>();
		QuestionBean choice = new QuestionBean();
		choice.setId(1);
		choice.setType(1);
		choice.setAnswer("AC");
		questions.add(choice);
		QuestionBean text = new QuestionBean();
		text.setId(2);
		text.setType(2);
		text.setAnswer("Pizza");
		questions.add(text);
		QuestionBean blank = new QuestionBean();
		blank.setId(3);
		// The third question sets neither type nor answer, to show what the defaults produce.
		questions.add(blank);
		vote.setQuestions(questions);

		// writeAnswer returns a string; parsing it back checks that it is well-formed XML and lets
		// its elements be read by name.
		Element root = DocumentHelper.parseText(VoteConstant.writeAnswer(vote)).getRootElement();

		assertEquals("PollAnswer", root.getName());
		assertEquals("9", root.elementText("userId"));
		assertEquals("3", root.elementText("PaperId"));
		// Flag is expected as 0 even though the bean never sets it.
		assertEquals("0", root.elementText("Flag"));
		List keys = root.element("QuestionKeys").elements("QuestionKey");
		assertEquals(3, keys.size());
		// Type 1 puts its answer AC into KeyMask and writes no Answer element.
		assertEquals("AC", ((Element) keys.get(0)).elementText("KeyMask"));
		assertNull(((Element) keys.get(0)).element("Answer"));
		// Type 2 does the reverse: the text goes into Answer and there is no KeyMask.
		assertEquals("Pizza", ((Element) keys.get(1)).elementText("Answer"));
		assertNull(((Element) keys.get(1)).element("KeyMask"));
		// A question with no type or answer still gets a KeyMask element with empty text;
		// elementText gives "" here, whereas it gives null for a missing element.
		assertEquals("", ((Element) keys.get(2)).elementText("KeyMask"));
	}
}
