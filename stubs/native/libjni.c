/*
 * Stand-in for the native data-conference library libJni (loaded by
 * com.draritec.conference.jni.ConferenceJni, CBJni, DocJni, FileJni, RtThreadJni).
 * It plays the conference server: each request is answered through the Callback the code
 * registers, as a server would answer a valid request (join -> joined, send -> the data comes
 * back on the receive path). Answers are queued and delivered on the RT thread
 * (RtThreadJni.onStartRtThread), never inline; leaving the conference ends that thread.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#define MAX_ARGS 8
#define MAX_FILES 32

typedef struct Arg {
	char type;          /* I J Z S b([B) f([F) s(String) */
	jlong value;
	void *data;
	int len;
} Arg;

typedef struct Event {
	const char *name;
	const char *sig;
	Arg args[MAX_ARGS];
	int count;
	int quit;
	struct Event *next;
} Event;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t ready = PTHREAD_COND_INITIALIZER;
static Event *head = NULL;
static Event *tail = NULL;
static jobject callback = NULL;
static jint selfId = 0;
static jint nextDocId = 1;
static jint nextPageId = 1;
static jint nextAnnotId = 1;
static jint nextFileId = 1;
static jint nextPaperId = 1;
static jint fileIds[MAX_FILES];
static jbyte *fileNames[MAX_FILES];
static int fileNameLens[MAX_FILES];

static Event *ev(const char *name, const char *sig)
{
	Event *e = (Event *) calloc(1, sizeof(Event));
	e->name = name;
	e->sig = sig;
	return e;
}

static void arg_int(Event *e, char type, jlong v)
{
	e->args[e->count].type = type;
	e->args[e->count].value = v;
	e->count++;
}

static void arg_copy(Event *e, char type, const void *src, int len)
{
	Arg *a = &e->args[e->count++];
	a->type = type;
	a->len = len < 0 ? 0 : len;
	a->data = malloc(a->len * (type == 'f' ? sizeof(jfloat) : 1) + 1);
	if (a->len > 0) {
		memcpy(a->data, src, a->len * (type == 'f' ? sizeof(jfloat) : 1));
	}
	((char *) a->data)[a->len * (type == 'f' ? sizeof(jfloat) : 1)] = 0;
}

/* copies at most len bytes of a Java byte array (never past its end) */
static void arg_bytes(JNIEnv *env, Event *e, jbyteArray arr, jint len)
{
	jint size = arr == NULL ? 0 : (*env)->GetArrayLength(env, arr);
	jbyte *bytes;
	if (len < 0 || len > size) {
		len = size;
	}
	if (len == 0) {
		arg_copy(e, 'b', "", 0);
		return;
	}
	bytes = (*env)->GetByteArrayElements(env, arr, NULL);
	arg_copy(e, 'b', bytes, len);
	(*env)->ReleaseByteArrayElements(env, arr, bytes, JNI_ABORT);
}

/* text from Java comes as UTF-16 big-endian without a byte-order mark; the conference side
 * answers in UTF-16 little-endian, which CallbackImpl decodes after adding the FF FE mark */
static void arg_text(JNIEnv *env, Event *e, jbyteArray arr, jint len)
{
	Arg *a;
	char *p;
	char c;
	int i;
	arg_bytes(env, e, arr, len);
	a = &e->args[e->count - 1];
	p = (char *) a->data;
	for (i = 0; i + 1 < a->len; i += 2) {
		c = p[i];
		p[i] = p[i + 1];
		p[i + 1] = c;
	}
}

static void arg_floats(JNIEnv *env, Event *e, jfloatArray arr)
{
	jint size = arr == NULL ? 0 : (*env)->GetArrayLength(env, arr);
	jfloat *floats;
	if (size == 0) {
		arg_copy(e, 'f', "", 0);
		return;
	}
	floats = (*env)->GetFloatArrayElements(env, arr, NULL);
	arg_copy(e, 'f', floats, size);
	(*env)->ReleaseFloatArrayElements(env, arr, floats, JNI_ABORT);
}

static void post(Event *e)
{
	pthread_mutex_lock(&lock);
	if (tail == NULL) {
		head = e;
	} else {
		tail->next = e;
	}
	tail = e;
	pthread_cond_signal(&ready);
	pthread_mutex_unlock(&lock);
}

