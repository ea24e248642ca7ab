/*
 * Runs a shell command and returns its text output. stdout is read on the calling thread while a
 * FutureTask on a separate thread drains stderr, and stderr's text is returned only when stdout
 * was empty.
 */
package com.download.utils;

import android.text.TextUtils;

import com.framework.utils.FileUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.FutureTask;

public class CommandUtil {

    public static String execAndRead(String command) {
        InputStream in = null;
        InputStream in2 = null;
        try {
            Process pro = Runtime.getRuntime().exec(command);
            in = pro.getInputStream();
            // stderr is read alongside, so a child that fills its pipe cannot stall stdout
            final InputStream err = in2 = pro.getErrorStream();
            FutureTask<String> errRead = new FutureTask<>(() -> read(err));
            new Thread(errRead).start();
            // This blocks until stdout closes. If stdout yields any text, the stderr task's result
            // is never awaited.
            String msg = read(in);
            if (!TextUtils.isEmpty(msg)) {
                return msg;
            } else {
                return errRead.get();
            }
        } catch (Throwable t) {
            // Any failure, including a failed or interrupted wait on the stderr task, becomes the
            // exception's message, which can be null.
            return t.getMessage();
        } finally {
            FileUtils.closeSilent(in, in2);
        }
    }

    public static String read(final InputStream in) throws IOException {
        // Every line, the last included, gets a trailing \n, so input "a\r\nb" comes back as
        // "a\nb\n". An empty stream yields "".
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));

        StringBuilder builder = new StringBuilder();
        String s = null;
        while ((s = reader.readLine()) != null) {
            builder.append(s);
            builder.append("\n");
        }
        return builder.toString();
    }
}
