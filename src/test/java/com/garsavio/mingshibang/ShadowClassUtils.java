package com.garsavio.mingshibang;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter's route discovery: Android scans the APK's dex files, which Robolectric
 * doesn't have, so the generated route classes are listed from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    Set<String> names = new HashSet<>();
    Enumeration<URL> dirs = ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
    while (dirs.hasMoreElements()) {
      File[] files = new File(dirs.nextElement().toURI()).listFiles();
      for (File file : files == null ? new File[0] : files) {
        if (file.getName().endsWith(".class")) {
          names.add(packageName + "." + file.getName().replace(".class", ""));
        }
      }
    }
    return names;
  }
}
