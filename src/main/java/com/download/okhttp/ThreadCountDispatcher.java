/*
 * Chooses how many download threads to use from the file size, the CPU count, total RAM read from
 * /proc/meminfo, and free heap. A static list of ThreadStrategy entries is scanned in order. The
 * first entry whose CPU and RAM minimums the device meets decides the count by file-size bracket.
 * That count is then capped by how many thread stacks fit in the remaining heap, and for one
 * device brand by a 500-thread process limit, and finally floored at 1.
 */
package com.download.okhttp;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 根据文件大小、cpu、内存大小确定线程数目
 */
public class ThreadCountDispatcher {
    /**
     * 文件大小50M
     */
    public static final int TOTAL_50M = 50 * 1024 * 1024;
    /**
     * 文件大小500M
     */
    public static final int TOTAL_500M = 500 * 1024 * 1024;
    /**
     * 文件大小1G
     */
    public static final int TOTAL_1G = 1024 * 1024 * 1024;
    /**
     * 文件大小10M
     */
    public static final int TOTAL_10M = 10 * 1024 * 1024;
    /**
     * 默认线程栈大小
     */
    public static final int THREAD_STACK_SIZE = 1056 * 1024;// 1M / 1056K
    /**
     * 默认线程数目
     */
    public static final int MIN_THREAD_NUMBER = 2;

    /**
     * Entries run from strictest to loosest and the first match wins, so insertion order matters.
     * The last entry (0 CPUs, 0 GB) matches any device whose RAM reading is non-negative.
     */
    public static ArrayList<ThreadStrategy> strategies = new ArrayList<ThreadStrategy>();

    static {
        /**
         * >= 8核CPU && 内存 >= 8 G
         */
        strategies.add(new ThreadStrategy(8, 8, 4, 3, 2));
        /**
         * >= 8核CPU && 内存 >= 6 G
         */
        strategies.add(new ThreadStrategy(8, 6, 4, 3, 2));
        /**
         * >= 8核CPU && 内存 >= 4 G
         */
        strategies.add(new ThreadStrategy(8, 4, 4, 3, 2));
        /**
         * >= 6核CPU && 内存 >= 6 G
         */
        strategies.add(new ThreadStrategy(6, 6, 4, 3, 2));
        /**
         * >= 6核CPU && 内存 >= 4 G
         */
        strategies.add(new ThreadStrategy(6, 4, 4, 3, 2));
        /**
         * >= 6核CPU && 内存 >= 3 G
         */
        strategies.add(new ThreadStrategy(6, 3, 4, 3, 2));
        /**
         * >= 4核CPU && 内存 >= 4 G
         */
        strategies.add(new ThreadStrategy(4, 4, 4, 2, 2));
        /**
         * >= 4核CPU && 内存 >= 3 G
         */
        strategies.add(new ThreadStrategy(4, 3, 4, 2, 2));
        /**
         * >= 4核CPU && 内存 >= 2 G
         */
        strategies.add(new ThreadStrategy(4, 2, 4, 2, 2));
        /**
         * 其余情况
         */
        strategies.add(new ThreadStrategy(0, 0, 3, 2, 2));
    }

    /**
     * 请求线程数目
     *
     * @param fileLength
     * @return
     */
    public static int planThreadForRequest(long fileLength) {
        // Example: 8 cores, 8 GB RAM and a 600 MB file match the first strategy and give 3, and a
        // memory cap of 40 leaves 3. A file at or below 50 MB gets 1.
        return Math.max(Math.min(getMemoryThreadLimit(), calculateStrategyThreadCount(fileLength)), 1);
    }

    /**
     * 计算线程数目
     */
    private static int calculateStrategyThreadCount(long fileLength) {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        int memoryTotal = getTotalRam();
        for (ThreadStrategy strategy : strategies) {
            int localThreadCount = strategy.calculate(fileLength, cpuCount, memoryTotal);
            if (localThreadCount > 0) {
                return localThreadCount;
            }
        }
        return MIN_THREAD_NUMBER;
    }

