// Rewrites an AAR built on android.support.* to androidx with the served jetifier-processor (no
// standalone jetifier is served). Run with the Java source launcher:
//   java -cp <jetifier-processor and its dependencies> scripts/Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // Forward mode (support -> androidx) with the default mapping; a type the mapping lacks is
        // left as it is; no data binding version to map.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
