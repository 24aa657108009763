/*
 * Stand-in for libimNetWork-lib.so, the native network library of the IM connection
 * (com.melnotro.jni.TcpConnectionJni, NetworkJni, OStreamJni), which is not available.
 * Only the natives the app reaches are here: a non-blocking TCP client driven by NetworkJni.tick,
 * which completes connects, writes, reads, splits frames and calls the Java callbacks
 * (CallBackInterface: onConnect, onClose, onMessage) on the ticking thread. A reply body is handed
 * over as a stream handle that OStreamJni reads. The AES key is kept but bodies go unencrypted.
 *
 * Frame: 12-byte big-endian header  u32 body length | u16 processId | u16 msgId | i32 appid,
 * then the body (protobuf). tick returns the number of connections alive (connecting or
 * connected), 0 when there is none.
 */
#include <jni.h>
#include <errno.h>
#include <stdarg.h>
#include <fcntl.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/types.h>
#include <time.h>
#include <unistd.h>

#define HEADER 12
#define MAX_BODY (64 * 1024 * 1024)

enum { IDLE, CONNECTING, CONNECTED, FAILED };

typedef struct {
    unsigned char *data;
    size_t len, pos;
} Stream;

typedef struct Conn {
    int fd, state, generation;
    long long deadline;
    unsigned char *out, *in, *key;
    size_t outLen, outCap, inLen, inCap, keyLen;
    jobject connectCb, closeCb, messageCb;
    struct Conn *next;
} Conn;

static Conn *conns;
static pthread_mutex_t lock;
static pthread_once_t once = PTHREAD_ONCE_INIT;

static void initLock(void) {
    pthread_mutexattr_t a;
    pthread_mutexattr_init(&a);
    pthread_mutexattr_settype(&a, PTHREAD_MUTEX_RECURSIVE);
    pthread_mutex_init(&lock, &a);
}

static void lockAll(void) {
    pthread_once(&once, initLock);
    pthread_mutex_lock(&lock);
}

static void unlockAll(void) {
    pthread_mutex_unlock(&lock);
}

static long long nowMs(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return (long long) t.tv_sec * 1000 + t.tv_nsec / 1000000;
}

static void reserve(unsigned char **buf, size_t *cap, size_t need) {
    if (*cap >= need) return;
    size_t n = *cap ? *cap : 4096;
    while (n < need) n *= 2;
    *buf = realloc(*buf, n);
    *cap = n;
}

static void dropSocket(Conn *c) {
    if (c->fd >= 0) close(c->fd);
    c->fd = -1;
    c->outLen = c->inLen = 0;
    c->state = IDLE;
}

static void append(Conn *c, int processId, int appid, int msgId, const unsigned char *body, size_t len) {
    reserve(&c->out, &c->outCap, c->outLen + HEADER + len);
    unsigned char *h = c->out + c->outLen;
    h[0] = len >> 24; h[1] = len >> 16; h[2] = len >> 8; h[3] = len;
    h[4] = processId >> 8; h[5] = processId;
    h[6] = msgId >> 8; h[7] = msgId;
    h[8] = (uint32_t) appid >> 24; h[9] = (uint32_t) appid >> 16; h[10] = (uint32_t) appid >> 8; h[11] = appid;
    if (len) memcpy(h + HEADER, body, len);
    c->outLen += HEADER + len;
}

/* 0 ok (or would block), -1 broken */
static int flush(Conn *c) {
    while (c->outLen > 0) {
        ssize_t n = send(c->fd, c->out, c->outLen, MSG_NOSIGNAL);
        if (n < 0) return (errno == EAGAIN || errno == EWOULDBLOCK || errno == EINTR) ? 0 : -1;
        memmove(c->out, c->out + n, c->outLen - n);
        c->outLen -= n;
    }
    return 0;
}

