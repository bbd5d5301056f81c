/*
 * Runs the conference services end to end under Robolectric. Each test first joins through
 * ConferenceService, then runs one kind of job: chat, document pages and annotations, whiteboard,
 * desktop share, co-browsing, file transfer or votes. It then blocks on the RecordingCallback
 * until the matching callback arrives and checks that callback's arguments by position. Index 1 is
 * the first argument. A fresh loopback HTTP server per test supplies the join config. tearDown
 * leaves the conference whenever the static CallbackImpl.JOINSTATE still shows a join, so one
 * test's state does not carry into the next.
 */
package com.draritec.conference.service;

import android.app.Application;

import com.draritec.conference.callback.impl.CallbackImpl;
import com.draritec.conference.domain.AnnotationBean;
import com.draritec.conference.domain.BlockBean;
import com.draritec.conference.domain.DocBean;
import com.draritec.conference.domain.DtCtrlData;
import com.draritec.conference.domain.FileBean;
import com.draritec.conference.domain.MessageBean;
import com.draritec.conference.domain.PageBean;
import com.draritec.conference.domain.Point;
import com.draritec.conference.domain.UrlBean;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Data conference jobs through ConferenceService and the other services, answered by the libJni
 * stand-in; the join config comes from a local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConferenceServiceTest {
	/**
	 * Created in setUp and stopped in tearDown, so each test gets its own server and port.
	 */
	private HttpServer server;
	/**
	 * A new recorder per test: its queue only receives calls made on its own proxy, so callbacks
	 * aimed at an earlier test's recorder never reach this one.
	 */
	private RecordingCallback recorder;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick any free port, and url() reads the real one back from
		// getAddress(); backlog 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Only /config is registered, so any other path, such as /missing in the no-config test,
		// gets the server's own 404 reply.
		server.createContext("/config", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The same fixed body is sent on every request, and its exact length is announced
				// so the client can read it to the end.
				byte[] body = "confId=42".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		// start() serves requests on a background thread, so joinConf can fetch the config while
		// the test thread blocks in await.
		server.start();
		recorder = new RecordingCallback();
	}

	@After
	public void tearDown() throws Exception {
		// JOINSTATE is static and outlives the test; leaving here keeps the next test from
		// starting with it still set to a joined state.
		if (CallbackImpl.JOINSTATE != CallbackImpl.NOTJOIN) {
			ConferenceService.getInstance().leaveConf();
			// Waiting for the confirm keeps the server running until the leave has finished, and
			// fails teardown if no confirm comes within five seconds.
			recorder.await("onLeaveConferenceConfirm");
		}
		// A delay of 0 stops the server at once without waiting for open exchanges.
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path + "?version=v1";
	}

	private void join() throws Exception {
		ConferenceService.getInstance().joinConf(recorder.callback, url("/config"));
		// The first argument of onJoinConf is expected to be 0 for a successful join.
		assertEquals(0, recorder.await("onJoinConf")[1]);
	}

	@Test
	public void joinsAndLeavesConference() throws Exception {
		join();
		assertEquals(CallbackImpl.JOINED, CallbackImpl.JOINSTATE);
		// The local user id is expected to be 1; the chat test relies on the same value as the
		// sender id.
		assertEquals(1, ConferenceService.getInstance().getMySelfId());

		ConferenceService.getInstance().leaveConf();
		recorder.await("onLeaveConferenceConfirm");
		// JOINSTATE is checked only after the confirm callback, since the leaveConf call by itself
		// is not waited on.
		assertEquals(CallbackImpl.NOTJOIN, CallbackImpl.JOINSTATE);
	}

	@Test
	public void missingConfigReportsNoConfigAndDoesNotJoin() throws Exception {
		ConferenceService.getInstance().joinConf(recorder.callback, url("/missing"));
		recorder.await("onNoConfig");
		// Unlike await, poll returns null instead of failing, so 1.5 seconds without onJoinConf
		// counts as proof that no join happened.
		assertNull(recorder.poll("onJoinConf", 1500));
		assertEquals(CallbackImpl.NOTJOIN, CallbackImpl.JOINSTATE);
	}

	@Test
	public void chatMessageComesBackDecoded() throws Exception {
		join();
		MessageBean bean = new MessageBean();
		bean.setSenderName("Alice");
		// The escapes add two non-ASCII characters, so the round trip must keep text beyond ASCII
		// intact.
		bean.setMessage("Hello \u4f60\u597d");
		bean.setToUserId(7);
		bean.setPublic(false);
		MessageService.getInstance().sendChatData(bean);

		MessageBean received = (MessageBean) recorder.await("onReceiveChat")[1];
		assertEquals("Alice", received.getSenderName());
		assertEquals("Hello \u4f60\u597d", received.getMessage());
		// The bean never sets a sender id, yet 1 comes back, the same value as the local user id.
		assertEquals(1, received.getSenderId());
		assertEquals(7, received.getToUserId());
		assertFalse(received.getPublic());
		// A date the bean never set is expected on the received message, in a form ending in GMT.
		assertTrue(received.getDate().endsWith("GMT"));
	}

	@Test
	public void sharedDocumentTurnsPagesWithAnnotations() throws Exception {
		join();
		DocumentService docs = DocumentService.getInstance();
		// The returned id must equal the one in onShareDoc, and the title is expected to be the
		// file name without its directory.
		int docId = docs.shareDoc("/sdcard/docs/report.pdf", 1);
		DocBean doc = (DocBean) recorder.await("onShareDoc")[1];
		assertEquals(docId, doc.getDocID());
		assertEquals("report.pdf", doc.getTitle());

		byte[] image = new byte[] {1, 2, 3, 4, 5};
		// The length, here 5, is passed apart from the array.
		int pageId = docs.sharePage(docId, 800, 600, image, image.length);
		PageBean page = (PageBean) recorder.await("onNewPage")[1];
		assertEquals(pageId, page.getPageID());
		assertEquals(800, page.getWidth());
		// The page data comes in a second callback after onNewPage and must hold the image bytes
		// unchanged.
		PageBean data = (PageBean) recorder.await("onPageData")[1];
		assertArrayEquals(image, data.getRawDate());

		assertTrue(docs.switchPage(docId, pageId));
		Object[] switched = recorder.await("onSwitchPage");
		assertEquals(docId, switched[1]);
		assertEquals(pageId, switched[2]);

		// Colour 0x112233 is expected back as #332211: the three bytes appear low byte first, so
		// 0x33 leads.
		int annotId = docs.sendLineAnnt(docId, pageId, 0x112233, 3, 0,
				new Point[] {new Point(1, 2), new Point(3, 4)});
		AnnotationBean annt = (AnnotationBean) recorder.await("onCreateLineAnnt")[1];
		assertEquals("line", annt.getAnnoPattern());
		assertEquals("#332211", annt.getColor());
		assertEquals(3, annt.getLineWidth());
		assertEquals(2, annt.getPoints().size());
		// Points keep their order; index 1 is the second point (3, 4), compared as floats with
		// zero tolerance.
		assertEquals(3f, annt.getPoint(1).getX(), 0f);
		assertEquals(4f, annt.getPoint(1).getY(), 0f);

		assertTrue(docs.removeAnntByObjectId(docId, pageId, annotId));
		Object[] removed = recorder.await("onRemoveAnnotation");
		// The removed object id is expected as the third argument, index 3, of onRemoveAnnotation.
		assertEquals(annotId, removed[3]);
	}

	@Test
	public void whiteboardOpensDrawsAndCloses() throws Exception {
		join();
		DocumentService docs = DocumentService.getInstance();
		// The first argument 0 is passed again as the first argument of sendRectAnntWB and
		// closeBoard, and 480 comes back as the board height.
		int boardId = docs.shareBoard(0, 640, 480, 0);
		PageBean board = (PageBean) recorder.await("onNewWhiteBoard")[1];
		assertTrue(board.isWhiteBoard());
		assertEquals(boardId, board.getPageID());
		assertEquals(480, board.getHeight());

		// The fifth argument, 1, is the value checked as the fill type below.
		docs.sendRectAnntWB(0, boardId, 0xff, 2, 1, new Point[] {new Point(0, 0), new Point(10, 10)});
		AnnotationBean rect = (AnnotationBean) recorder.await("onCreateRectAnnt")[1];
		assertEquals("rect", rect.getAnnoPattern());
		assertEquals(1, rect.getFilltype());

		assertTrue(docs.closeBoard(0, boardId));
		// The board id is expected as the second argument of onCloseWhiteBoard.
		assertEquals(boardId, recorder.await("onCloseWhiteBoard")[2]);
	}

	@Test
	public void desktopShareSendsFramesAndControl() throws Exception {
		join();
		DtShareService share = DtShareService.getInstance();
		assertTrue(share.startShareDt());
		recorder.await("onNotifySharerStartShareDt");

		byte[] frame = new byte[] {9, 8, 7, 6};
		// The return value is expected to equal the frame length, 4.
		assertEquals(4, share.sendShareDtData(frame, frame.length));
		assertArrayEquals(frame, (byte[]) recorder.await("onReceiveShareData")[2]);

		DtCtrlData ctrl = new DtCtrlData();
		ctrl.setX(10);
		ctrl.setY(20);
		ctrl.setClickFlag(1);
		ctrl.setDoubleClick(true);
		// All four fields set above are expected back unchanged in onReceiveCtrlDtData.
		share.sendCtrlDtData(ctrl);
		DtCtrlData received = (DtCtrlData) recorder.await("onReceiveCtrlDtData")[1];
		assertEquals(10, received.getX());
		assertEquals(20, received.getY());
		assertEquals(1, received.getClickFlag());
		assertTrue(received.isDoubleClick());

		assertTrue(share.stopShareDt());
		recorder.await("onNotifySharerStopShareDt");
	}

	@Test
	public void coBrowsingTabsAreConfirmed() throws Exception {
		join();
		BrowseringService browser = BrowseringService.getInstance();
		browser.addTabItem("tab-1", "http://127.0.0.1/page");
		Object[] added = recorder.await("onSendAddNewTab");
		assertEquals("tab-1", added[1]);
		assertEquals("http://127.0.0.1/page", added[2]);
		// The third argument of onSendAddNewTab is expected to be 0 here.
		assertEquals(0, added[3]);

		UrlBean url = new UrlBean();
		url.setUUID("tab-1");
		url.setUrl("http://127.0.0.1/next");
		browser.sendUrl(url);
		// The UUID names the tab, and the new URL is expected as the second argument of onSendURL.
		assertEquals("http://127.0.0.1/next", recorder.await("onSendURL")[2]);

		browser.delTabItem("tab-1");
		assertEquals("tab-1", recorder.await("onSendRemoveTab")[1]);
	}

	@Test
	public void sharedFileIsOfferedSentAndCancelled() throws Exception {
		join();
		FileService files = FileService.getInstance();
		// Size 5 matches the five bytes of "hello" sent below, and the date string is expected
		// back exactly as given.
		int fileId = files.getFileInformation("notes.txt", 5, "2026-12-16");
		FileBean offered = (FileBean) recorder.await("onSendFile")[1];
		assertEquals(fileId, offered.getFileId());
		assertEquals("notes.txt", offered.getName());
		assertEquals("2026-12-16", offered.getDate());
		assertEquals(5, offered.getSize());

		byte[] content = "hello".getBytes("UTF-8");
		// One call sends all five bytes, and the block reported back must carry the same file id
		// and content.
		files.sendFile(fileId, 0, content);
		BlockBean block = (BlockBean) recorder.await("onGetFileData")[1];
		assertEquals(fileId, block.getFileId());
		assertArrayEquals(content, block.getData());

		files.cancelUploadFile(fileId);
		// Cancelling reports the file id together with the name given when the file was offered.
		Object[] cancelled = recorder.await("onCancelShareFile");
		assertEquals(fileId, cancelled[1]);
		assertEquals("notes.txt", cancelled[2]);
	}

	@Test
	public void votesComeBackAsText() throws Exception {
		join();
		String vote = "<Paper><PaperId>3</PaperId><Title>Lunch?</Title></Paper>";
		ConferenceService.getInstance().sendNewVote(vote);
		// await compares method names exactly, so each name here, including OnEndVote with its
		// capital O, must match the callback interface as declared.
		assertEquals(vote, recorder.await("onRecieveOneVote")[1]);

		ConferenceService.getInstance().endVote(vote);
		assertEquals(vote, recorder.await("OnEndVote")[1]);
	}

	@Test
	public void voteWithAccentedTextComesBackWhole() throws Exception {
		join();
		// The accented letters check that non-ASCII text survives the vote round trip too, as the
		// chat test checks for its text.
		String vote = "<Paper><PaperId>4</PaperId><Title>Caf\u00e9 or cr\u00eape?</Title></Paper>";
		ConferenceService.getInstance().sendNewVote(vote);
		assertEquals(vote, recorder.await("onRecieveOneVote")[1]);
	}
}
