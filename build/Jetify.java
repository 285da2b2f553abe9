// Rewrites an AAR made for the Android support library to AndroidX, as Gradle's jetifier does for
// such dependencies. Run by android.sh: java -cp <jetifier-processor's class path> Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
  public static void main(String[] args) {
    // reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
    // stripSignatures, dataBindingVersion
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
  }
}
