package com.syroria.app.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The host's part of ARouter's start: on a device ARouter finds its generated route tables by scanning the
 * app's dex files; on this JVM host the same classes sit on the class path (folders and jars, following a
 * jar manifest's Class-Path as the JVM does), so this lists them from there.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        Deque<File> entries = new ArrayDeque<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            entries.add(new File(entry));
        }
        Set<File> seen = new HashSet<>();
        while (!entries.isEmpty()) {
            File entry = entries.poll();
            if (!seen.add(entry) || !entry.exists()) continue;
            if (entry.isDirectory()) {
                File[] files = new File(entry, path).listFiles();
                if (files == null) continue;
                for (File f : files) {
                    if (f.getName().endsWith(".class")) names.add(packageName + "." + f.getName().replace(".class", ""));
                }
            } else if (entry.getName().endsWith(".jar") && !entry.getName().startsWith("android-all")) {
                try (JarFile jar = new JarFile(entry)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                    Manifest manifest = jar.getManifest();
                    String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                    if (classPath == null) continue;
                    for (String ref : classPath.trim().split("\\s+")) {
                        entries.add(new File(entry.getParentFile().toURI().resolve(URI.create(ref).toString())));
                    }
                }
            }
        }
        return names;
    }
}