static void callVoid(JNIEnv *env, jobject cb, const char *name, const char *sig, ...) {
    if (!cb) return;
    jclass k = (*env)->GetObjectClass(env, cb);
    jmethodID m = (*env)->GetMethodID(env, k, name, sig);
    (*env)->DeleteLocalRef(env, k);
    if (!m) {
        (*env)->ExceptionClear(env);
        return;
    }
    va_list a;
    va_start(a, sig);
    (*env)->CallVoidMethodV(env, cb, m, a);
    va_end(a);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

static void failed(JNIEnv *env, Conn *c) {
    dropSocket(c);
    callVoid(env, c->closeCb, "onClose", "()V");
}

/* reads what is there and calls back for each whole frame; -1 when the connection ended */
static int readFrames(JNIEnv *env, Conn *c) {
    int ended = 0;
    for (;;) {
        reserve(&c->in, &c->inCap, c->inLen + 65536);
        ssize_t n = recv(c->fd, c->in + c->inLen, c->inCap - c->inLen, 0);
        if (n > 0) { c->inLen += n; continue; }
        if (n == 0) ended = 1;
        else if (errno != EAGAIN && errno != EWOULDBLOCK && errno != EINTR) ended = 1;
        break;
    }
    int generation = c->generation;
    while (c->inLen >= HEADER) {
        unsigned char *h = c->in;
        size_t len = (size_t) h[0] << 24 | (size_t) h[1] << 16 | (size_t) h[2] << 8 | h[3];
        if (len > MAX_BODY) return -1;
        if (c->inLen < HEADER + len) break;
        int processId = h[4] << 8 | h[5];
        int msgId = h[6] << 8 | h[7];
        int appid = (int) ((uint32_t) h[8] << 24 | (uint32_t) h[9] << 16 | (uint32_t) h[10] << 8 | h[11]);
        Stream *s = malloc(sizeof(Stream));
        s->len = len;
        s->pos = 0;
        s->data = malloc(len ? len : 1);
        memcpy(s->data, h + HEADER, len);
        memmove(c->in, c->in + HEADER + len, c->inLen - HEADER - len);
        c->inLen -= HEADER + len;
        callVoid(env, c->messageCb, "onMessage", "(IIIJ)V", appid, processId, msgId, (jlong) (intptr_t) s);
        free(s->data);
        free(s);
        if (c->generation != generation) return 0; /* reconnected from a handler */
    }
    return ended ? -1 : 0;
}

JNIEXPORT jlong JNICALL Java_com_melnotro_jni_TcpConnectionJni_createNativeBisObject(JNIEnv *env, jobject self) {
    Conn *c = calloc(1, sizeof(Conn));
    c->fd = -1;
    lockAll();
    c->next = conns;
    conns = c;
    unlockAll();
    return (jlong) (intptr_t) c;
}

JNIEXPORT void JNICALL Java_com_melnotro_jni_TcpConnectionJni_connect(JNIEnv *env, jobject self, jlong h, jint connectId,
                                                                      jstring host, jstring port, jint time) {
    Conn *c = (Conn *) (intptr_t) h;
    const char *hs = (*env)->GetStringUTFChars(env, host, NULL);
    const char *ps = (*env)->GetStringUTFChars(env, port, NULL);
    lockAll();
    dropSocket(c);
    c->generation++;
    c->deadline = nowMs() + (time > 0 ? time : 30000);
    c->state = FAILED;
    struct addrinfo hints = {0}, *res = NULL;
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(hs, ps, &hints, &res) == 0 && res) {
        int fd = socket(res->ai_family, res->ai_socktype, res->ai_protocol);
        if (fd >= 0) {
            fcntl(fd, F_SETFL, fcntl(fd, F_GETFL) | O_NONBLOCK);
            if (connect(fd, res->ai_addr, res->ai_addrlen) == 0 || errno == EINPROGRESS) {
                c->fd = fd;
                c->state = CONNECTING;
            } else {
                close(fd);
            }
        }
    }
    if (res) freeaddrinfo(res);
    unlockAll();
    (*env)->ReleaseStringUTFChars(env, host, hs);
    (*env)->ReleaseStringUTFChars(env, port, ps);
}

JNIEXPORT jboolean JNICALL Java_com_melnotro_jni_TcpConnectionJni_sendMessage2(JNIEnv *env, jobject self, jlong h,
                                                                               jint processId, jint appid, jint msgId,
                                                                               jbyteArray message, jint len) {
    Conn *c = (Conn *) (intptr_t) h;
    jboolean ok = JNI_FALSE;
    lockAll();
    if (c->state == CONNECTING || c->state == CONNECTED) {
        jbyte *b = (*env)->GetByteArrayElements(env, message, NULL);
        append(c, processId, appid, msgId, (unsigned char *) b, (size_t) len);
        (*env)->ReleaseByteArrayElements(env, message, b, JNI_ABORT);
        if (c->state == CONNECTED) flush(c);
        ok = JNI_TRUE;
    }
    unlockAll();
    return ok;
}

