/*
 * Wraps file and connection I/O so callers get one checked IOException or silent cleanup. Reads
 * and writes take FileChannel locks: readFileUtf8 holds a shared lock while reading, and
 * writeFileBytes holds an exclusive lock while replacing the content. Readers and writers using
 * these helpers are therefore not active on a file at the same time. Each lock is released before
 * its channel is closed.
 */
package cn.m4399.analy;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class IoUtils {
    public IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    public static void disconnectQuietly(HttpURLConnection connection) {
        if (connection == null) {
            return;
        }
        try {
            connection.disconnect();
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the whole channel in 100-byte chunks. The positional reads leave the channel's own
     * position untouched, and reading stops at the first read that returns 0 or -1 (end of file).
     */
    private static byte[] readUtf8Bytes(FileChannel fileChannel) throws IOException {
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            ByteBuffer buffer = ByteBuffer.allocate(100);
            int position = 0;
            int readTotalBytes = 0;
            while (true) {
                // Each chunk is copied to the stream and the buffer is cleared for the next read.
                int read = fileChannel.read(buffer, position);
                if (read <= 0) {
                    break;
                }
                position += read;
                readTotalBytes += read;
                stream.write(buffer.array(), 0, read);
                buffer.clear();
            }
            byte[] readBuffer = stream.toByteArray();
            // four leading zero bytes are treated as non-text content
            if (readTotalBytes >= 4 && (readBuffer[0] & 255) == 0 && (readBuffer[1] & 255) == 0 && (readBuffer[2] & 255) == 0 && (readBuffer[3] & 255) == 0) {
                throw new IOException("read bytes not utf-8");
            } else {
                byte[] source = readBuffer;
                return source;
            }
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            closeQuietly(stream);
        }
    }

    public static String readFileUtf8(File fileName) throws IOException {
        if (fileName == null || !fileName.exists()) {
            throw new IOException("not exist");
        }

        FileInputStream fis = null;
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            fis = new FileInputStream(fileName);
            fileChannel = fis.getChannel();
            // Takes a shared lock on bytes 0 to 62 only. This range still conflicts with the
            // whole-file exclusive lock that writeFileBytes takes.
            fileLock = fileChannel.lock(0, 63, true);
            byte[] readBy = readUtf8Bytes(fileChannel);
            return new String(readBy, "utf-8");
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            if (fileLock != null) {
                fileLock.release();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
            closeQuietly(fis);
        }
    }

    /**
     * A null file or null array is rejected before anything is opened; an empty array produces an
     * empty file.
     */
    public static void writeFileBytes(File fileName, byte[] value) throws IOException {
        FileOutputStream fos = null;
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        if (fileName == null || value == null) {
            throw new IOException("file or bytes empty");
        }
        try {
            // The file is truncated only after the exclusive lock is taken.
            fos = new FileOutputStream(fileName, true);
            fileChannel = fos.getChannel();
            fileLock = fileChannel.lock();
            fileChannel.truncate(0);

            ByteBuffer buffer = ByteBuffer.wrap(value);
            // A single write call may not drain the buffer, so writing repeats until nothing
            // remains.
            while (buffer.hasRemaining()) {
                fileChannel.write(buffer);
            }
            fos.flush();

        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            if (fileLock != null) {
                fileLock.release();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
            closeQuietly(fos);
        }
    }

    /**
     * Content that StringUtils2.isEmpty rejects throws rather than being written, so no empty file
     * is produced through this method. The UTF-8 bytes match what readFileUtf8 decodes.
     */
    public static void writeFileString(File fileName, String fileContent) throws Exception {
        if (fileName == null || StringUtils2.isEmpty(fileContent)) {
            throw new IOException("file or bytes empty");
        }
        writeFileBytes(fileName, fileContent.getBytes("utf-8"));
    }
}
