/*
 * Stand-in for the native library samplelib. The real library hands AESHelper the key with which
 * the word data is hidden; that key is not rebuilt here, so queryCategory returns an empty key.
 */
#include <jni.h>

static jstring emptyKey(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_selretor_learnhindhi_CategoryActivity_queryCategory(JNIEnv *env, jobject thiz) {
    return emptyKey(env);
}

JNIEXPORT jstring JNICALL
Java_com_selretor_learnhindhi_MultiLanguageFragment_queryCategory(JNIEnv *env, jobject thiz) {
    return emptyKey(env);
}
