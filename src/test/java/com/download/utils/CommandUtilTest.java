package com.download.utils;

import com.syroria.app.host.AppTestBase;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * A command's output is read to its end even when the command writes much to its error stream first.
 */
public class CommandUtilTest extends AppTestBase {

    @Test
    public void outputArrivesAfterMuchOnTheErrorStream() throws Exception {
        // more than a pipe holds; the command lives at most 10 s
        File script = File.createTempFile("noisy", ".sh");
        Files.write(script.toPath(), "timeout 10 head -c 200000 /dev/zero >&2\necho done\n".getBytes());

        Future<String> output = Executors.newSingleThreadExecutor().submit(() -> CommandUtil.execAndRead("sh " + script.getAbsolutePath()));

        assertEquals("done\n", output.get(5, TimeUnit.SECONDS));
    }
}
