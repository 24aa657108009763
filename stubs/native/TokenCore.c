/*
 * Stand-in for the TokenCore native library (libTokenCore.so) behind com.renvanex.aq.tokensdk.TokenProvider:
 * the natives the app reaches. A passcode is the TOTP of RFC 6238 / HOTP of RFC 4226: HMAC-SHA1 keyed with the
 * account's base32 secret over the counter the caller passes (the minute index, time in ms / 60000), truncated
 * to the requested number of decimal digits.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_ACCOUNTS 256
#define MAX_KEY 64
#define MAX_NAME 128

typedef struct {
    char username[MAX_NAME];
    char secret[MAX_KEY * 2];
    uint8_t key[MAX_KEY];
    size_t keylen;
} account_t;

static account_t accounts[MAX_ACCOUNTS];
static int account_count;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* ---- SHA-1 (FIPS 180-1) ---- */
typedef struct { uint32_t h[5]; uint64_t len; uint8_t buf[64]; size_t n; } sha1_t;

#define ROL(x, s) (((x) << (s)) | ((x) >> (32 - (s))))

static void sha1_block(sha1_t *c, const uint8_t *p) {
    uint32_t w[80], a = c->h[0], b = c->h[1], d = c->h[3], e = c->h[4], cc = c->h[2], t, f, k;
    for (int i = 0; i < 16; i++) w[i] = (uint32_t) p[4 * i] << 24 | (uint32_t) p[4 * i + 1] << 16 | (uint32_t) p[4 * i + 2] << 8 | p[4 * i + 3];
    for (int i = 16; i < 80; i++) w[i] = ROL(w[i - 3] ^ w[i - 8] ^ w[i - 14] ^ w[i - 16], 1);
    for (int i = 0; i < 80; i++) {
        if (i < 20) { f = (b & cc) | (~b & d); k = 0x5A827999; }
        else if (i < 40) { f = b ^ cc ^ d; k = 0x6ED9EBA1; }
        else if (i < 60) { f = (b & cc) | (b & d) | (cc & d); k = 0x8F1BBCDC; }
        else { f = b ^ cc ^ d; k = 0xCA62C1D6; }
        t = ROL(a, 5) + f + e + k + w[i];
        e = d; d = cc; cc = ROL(b, 30); b = a; a = t;
    }
    c->h[0] += a; c->h[1] += b; c->h[2] += cc; c->h[3] += d; c->h[4] += e;
}

static void sha1_init(sha1_t *c) {
    static const uint32_t h0[5] = {0x67452301, 0xEFCDAB89, 0x98BADCFE, 0x10325476, 0xC3D2E1F0};
    memcpy(c->h, h0, sizeof h0);
    c->len = 0;
    c->n = 0;
}

static void sha1_update(sha1_t *c, const uint8_t *p, size_t n) {
    c->len += n;
    while (n--) {
        c->buf[c->n++] = *p++;
        if (c->n == 64) { sha1_block(c, c->buf); c->n = 0; }
    }
}

static void sha1_final(sha1_t *c, uint8_t out[20]) {
    uint64_t bits = c->len * 8;
    uint8_t pad = 0x80, zero = 0, l[8];
    sha1_update(c, &pad, 1);
    while (c->n != 56) sha1_update(c, &zero, 1);
    for (int i = 0; i < 8; i++) l[i] = (uint8_t) (bits >> (56 - 8 * i));
    sha1_update(c, l, 8);
    for (int i = 0; i < 20; i++) out[i] = (uint8_t) (c->h[i / 4] >> (24 - 8 * (i % 4)));
}

static void hmac_sha1(const uint8_t *key, size_t keylen, const uint8_t *msg, size_t n, uint8_t out[20]) {
    uint8_t k[64] = {0}, ipad[64], opad[64], inner[20];
    sha1_t c;
    if (keylen > 64) { sha1_init(&c); sha1_update(&c, key, keylen); sha1_final(&c, k); }
    else memcpy(k, key, keylen);
    for (int i = 0; i < 64; i++) { ipad[i] = k[i] ^ 0x36; opad[i] = k[i] ^ 0x5c; }
    sha1_init(&c); sha1_update(&c, ipad, 64); sha1_update(&c, msg, n); sha1_final(&c, inner);
    sha1_init(&c); sha1_update(&c, opad, 64); sha1_update(&c, inner, 20); sha1_final(&c, out);
}

