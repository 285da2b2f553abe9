/* Stands in for the device-id service's native library msaoaidsec, which MSBApplication loads
 * with System.loadLibrary. It holds nothing: the Java stand-in in com.bun.miitmdid needs no native
 * code, the library only has to load. */
int msaoaidsec_stand_in;
