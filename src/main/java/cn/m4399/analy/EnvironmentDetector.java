/*
 * Heuristics that report whether the app runs in an emulator, on a rooted device, or with Xposed
 * classes present. The emulator checks look at the build model, then run shell commands through
 * execAndRead and scan their standard output for known markers. The root check looks at build
 * tags, a known APK file and several which su commands run through runCommand. Every probe
 * swallows its own failures, so an error counts as "not detected".
 */
package cn.m4399.analy;

import android.os.Build;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EnvironmentDetector {
    /**
     * Only the standard output is kept; the exit code and error text passed to the constructor are
     * dropped.
     */
    public static class CommandResult {
        String output;

        CommandResult(int code, String output, String errorMsg) {
            this.output = output;
        }
    }

    private static boolean hasBlueStacks() {
        // Reads the kernel log through sh. grep matches without regard to case, but the contains
        // check below wants the exact spelling "BlueStacks".
        String ret = execAndRead(new String[]{
                "dmesg | grep -i blueStacks"
        }).output;
        if (null == ret || "".equals(ret)) {
            return false;
        }
        return ret.contains("BlueStacks");
    }

    /**
     * Three stages, stopping at the first hit: a VirtualBox line in the kernel log, then emulator
     * markers in build.prop. Then, only for builds that list both KOT49H and x86, a disk list that
     * lacks mmcblk0.
     */
    private static boolean hasVirtualBox() {
        String ret = execAndRead(new String[]{
                "dmesg | grep -i virtualbox"
        }).output;

        if (null != ret && !"".equals(ret)) {
            if (ret.contains("VirtualBox")) {
                return true;
            }
        }

        ret = execAndRead(new String[]{
                "cat /system/build.prop"
        }).output;

        if (null != ret && !ret.equals("")) {
            // The \b word boundaries keep these names from matching inside longer words. ttVM has
            // no trailing boundary, so it matches as a prefix.
            Pattern searchPattern = Pattern.compile("\\bvbox\\b|\\bvbox86\\b|\\bvbox86p\\b|\\bttVM");
            Matcher m = searchPattern.matcher(ret);
            if (m.find()) {
                return true;
            }
            if (ret.contains("KOT49H") && ret.contains("x86")) {
                ret = execAndRead(new String[]{
                        "cat /proc/diskstats"
                }).output;
                if (null != ret && !ret.equals("")) {
                    if (!ret.contains("mmcblk0")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * check is a emulator envs
     */
    public static boolean isEmulator() {
        // The cheap model check runs first; the shell-based probes run only if it fails, and
        // VirtualBox only if BlueStacks is not found.
        if (Build.MODEL.contains("Android SDK built")) {
            return true;
        }
        boolean isEmulator = hasBlueStacks();
        if (!isEmulator) {
            isEmulator = hasVirtualBox();
        }
        return isEmulator;
    }


    /**
     * check is a rooted env
     */
    public static boolean isRooted() {
        String buildTags = android.os.Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        try {
            File file = new File("/system/app/Superuser.apk");
            if (file.exists()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        // Evaluation stops at the first command that prints at least one line on standard output.
        // A command that cannot be started counts as false.
        return runCommand("/system/xbin/which su")
                || runCommand("/system/bin/which su")
                || runCommand("which su")
                || runCommand("busybox which su");
    }

    /**
     * check is a xposed env
     */
    public static boolean isXposed() {

        String xposed = "de.robv.android.xposed.XposedHelpers";

        // Loading plus instantiating sorts the result three ways. ClassNotFoundException and any
        // other exception mean absent, so return false. InstantiationException or
        // IllegalAccessException mean the class exists but cannot be built, so return true. If the
        // first class instantiates without error, the second class decides the result.
        ClassLoader loder = ClassLoader.getSystemClassLoader();
        try {
            loder.loadClass(xposed).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return true;
        } catch (Exception ignored) {
            return false;
        }
        xposed = "de.robv.android.xposed.XposedBridge";
        loder = ClassLoader.getSystemClassLoader();
        try {
            loder.loadClass(xposed).newInstance();
            return true;
        } catch (InstantiationException | IllegalAccessException e) {
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Starts one sh process, writes each non-null command as a line on its stdin, then exit, and
     * waits for it to end. Only then does it read stdout and stderr. Lines are joined with no
     * separator, so multi-line output arrives as one string. A null or empty array returns code -1
     * with null output, and an early exception leaves the output null.
     */
    private static CommandResult execAndRead(String[] command) {
        int result = -1;
        DataOutputStream os = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        if (command == null || command.length == 0) {
            return new CommandResult(result, null, null);
        }

        String resultMsg;

        Process process = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String singleCommand : command) {
                if (singleCommand == null) {
                    continue;
                }
                os.write(singleCommand.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            os.writeBytes("exit\n");
            os.flush();
            result = process.waitFor();

            successMsg = new StringBuilder();
            errorMsg = new StringBuilder();
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String s;
            while ((s = successResult.readLine()) != null) {
                successMsg.append(s);
            }
            while ((s = errorResult.readLine()) != null) {
                errorMsg.append(s);
            }

        } catch (Exception ignored) {
        } finally {
            // Streams are closed before the process is destroyed, and a failed close is ignored so
            // destroy still runs.
            try {
                if (os != null) {
                    os.close();
                }
                if (successResult != null) {
                    successResult.close();
                }
                if (errorResult != null) {
                    errorResult.close();
                }
            } catch (IOException ignored) {
            }

            if (process != null) {
                process.destroy();
            }
        }

        resultMsg = null == successMsg ? null : successMsg.toString();
        return new CommandResult(result, resultMsg, errorMsg == null ? null : errorMsg.toString());
    }


    /**
     * Runs the command directly, not through a shell. It is true only if the first read of
     * standard output returns a line, so silent success still counts as false.
     */
    private static boolean runCommand(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Exception ignored) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
