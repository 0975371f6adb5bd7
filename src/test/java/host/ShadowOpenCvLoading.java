/* Stands in for how OpenCV's org.opencv.android.StaticHelper loads its native library on a device
 * (System.loadLibrary, which OpenCVLoader.initDebug reaches): the same call, here finding
 * Debian's libopencv_java460.so under the name opencv_java4 (target/opencv-jni on the tests'
 * java.library.path, pom.xml). The JVM binds a native library to one class loader, and Robolectric
 * gives each distinct test configuration a sandbox class loader of its own, in which OpenCV's
 * classes are loaded again: a sandbox after the first gets a copy of the library of its own.
 * Registered for every test in robolectric.properties (shadows=). */
package host;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "org.opencv.android.StaticHelper")
public class ShadowOpenCvLoading {

    private static final String TAG = "OpenCV/StaticHelper";

    @Implementation
    protected static boolean loadLibrary(String name) {
        try {
            // this class, like OpenCV's, belongs to the test's sandbox class loader
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            if (!String.valueOf(e.getMessage()).contains("another classloader")) {
                Log.e(TAG, "Cannot load library \"" + name + "\"", e);
                return false;
            }
        }
        try {
            System.load(copyForThisSandbox(name).getPath());
            return true;
        } catch (IOException | UnsatisfiedLinkError e) {
            Log.e(TAG, "Cannot load a copy of library \"" + name + "\"", e);
            return false;
        }
    }

    /** A copy of the library on java.library.path, named after this sandbox's class loader. */
    private static File copyForThisSandbox(String name) throws IOException {
        String file = System.mapLibraryName(name);
        for (String dir : System.getProperty("java.library.path").split(File.pathSeparator)) {
            File library = new File(dir, file);
            if (library.isFile()) {
                File copy = new File(new File(dir, "sandbox-"
                        + Integer.toHexString(System.identityHashCode(ShadowOpenCvLoading.class.getClassLoader()))), file);
                if (!copy.isFile()) {
                    copy.getParentFile().mkdirs();
                    Files.copy(library.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                return copy;
            }
        }
        throw new IOException(file + " is on no java.library.path");
    }
}