static void free_event(Event *e)
{
	int i;
	for (i = 0; i < e->count; i++) {
		free(e->args[i].data);
	}
	free(e);
}

static void set_callback(JNIEnv *env, jobject cb)
{
	if (cb == NULL) {
		return;
	}
	pthread_mutex_lock(&lock);
	if (callback != NULL) {
		(*env)->DeleteGlobalRef(env, callback);
	}
	callback = (*env)->NewGlobalRef(env, cb);
	pthread_mutex_unlock(&lock);
}

static void deliver(JNIEnv *env, Event *e)
{
	jvalue values[MAX_ARGS];
	jobject locals[MAX_ARGS];
	jclass cls;
	jmethodID method;
	jobject cb;
	int i;
	pthread_mutex_lock(&lock);
	cb = callback == NULL ? NULL : (*env)->NewLocalRef(env, callback);
	pthread_mutex_unlock(&lock);
	if (cb == NULL) {
		return;
	}
	for (i = 0; i < e->count; i++) {
		Arg *a = &e->args[i];
		locals[i] = NULL;
		switch (a->type) {
		case 'I': values[i].i = (jint) a->value; break;
		case 'J': values[i].j = a->value; break;
		case 'Z': values[i].z = a->value ? JNI_TRUE : JNI_FALSE; break;
		case 'S': values[i].s = (jshort) a->value; break;
		case 'b':
			locals[i] = (*env)->NewByteArray(env, a->len);
			(*env)->SetByteArrayRegion(env, (jbyteArray) locals[i], 0, a->len, (jbyte *) a->data);
			values[i].l = locals[i];
			break;
		case 'f':
			locals[i] = (*env)->NewFloatArray(env, a->len);
			(*env)->SetFloatArrayRegion(env, (jfloatArray) locals[i], 0, a->len, (jfloat *) a->data);
			values[i].l = locals[i];
			break;
		case 's':
			locals[i] = (*env)->NewStringUTF(env, (const char *) a->data);
			values[i].l = locals[i];
			break;
		}
	}
	cls = (*env)->GetObjectClass(env, cb);
	method = (*env)->GetMethodID(env, cls, e->name, e->sig);
	if (method != NULL) {
		if (e->sig[strlen(e->sig) - 1] == 'Z') {
			(*env)->CallBooleanMethodA(env, cb, method, values);
		} else {
			(*env)->CallVoidMethodA(env, cb, method, values);
		}
	}
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
	}
	for (i = 0; i < e->count; i++) {
		if (locals[i] != NULL) {
			(*env)->DeleteLocalRef(env, locals[i]);
		}
	}
	(*env)->DeleteLocalRef(env, cls);
	(*env)->DeleteLocalRef(env, cb);
}

