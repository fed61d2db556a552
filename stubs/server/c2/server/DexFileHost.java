// Android lists an app's classes from its dex files (ARouter finds its generated route tables that way); Robolectric has no dex: this lists the app's compiled classes instead.
package c2.server;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import dalvik.system.DexFile;

/**
 * The app's "dex file": every class in the class-path folder that holds the app's compiled classes (the one with
 * the app's generated route tables).
 */
@Implements(DexFile.class)
public class DexFileHost {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        return ReflectionHelpers.callConstructor(DexFile.class, ReflectionHelpers.ClassParameter.from(String.class, sourcePathName));
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        String marker = "c2/chinacreate/mobile/BuildConfig.class";
        URL url = DexFileHost.class.getClassLoader().getResource(marker);
        if (url == null || !"file".equals(url.getProtocol())) return Collections.emptyEnumeration();
        Path root = Paths.get(url.toURI());
        for (int i = marker.split("/").length; i > 0; i--) root = root.getParent();
        final Path base = root;
        try (Stream<Path> walk = Files.walk(base)) {
            List<String> names = walk.map(p -> base.relativize(p).toString())
                    .filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace(File.separatorChar, '.'))
                    .collect(Collectors.toList());
            return Collections.enumeration(names);
        }
    }

    @Implementation
    protected void close() {
    }
}
