/* Stand-in for the Unity engine's native side, which is not rebuilt here: the script call that
 * PlatformHelper.nativeCallScriptFunc hands over is logged through android.util.Log under the tag
 * "UnityNative". */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL
Java_com_obvifen_x3dgame_PlatformHelper_nativeCallScriptFunc(JNIEnv *env, jclass cls, jint id, jstring param)
{
    const char *text = param ? (*env)->GetStringUTFChars(env, param, NULL) : NULL;
    char line[1024];
    snprintf(line, sizeof line, "callScriptFunc %d %s", (int) id, text ? text : "null");
    if (text)
        (*env)->ReleaseStringUTFChars(env, param, text);

    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "UnityNative"),
                                (*env)->NewStringUTF(env, line));
}