/* one SRS CheckAct (process 0, msg 2, empty body) as keep-alive */
JNIEXPORT void JNICALL Java_com_melnotro_jni_TcpConnectionJni_onHeartBeat(JNIEnv *env, jobject self, jlong h) {
    Conn *c = (Conn *) (intptr_t) h;
    lockAll();
    if (c->state == CONNECTED) {
        append(c, 0, 0, 2, NULL, 0);
        flush(c);
    }
    unlockAll();
}

JNIEXPORT void JNICALL Java_com_melnotro_jni_TcpConnectionJni_setAesKeyBytes(JNIEnv *env, jobject self, jlong h,
                                                                             jbyteArray key, jint len) {
    Conn *c = (Conn *) (intptr_t) h;
    lockAll();
    free(c->key);
    c->key = malloc(len > 0 ? len : 1);
    c->keyLen = len;
    (*env)->GetByteArrayRegion(env, key, 0, len, (jbyte *) c->key);
    unlockAll();
}

static void setCallback(JNIEnv *env, jobject *slot, jobject cb) {
    lockAll();
    if (*slot) (*env)->DeleteGlobalRef(env, *slot);
    *slot = cb ? (*env)->NewGlobalRef(env, cb) : NULL;
    unlockAll();
}

JNIEXPORT void JNICALL Java_com_melnotro_jni_TcpConnectionJni_setConnectCallback(JNIEnv *env, jobject self, jlong h, jobject cb) {
    setCallback(env, &((Conn *) (intptr_t) h)->connectCb, cb);
}

JNIEXPORT void JNICALL Java_com_melnotro_jni_TcpConnectionJni_setCloseCallback(JNIEnv *env, jobject self, jlong h, jobject cb) {
    setCallback(env, &((Conn *) (intptr_t) h)->closeCb, cb);
}

JNIEXPORT void JNICALL Java_com_melnotro_jni_TcpConnectionJni_setMessageCallback(JNIEnv *env, jobject self, jlong h, jobject cb) {
    setCallback(env, &((Conn *) (intptr_t) h)->messageCb, cb);
}

JNIEXPORT jlong JNICALL Java_com_melnotro_jni_NetworkJni_createNativeObject(JNIEnv *env, jobject self) {
    return 1; /* the one loop over all connections */
}

JNIEXPORT jint JNICALL Java_com_melnotro_jni_NetworkJni_tick(JNIEnv *env, jobject self, jlong h, jfloat dt) {
    int alive = 0;
    lockAll();
    for (Conn *c = conns; c; c = c->next) {
        if (c->state == FAILED) {
            failed(env, c);
            continue;
        }
        if (c->state == CONNECTING) {
            struct pollfd p = {c->fd, POLLOUT, 0};
            if (poll(&p, 1, 0) > 0) {
                int err = 0;
                socklen_t l = sizeof err;
                getsockopt(c->fd, SOL_SOCKET, SO_ERROR, &err, &l);
                if (err) {
                    failed(env, c);
                    continue;
                }
                c->state = CONNECTED;
                flush(c);
                callVoid(env, c->connectCb, "onConnect", "()V");
            } else if (nowMs() > c->deadline) {
                failed(env, c);
                continue;
            }
        }
        if (c->state == CONNECTED) {
            int generation = c->generation;
            if (flush(c) < 0 || (readFrames(env, c) < 0 && c->generation == generation)) {
                failed(env, c);
                continue;
            }
            if (c->state == CONNECTED && flush(c) < 0) {
                failed(env, c);
                continue;
            }
        }
        if (c->state == CONNECTING || c->state == CONNECTED) alive++;
    }
    unlockAll();
    return alive;
}

JNIEXPORT jlong JNICALL Java_com_melnotro_jni_OStreamJni_createNativeBisObject__J(JNIEnv *env, jobject self, jlong v) {
    return v; /* a reader over the stream handed to onMessage, valid during that call */
}

JNIEXPORT jbyteArray JNICALL Java_com_melnotro_jni_OStreamJni_getReadData(JNIEnv *env, jobject self, jlong h) {
    Stream *s = (Stream *) (intptr_t) h;
    size_t n = s ? s->len - s->pos : 0;
    jbyteArray a = (*env)->NewByteArray(env, (jsize) n);
    if (n) (*env)->SetByteArrayRegion(env, a, 0, (jsize) n, (jbyte *) (s->data + s->pos));
    return a;
}