/* ---------------- RtThreadJni ---------------- */

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_RtThreadJni_onStartRtThread(JNIEnv *env, jobject self, jobject cb)
{
	Event *e;
	set_callback(env, cb);
	/* a new RT thread serves a new conference: answers left from an earlier one are dropped */
	pthread_mutex_lock(&lock);
	while (head != NULL) {
		e = head;
		head = head->next;
		free_event(e);
	}
	tail = NULL;
	pthread_mutex_unlock(&lock);
	for (;;) {
		pthread_mutex_lock(&lock);
		while (head == NULL) {
			pthread_cond_wait(&ready, &lock);
		}
		e = head;
		head = head->next;
		if (head == NULL) {
			tail = NULL;
		}
		pthread_mutex_unlock(&lock);
		if (e->quit) {
			free_event(e);
			break;
		}
		deliver(env, e);
		free_event(e);
	}
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_RtThreadJni_SetLogPath(JNIEnv *env, jclass cls, jbyteArray path, jint len, jint level)
{
}

/* ---------------- ConferenceJni ---------------- */

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_ConferenceJni_joinConf(JNIEnv *env, jclass cls, jobject cb, jbyteArray config, jint len)
{
	Event *e;
	set_callback(env, cb);
	selfId = 1;
	e = ev("onJoinConf", "(I)V");
	/* an empty config is refused, as the server would */
	arg_int(e, 'I', len > 0 ? 0 : 1);
	post(e);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_ConferenceJni_joinConfAgain(JNIEnv *env, jclass cls)
{
	Event *e = ev("onJoinConf", "(I)V");
	arg_int(e, 'I', 0);
	post(e);
	return 0;
}

static void leave(void)
{
	Event *quit = ev(NULL, NULL);
	post(ev("onLeaveConferenceConfirm", "()V"));
	quit->quit = 1;
	post(quit);
	selfId = 0;
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_leaveConf(JNIEnv *env, jclass cls)
{
	leave();
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_forceLeaveConf(JNIEnv *env, jclass cls, jlong timeout)
{
	leave();
}

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_ConferenceJni_getSelfID(JNIEnv *env, jclass cls)
{
	return selfId;
}

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_ConferenceJni_getOrReleaseDataTokens(JNIEnv *env, jclass cls, jint tokens)
{
	return 0;
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_isCanGetDataTokens(JNIEnv *env, jclass cls)
{
	Event *e = ev("onCanGetDataTokens", "(Z)Z");
	arg_int(e, 'Z', 1);
	post(e);
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_ConferenceJni_startShareDt(JNIEnv *env, jclass cls)
{
	post(ev("onNotifySharerStartShareDt", "()V"));
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_ConferenceJni_pauseShareDt(JNIEnv *env, jclass cls)
{
	post(ev("onNotifySharerPauseShareDt", "()V"));
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_ConferenceJni_stopShareDt(JNIEnv *env, jclass cls)
{
	post(ev("onNotifySharerStopShareDt", "()V"));
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_initShareDt(JNIEnv *env, jclass cls, jint width, jint height, jint type)
{
}

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_ConferenceJni_sendShareDtData(JNIEnv *env, jclass cls, jbyteArray data, jint len)
{
	Event *e = ev("onReceiveShareData", "(I[BI)V");
	jint sent;
	arg_int(e, 'I', 0);
	arg_bytes(env, e, data, len);
	sent = e->args[1].len;
	arg_int(e, 'I', sent);
	post(e);
	return sent;
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_applyDtCtrl(JNIEnv *env, jclass cls)
{
	Event *e = ev("onRecApplyDtCtrl", "(I)V");
	arg_int(e, 'I', selfId);
	post(e);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_stopRemoteCtrl(JNIEnv *env, jclass cls)
{
	post(ev("onEndCtrl", "()V"));
}

static jint call_int_getter(JNIEnv *env, jobject obj, const char *name)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	jmethodID m = (*env)->GetMethodID(env, cls, name, "()I");
	return (*env)->CallIntMethod(env, obj, m);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_sendCtrlDtData(JNIEnv *env, jclass cls, jobject data)
{
	Event *e;
	jclass dataCls;
	if (data == NULL) {
		return;
	}
	dataCls = (*env)->GetObjectClass(env, data);
	e = ev("onReceiveCtrlDtData", "(IIIZ)V");
	arg_int(e, 'I', call_int_getter(env, data, "getX"));
	arg_int(e, 'I', call_int_getter(env, data, "getY"));
	arg_int(e, 'I', call_int_getter(env, data, "getClickFlag"));
	arg_int(e, 'Z', (*env)->CallBooleanMethod(env, data, (*env)->GetMethodID(env, dataCls, "isDoubleClick", "()Z")));
	post(e);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_sendChatData(JNIEnv *env, jclass cls, jbyteArray sub, jint subLen, jbyteArray content, jint contentLen, jint toUser, jboolean toAll)
{
	Event *e = ev("onReceiveChat", "(II[B[BZ)V");
	arg_int(e, 'I', selfId);
	arg_int(e, 'I', toUser);
	arg_text(env, e, sub, subLen);
	arg_text(env, e, content, contentLen);
	arg_int(e, 'Z', toAll);
	post(e);
}

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_ConferenceJni_sendAnnotation(JNIEnv *env, jclass cls, jint type, jbyteArray data)
{
	return 0;
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_setProxyInfo(JNIEnv *env, jclass cls, jstring host, jint port, jstring user, jstring pass, jint type)
{
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_DeleteProxyInfo(JNIEnv *env, jclass cls)
{
}

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_ConferenceJni_setKey(JNIEnv *env, jclass cls, jbyteArray key, jint len)
{
	return 0;
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_utf82Unicode(JNIEnv *env, jclass cls, jbyteArray data, jint len)
{
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_setAutoReconnect(JNIEnv *env, jclass cls, jboolean value, jint time)
{
}

static void vote_event(JNIEnv *env, const char *name, const char *sig, jbyteArray data, jint len, int withTime, jlong time)
{
	Event *e = ev(name, sig);
	arg_bytes(env, e, data, len);
	arg_int(e, 'I', e->args[0].len);
	if (withTime) {
		arg_int(e, 'J', time);
	}
	post(e);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_sendNewVote(JNIEnv *env, jclass cls, jbyteArray data, jint len)
{
	vote_event(env, "onRecieveOneVote", "([BI)V", data, len, 0, 0);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_sendVoteResult(JNIEnv *env, jclass cls, jbyteArray data, jint len)
{
	vote_event(env, "onRecvStatistics", "([BI)V", data, len, 0, 0);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_publishVoteResults(JNIEnv *env, jclass cls, jbyteArray data, jint len)
{
	vote_event(env, "onRecieveVoteResult", "([BI)V", data, len, 0, 0);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_sendUpdateVoteTime(JNIEnv *env, jclass cls, jbyteArray data, jint len, jint time)
{
	vote_event(env, "onUpdatePaperTime", "([BI)V", data, len, 0, 0);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_endVote(JNIEnv *env, jclass cls, jbyteArray data, jint len)
{
	vote_event(env, "onEndVote", "([BIJ)V", data, len, 1, 0);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_finishVote(JNIEnv *env, jclass cls, jbyteArray data, jint len)
{
	vote_event(env, "onCloseVote", "([BIJ)V", data, len, 1, 0);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_dynamicLoadComponents(JNIEnv *env, jclass cls, jint set)
{
}

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_ConferenceJni_allocPaperID(JNIEnv *env, jclass cls)
{
	return nextPaperId++;
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_SendChatPermission(JNIEnv *env, jclass cls, jint userId, jint type)
{
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_ConferenceJni_setSec(JNIEnv *env, jclass cls, jboolean enable)
{
}

/* ---------------- DocJni ---------------- */

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_DocJni_shareDoc(JNIEnv *env, jclass cls, jstring name, jint type)
{
	const char *path = (*env)->GetStringUTFChars(env, name, NULL);
	const char *title = path;
	const char *p;
	jint docId = nextDocId++;
	Event *e = ev("onShareDoc", "(ILjava/lang/String;I)V");
	for (p = path; *p; p++) {
		if (*p == '/' || *p == '\\') {
			title = p + 1;
		}
	}
	arg_int(e, 'I', docId);
	arg_copy(e, 's', title, (int) strlen(title));
	arg_int(e, 'I', 0);
	(*env)->ReleaseStringUTFChars(env, name, path);
	post(e);
	return docId;
}

static jboolean post_ids(const char *name, const char *sig, jint a, jint b, int count)
{
	Event *e = ev(name, sig);
	arg_int(e, 'I', a);
	if (count > 1) {
		arg_int(e, 'I', b);
	}
	post(e);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_switchDoc(JNIEnv *env, jclass cls, jint docId)
{
	return post_ids("onSwitchDoc", "(I)V", docId, 0, 1);
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_switchDocBySelf(JNIEnv *env, jclass cls, jint docId)
{
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_closeDoc(JNIEnv *env, jclass cls, jint docId, jint flag)
{
	return post_ids("onCloseDoc", "(I)V", docId, 0, 1);
}

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_DocJni_newPage(JNIEnv *env, jclass cls, jint docId, jint width, jint height, jbyteArray data, jint len)
{
	jint pageId = nextPageId++;
	Event *page = ev("onNewPage", "(IIII)V");
	Event *e = ev("onPageData", "(III[B)V");
	arg_int(page, 'I', docId);
	arg_int(page, 'I', pageId);
	arg_int(page, 'I', width);
	arg_int(page, 'I', height);
	post(page);
	arg_int(e, 'I', docId);
	arg_int(e, 'I', pageId);
	arg_int(e, 'I', 0);
	arg_bytes(env, e, data, len);
	e->args[2].value = e->args[3].len;
	post(e);
	return pageId;
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_switchPage(JNIEnv *env, jclass cls, jint docId, jint pageId)
{
	return post_ids("onSwitchPage", "(II)V", docId, pageId, 2);
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_switchPageBySelf(JNIEnv *env, jclass cls, jint docId, jint pageId)
{
	return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_DocJni_newBoard(JNIEnv *env, jclass cls, jint docId, jint width, jint height, jint background)
{
	jint boardId = nextPageId++;
	Event *e = ev("onNewWhiteBoard", "(IIII)V");
	arg_int(e, 'I', docId);
	arg_int(e, 'I', boardId);
	arg_int(e, 'I', width);
	arg_int(e, 'I', height);
	post(e);
	return boardId;
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_closeBoard(JNIEnv *env, jclass cls, jint docId, jint boardId)
{
	return post_ids("onCloseWhiteBoard", "(II)V", docId, boardId, 2);
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_switchBoard(JNIEnv *env, jclass cls, jint docId, jint boardId)
{
	return post_ids("onSwitchWhiteBoard", "(II)V", docId, boardId, 2);
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_switchBoardBySelf(JNIEnv *env, jclass cls, jint docId, jint boardId)
{
	return JNI_TRUE;
}

/* echoes an annotation to the other members; withType says whether the callback takes the
 * line or fill type */
static jint annotation(JNIEnv *env, const char *name, const char *sig, jint docId, jint pageId, jint color, jint width, jint type, int withType, jfloatArray points)
{
	jint annotId = nextAnnotId++;
	Event *e = ev(name, sig);
	arg_int(e, 'I', docId);
	arg_int(e, 'I', pageId);
	arg_int(e, 'I', annotId);
	arg_int(e, 'I', color);
	arg_int(e, 'I', width);
	if (withType) {
		arg_int(e, 'I', type);
	}
	arg_floats(env, e, points);
	post(e);
	return annotId;
}

#define ANNOT(jname, cbname, sig, withType) \
JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_DocJni_##jname(JNIEnv *env, jclass cls, jint docId, jint pageId, jint color, jint width, jint type, jfloatArray points) \
{ \
	return annotation(env, cbname, sig, docId, pageId, color, width, type, withType, points); \
}

ANNOT(createLineAnnt, "onCreateLineAnnt", "(IIIIII[F)V", 1)
ANNOT(createLineAnntWB, "onCreateLineAnnt", "(IIIIII[F)V", 1)
ANNOT(createPolyLineAnnt, "onCreatePolyLineAnnt", "(IIIII[F)V", 0)
ANNOT(createPolyLineAnntWB, "onCreatePolyLineAnnt", "(IIIII[F)V", 0)
ANNOT(createRectAnnt, "onCreateRectAnnt", "(IIIIII[F)V", 1)
ANNOT(createRectAnntWB, "onCreateRectAnnt", "(IIIIII[F)V", 1)
ANNOT(createEllipseAnnt, "onCreateEllipseAnnt", "(IIIIII[F)V", 1)
ANNOT(createEllipseAnntWB, "onCreateEllipseAnnt", "(IIIIII[F)V", 1)

static jboolean remove_one(jint docId, jint pageId, jint objectId)
{
	Event *e = ev("onRemoveAnnotation", "(III)V");
	arg_int(e, 'I', docId);
	arg_int(e, 'I', pageId);
	arg_int(e, 'I', objectId);
	post(e);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_removeAntByObjectId(JNIEnv *env, jclass cls, jint docId, jint pageId, jint objectId)
{
	return remove_one(docId, pageId, objectId);
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_removeAntByObjectIdWB(JNIEnv *env, jclass cls, jint docId, jint pageId, jint objectId)
{
	return remove_one(docId, pageId, objectId);
}

/* every annotation of this stand-in is the local user's, so removing a user's removes them all */
JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_removeAntByUserId(JNIEnv *env, jclass cls, jint docId, jint pageId, jint userId)
{
	return post_ids("onRemoveAllAnnotation", "(II)V", docId, pageId, 2);
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_removeAntByUserIdWB(JNIEnv *env, jclass cls, jint docId, jint pageId, jint userId)
{
	return post_ids("onRemoveAllAnnotation", "(II)V", docId, pageId, 2);
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_removeAllAnt(JNIEnv *env, jclass cls, jint docId, jint pageId)
{
	return post_ids("onRemoveAllAnnotation", "(II)V", docId, pageId, 2);
}

JNIEXPORT jboolean JNICALL Java_com_draritec_conference_jni_DocJni_removeAllAntWB(JNIEnv *env, jclass cls, jint docId, jint pageId)
{
	return post_ids("onRemoveAllAnnotation", "(II)V", docId, pageId, 2);
}

/* ---------------- FileJni ---------------- */

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_FileJni_getUICode(JNIEnv *env, jclass cls, jbyteArray data, jint len)
{
}

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_FileJni_getFileInformation(JNIEnv *env, jclass cls, jbyteArray name, jint nameLen, jint size, jbyteArray date, jint dateLen)
{
	jint fileId = nextFileId++;
	int slot = fileId % MAX_FILES;
	Event *e = ev("onSendFile", "([B[B[BIII)V");
	arg_text(env, e, name, nameLen);
	arg_text(env, e, date, dateLen);
	arg_copy(e, 'b', "", 0);
	arg_int(e, 'I', fileId);
	arg_int(e, 'I', size);
	arg_int(e, 'I', selfId);
	pthread_mutex_lock(&lock);
	free(fileNames[slot]);
	fileIds[slot] = fileId;
	fileNameLens[slot] = e->args[0].len;
	fileNames[slot] = (jbyte *) malloc(e->args[0].len + 1);
	memcpy(fileNames[slot], e->args[0].data, e->args[0].len);
	pthread_mutex_unlock(&lock);
	post(e);
	return fileId;
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_FileJni_sendFile(JNIEnv *env, jclass cls, jint fileId, jint blockId, jbyteArray data, jint len)
{
	Event *e = ev("onGetFileData", "(III[B)V");
	arg_int(e, 'I', fileId);
	arg_int(e, 'I', blockId);
	arg_int(e, 'I', 0);
	arg_bytes(env, e, data, len);
	e->args[2].value = e->args[3].len;
	post(e);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_FileJni_cancelUploadFile(JNIEnv *env, jclass cls, jint fileId)
{
	int slot = fileId % MAX_FILES;
	Event *e = ev("onCancelShareFile", "(I[B)V");
	arg_int(e, 'I', fileId);
	pthread_mutex_lock(&lock);
	if (fileIds[slot] == fileId && fileNames[slot] != NULL) {
		arg_copy(e, 'b', fileNames[slot], fileNameLens[slot]);
	} else {
		arg_copy(e, 'b', "", 0);
	}
	pthread_mutex_unlock(&lock);
	post(e);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_FileJni_deleteFile(JNIEnv *env, jclass cls, jbyteArray name, jint len)
{
}

JNIEXPORT jint JNICALL Java_com_draritec_conference_jni_FileJni_AcceptFile(JNIEnv *env, jclass cls, jint userId, jbyteArray name, jint nameLen, jbyteArray saveName, jint saveLen, jint handle)
{
	Event *e = ev("onFileStatus", "(IIS)V");
	arg_int(e, 'I', handle);
	arg_int(e, 'I', 0);
	arg_int(e, 'S', 100);
	post(e);
	return 0;
}

/* ---------------- CBJni ---------------- */

static void tab_result(JNIEnv *env, const char *name, const char *sig, jbyteArray id, jint idLen, jbyteArray url, jint urlLen)
{
	Event *e = ev(name, sig);
	arg_text(env, e, id, idLen);
	if (url != NULL) {
		arg_text(env, e, url, urlLen);
	}
	arg_int(e, 'I', 0);
	post(e);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_CBJni_addTabItem(JNIEnv *env, jclass cls, jbyteArray id, jint idLen, jbyteArray url, jint urlLen)
{
	tab_result(env, "onSendAddNewTabResult", "([B[BI)V", id, idLen, url, urlLen);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_CBJni_delTabItem(JNIEnv *env, jclass cls, jbyteArray id, jint idLen)
{
	tab_result(env, "onSendRemoveTabResult", "([BI)V", id, idLen, NULL, 0);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_CBJni_actTabItem(JNIEnv *env, jclass cls, jbyteArray id, jint idLen)
{
	tab_result(env, "onSendActiveTabResult", "([BI)V", id, idLen, NULL, 0);
}

JNIEXPORT void JNICALL Java_com_draritec_conference_jni_CBJni_sendUrl(JNIEnv *env, jclass cls, jbyteArray id, jint idLen, jbyteArray url, jint urlLen)
{
	tab_result(env, "onSendURLResult", "([B[BI)V", id, idLen, url, urlLen);
}
