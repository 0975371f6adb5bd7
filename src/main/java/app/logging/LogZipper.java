/*
 * Packs log files and directories into one zip, walking directories recursively and copying each
 * file's bytes into an entry through 1 MB buffers.
 */
package app.logging;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogZipper {
    /**
     * 将输入日志文件压缩打包
     *
     * @param filesToZip 源文件
     * @param destination 压缩文件
     * @throws IOException
     */
    public static void zipFiles(Collection<File> filesToZip, File destination) throws IOException {
        // FileOutputStream truncates an existing destination; the finally block closes the zip
        // even when a file fails to copy.
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destination), 1024 * 1024));
        try {
            for (File file : filesToZip) {
                addToZip(file, out, "");
            }
        } finally {
            out.close();
        }
    }

    private static void addToZip(File file, ZipOutputStream out, String relativePath) throws FileNotFoundException, IOException {
        // Top-level items get their bare name, and nested ones are prefixed with their parent path
        // and File.separator, so a folder logs holding a.txt gives logs/a.txt where the separator
        // is a slash. Empty directories add no entry.
        String fullName = relativePath + (relativePath.trim().length() == 0 ? "" : File.separator) + file.getName();
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                addToZip(child, out, fullName);
            }
        } else {
            byte[] data = new byte[1024 * 1024];
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(file), 1024 * 1024);
            try {
                ZipEntry entry = new ZipEntry(fullName);
                out.putNextEntry(entry);
                int i = -1;
                while ((i = in.read(data)) != -1) {
                    out.write(data, 0, i);
                }
            } finally {
                in.close();
            }
            out.flush();
            out.closeEntry();
        }
    }
}