    /**
     * 获取内存允许的最大线程数目
     */
    private static int getMemoryThreadLimit() {
        Runtime rt = Runtime.getRuntime();
        int maxThreadCount = 0;
        // Heap headroom divided by the 1056 KiB stack size. For example, 512 MiB max with 200 MiB
        // already allocated leaves 312 MiB, which gives 302 threads.
        int availableThreadNumberByMemoryTotal = (int) ((rt.maxMemory() - rt.totalMemory()) / THREAD_STACK_SIZE);
        int currentThreadCount = getCurrentThreadCount();
        //华为设备限制进程线程总数不超过500
        if ("huawei".equalsIgnoreCase(Build.BRAND)) {
            // When the process already has 500 or more threads the cap is 2; otherwise it is the
            // smaller of the heap figure and the threads left under 500.
            if (currentThreadCount > 499) {
                maxThreadCount = MIN_THREAD_NUMBER;
            } else {
                availableThreadNumberByMemoryTotal = Math.min(availableThreadNumberByMemoryTotal,
                        500 - currentThreadCount);
                maxThreadCount = availableThreadNumberByMemoryTotal;
            }
        } else {
            maxThreadCount = availableThreadNumberByMemoryTotal;
        }
        // The memory cap never falls below 2, even with little heap headroom.
        maxThreadCount = Math.max(maxThreadCount, 2);
        return maxThreadCount;
    }

    /**
     * 返回当前线程数
     */
    public static int getCurrentThreadCount() {
        int count = 0;

        ThreadGroup topThreadGroup = Thread.currentThread().getThreadGroup();

        if (topThreadGroup == null) {
            // A terminated thread has no group, and this reports 0 threads.
            return 0;
        }
        /* 遍历线程组树，获取根线程组 */
        while (topThreadGroup.getParent() != null) {
            topThreadGroup = topThreadGroup.getParent();
        }

        /* 获取根线程组的所有线程, 数组被填满时扩容重试 */
        Thread[] list = new Thread[128];
        // enumerate returns how many threads it stored; a completely filled array may have been
        // truncated, so the array is doubled and enumeration repeated until there is spare room.
        while (topThreadGroup.enumerate(list, true) == list.length) {
            list = new Thread[list.length * 2];
        }

        for (Thread t : list) {
            if (t != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取手机内存大小(G)
     *
     * @return
     */
    public static int getTotalRam() {
        BufferedReader reader = null;
        String load = null;
        int totalRam = 0;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            load = reader.readLine();

            //获得系统总内存，单位是KB
            long initialMemory = Long.parseLong(load.split("\\s+")[1]);

            // The first meminfo line holds total memory in kB, and the second whitespace token is
            // the number. It is converted to GB and rounded up, so 7,800,000 kB gives 7.44 and
            // then 8.
            totalRam = (int) Math.ceil(initialMemory / 1024.0 / 1024.0); //G
        } catch (Throwable e) {
            // Any read or parse failure reports 1048576 GB, so every RAM minimum passes and
            // strategy choice rests on CPU count alone.
            totalRam = 1048576;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {

                }
            }
        }
        // G
        return totalRam;
    }

    public static class ThreadStrategy {

        private int minCpuCount; // 最小CPU 数目
        /**
         * Compared against getTotalRam, so it holds whole gigabytes despite its name.
         */
        private long minRamMb; // 最小内存 G
        private int threadsAboveOneGb; //大于1G
        private int middle;//大于500M
        private int threadsAboveFiftyMb;//大于50M

        public ThreadStrategy(final int minCpuCount, final int minRamMb, final int threadsAboveOneGb,
                final int middle, final int threadsAboveFiftyMb) {
            this.minCpuCount = minCpuCount;
            this.minRamMb = minRamMb;
            this.threadsAboveOneGb = threadsAboveOneGb;
            this.middle = middle;
            this.threadsAboveFiftyMb = threadsAboveFiftyMb;
        }

        /**
         * 根据CPU个数 内存以及文件大小 分配线程数目
         *
         * @param totalFileSize
         * @param availableCpus
         * @param totalRamSize
         * @return
         */
        public int calculate(final long totalFileSize, final long availableCpus, int totalRamSize) {
            // Size brackets use strict comparisons, so a file of exactly 50 MB falls to the lowest
            // bracket.
            if (availableCpus >= minCpuCount && totalRamSize >= minRamMb) {
                if (totalFileSize > TOTAL_1G) {
                    return threadsAboveOneGb;
                } else if (totalFileSize > TOTAL_500M) {
                    return middle;
                } else if (totalFileSize > TOTAL_50M) {
                    return threadsAboveFiftyMb;
                } else {
                    // Returns 1, which is positive, so any matching strategy stops the scan; -1
                    // means the device fails this strategy's CPU or RAM minimum.
                    return MIN_THREAD_NUMBER - 1;
                }
            }
            return -1;
        }
    }
}
