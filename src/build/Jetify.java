import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/**
 * Rewrites a library built on the old support library (android.support) to AndroidX, in place, with
 * the jetifier's default mappings. Run by Maven (exec-maven-plugin, with jetifier-processor on the
 * class path): java Jetify.java lib.aar
 */
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) {
        File aar = new File(args[0]), out = new File(args[0] + ".jetified");
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                .transform2(Set.of(new FileMapping(aar, out)), true, false);
        if (!out.renameTo(aar)) throw new IllegalStateException("cannot replace " + aar);
    }
}