/* RFC 4648 base32, case-insensitive, '=' padding and spaces ignored; returns the key length or -1. */
static int base32_decode(const char *s, uint8_t *out, size_t max) {
    uint32_t acc = 0;
    int bits = 0;
    size_t n = 0;
    for (; *s; s++) {
        char ch = *s;
        int v;
        if (ch == '=' || ch == ' ') continue;
        if (ch >= 'a' && ch <= 'z') ch -= 32;
        if (ch >= 'A' && ch <= 'Z') v = ch - 'A';
        else if (ch >= '2' && ch <= '7') v = ch - '2' + 26;
        else return -1;
        acc = (acc << 5) | (uint32_t) v;
        bits += 5;
        if (bits >= 8) {
            if (n == max) return -1;
            out[n++] = (uint8_t) (acc >> (bits - 8));
            bits -= 8;
        }
    }
    return n > 0 ? (int) n : -1;
}

static account_t *find(jlong handle) {
    return handle >= 1 && handle <= account_count ? &accounts[handle - 1] : NULL;
}

JNIEXPORT jlong JNICALL Java_com_renvanex_aq_tokensdk_TokenProvider_createAccount(JNIEnv *env, jobject self, jstring username, jstring secret) {
    if (username == NULL || secret == NULL) return -1;
    const char *u = (*env)->GetStringUTFChars(env, username, NULL);
    const char *s = (*env)->GetStringUTFChars(env, secret, NULL);
    jlong handle = -1;
    uint8_t key[MAX_KEY];
    int keylen = strlen(u) < MAX_NAME && strlen(s) < sizeof accounts[0].secret ? base32_decode(s, key, MAX_KEY) : -1;
    if (keylen > 0) {
        pthread_mutex_lock(&lock);
        /* the same account asked for again gets its old handle */
        for (int i = 0; i < account_count && handle == -1; i++)
            if (strcmp(accounts[i].username, u) == 0 && strcmp(accounts[i].secret, s) == 0) handle = i + 1;
        if (handle == -1 && account_count < MAX_ACCOUNTS) {
            account_t *a = &accounts[account_count];
            strcpy(a->username, u);
            strcpy(a->secret, s);
            memcpy(a->key, key, (size_t) keylen);
            a->keylen = (size_t) keylen;
            handle = ++account_count;
        }
        pthread_mutex_unlock(&lock);
    }
    (*env)->ReleaseStringUTFChars(env, username, u);
    (*env)->ReleaseStringUTFChars(env, secret, s);
    return handle;
}

static jstring passcode(JNIEnv *env, jlong handle, jlong counter, jint digits) {
    uint8_t msg[8], mac[20], key[MAX_KEY];
    size_t keylen;
    char out[16];
    pthread_mutex_lock(&lock);
    account_t *a = find(handle);
    if (a != NULL) { memcpy(key, a->key, a->keylen); keylen = a->keylen; }
    pthread_mutex_unlock(&lock);
    if (a == NULL || digits < 1 || digits > 9) return NULL;
    for (int i = 0; i < 8; i++) msg[i] = (uint8_t) ((uint64_t) counter >> (56 - 8 * i));
    hmac_sha1(key, keylen, msg, 8, mac);
    int off = mac[19] & 0x0f;
    uint32_t bin = ((uint32_t) (mac[off] & 0x7f) << 24) | ((uint32_t) mac[off + 1] << 16) | ((uint32_t) mac[off + 2] << 8) | mac[off + 3];
    uint32_t mod = 1;
    for (int i = 0; i < digits; i++) mod *= 10;
    snprintf(out, sizeof out, "%0*u", (int) digits, bin % mod);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL Java_com_renvanex_aq_tokensdk_TokenProvider_getPasscode(JNIEnv *env, jobject self, jlong handle, jlong time) {
    return passcode(env, handle, time, 6);
}

JNIEXPORT jstring JNICALL Java_com_renvanex_aq_tokensdk_TokenProvider_getPasscodeExt(JNIEnv *env, jobject self, jlong handle, jlong time, jint digits) {
    return passcode(env, handle, time, digits);
}
