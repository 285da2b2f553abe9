/* Stands in for umeng-spy, the device-fingerprint native library of Umeng's asms (com.umeng.umzid),
 * which its Spy class loads with System.loadLibrary. Spy's two native methods answer null (no id,
 * no version): JNI functions taking (JNIEnv *, jclass) and returning a jstring, all pointers. */
void *Java_com_umeng_umzid_Spy_getNativeID(void *env, void *cls) { return 0; }
void *Java_com_umeng_umzid_Spy_getNativeLibraryVersion(void *env, void *cls) { return 0; }
