/*
 * Answers ARouter's class-name scan from class-path directories instead of dex files.
 */
package com.teldavex.wallet.host;

import android.content.Context;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side of ARouter's start-up: on a device ARouter finds its generated route classes by
 * scanning the APK's dex files. Under Robolectric there is no dex, so this shadow answers the same
 * question from the class path: every class of the package asked for.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName)
      throws Exception {
    Set<String> names = new HashSet<>();
    // Every root holding the package's folder is visited, so classes split across several output
    // folders all count.
    Enumeration<URL> roots =
        ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
    while (roots.hasMoreElements()) {
      URL root = roots.nextElement();
      // Only folder roots are listed; a package found inside a jar adds nothing.
      if (!"file".equals(root.getProtocol())) {
        continue;
      }
      String[] files = new File(root.toURI()).list();
      for (String file : files == null ? new String[0] : files) {
        // Only direct children count, so sub-package folders are skipped; Foo.class becomes
        // packageName.Foo, while names containing "$1", such as Foo$1.class, are left out.
        if (file.endsWith(".class") && !file.contains("$1")) {
          names.add(packageName + "." + file.substring(0, file.length() - ".class".length()));
        }
      }
    }
    return names;
  }
}
