/*
 * Wraps a DownloadHttpTool that owns all download state, and records one database row per
 * constructed instance before any bytes move. Each start spawns a coordinator thread that waits
 * for the previous coordinator, reads the length once, sizes the file, then runs one thread per
 * part and joins them. Parts write at their own offsets through separate RandomAccessFile handles
 * and add to one shared counter. pause only clears the running flag, which each part checks
 * between reads, so threads stop after their current read.
 */
package com.peltanix.zdap.utils;

import com.peltanix.zdap.mvp.service.VideoDownLoadService;

import com.peltanix.zdap.entity.VideoDownLoadBean;
import com.peltanix.zdap.entity.VideoDownLoadBeanDao;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 多线程分段下载一个视频文件到 localPath/fileName，可暂停、继续、删除。
 * 进度写到服务的 currentSize / max（字节）。
 */
public class DownLoadUtil {
    private final DownloadHttpTool mDownloadHttpTool;
    /** 下载记录表：每个新下载记一条 */
    private final VideoDownLoadBeanDao dao;
    private final String videoName;

    public DownLoadUtil(int threadCount, String localPath, String fileName, String url, String videoName,
                        VideoDownLoadService service, VideoDownLoadBeanDao dao) {
        this.videoName = videoName;
        this.dao = dao;
        File file = new File(localPath, fileName);
        mDownloadHttpTool = new DownloadHttpTool(threadCount, file, url, service);
        if (dao != null) {
            // The record is inserted at construction, not on start or completion, so an instance
            // that never downloads still leaves a row.
            dao.insert(new VideoDownLoadBean(null, videoName, url, file.getPath()));
        }
    }

    public DownloadHttpTool getmDownloadHttpTool() {
        return mDownloadHttpTool;
    }

    public void start() {
        Log.i("DownLoadUtil", "start " + videoName);
        mDownloadHttpTool.start();
    }

    public void pause() {
        mDownloadHttpTool.pause();
    }

    /**
     * 停止下载并删除已下载的文件。
     */
    public void delete() {
        mDownloadHttpTool.delete();
    }

    /**
     * 按 Range 把文件分成 threadCount 段并行下载；每段记住已下载的字节，暂停后再 start 从断点继续。
     */
    public static class DownloadHttpTool {
        private final int threadCount;
        private final File file;
        private final String url;
        private final VideoDownLoadService service;
        /**
         * Bytes written so far per part, indexed by part number; null until the first length
         * lookup and again after delete.
         */
        private long[] done;
        /**
         * -1 means the length is not known yet, which makes the next run fetch it and size the
         * file again.
         */
        private long total = -1;
        /**
         * Volatile because the part threads read it between chunks while pause writes it without
         * the lock.
         */
        private volatile boolean running;
        private final AtomicLong downloaded = new AtomicLong();
        private int finishedParts;
        /** 每次 start 加一；旧一轮的分段线程结束时不再改 running */
        private int runs;
        /** 上一轮的线程：它等自己的分段线程都结束后才结束 */
        private Thread last;

        DownloadHttpTool(int threadCount, File file, String url, VideoDownLoadService service) {
            // A count of 0 or less still downloads with one thread.
            this.threadCount = Math.max(1, threadCount);
            this.file = file;
            this.url = url;
            this.service = service;
        }

        public boolean isDownloading() {
            return running;
        }

        public boolean isFinished() {
            // Stays false while total is unknown, so a cleared or never-started tool is never
            // finished.
            return total > 0 && downloaded.get() >= total;
        }

        synchronized void start() {
            // Ignored while a run is active or once every byte is in; only delete makes a finished
            // download start over.
            if (running || isFinished()) {
                return;
            }
            running = true;
            // The run number lets part threads of an older run see that a newer start has
            // happened.
            final int run = ++runs;
            final Thread previous = last;
            last = new Thread(() -> prepareAndRun(previous, run), "video-download");
            last.start();
        }

        void pause() {
            running = false;
        }

        synchronized void delete() {
            // Resets length, per-part counts and the shared counter, so the next start fetches the
            // length again and begins at byte 0.
            running = false;
            total = -1;
            done = null;
            downloaded.set(0);
            publish();
            if (file.exists() && !file.delete()) {
                Log.e("DownLoadUtil", "cannot delete " + file);
            }
        }

        private void prepareAndRun(Thread previous, int run) {
            try {
                // 暂停后马上继续时，上一轮的分段线程可能还在读：等它们结束，再从各段断点接着下
                if (previous != null) {
                    previous.join();
                }
                if (total < 0) {
                    // The GET here only reads the declared length before disconnecting; the body
                    // is fetched per part below.
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(15000);
                    long length = conn.getContentLengthLong();
                    conn.disconnect();
                    // A missing or zero length aborts the run through the catch below, which
                    // clears running.
                    if (length <= 0) {
                        throw new IllegalStateException("unknown length for " + url);
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                        // The file is sized to the full length up front so every part can seek to
                        // its own offset and write there.
                        raf.setLength(length);
                    }
                    total = length;
                    done = new long[threadCount];
                }
                publish();
                // Counted afresh for each run; every part of this run adds one when it ends.
                finishedParts = 0;
                // Parts split evenly and the last takes the remainder: total 1000 with threadCount
                // 3 gives block 333 and ranges 0-332, 333-665 and 666-999.
                long block = total / threadCount;
                Thread[] parts = new Thread[threadCount];
                for (int i = 0; i < threadCount; i++) {
                    final int part = i;
                    final long begin = i * block;
                    final long end = i == threadCount - 1 ? total - 1 : (i + 1) * block - 1;
                    parts[i] = new Thread(() -> downloadPart(part, begin, end, run), "video-download-" + i);
                    parts[i].start();
                }
                // Joining keeps this thread alive until its parts end, so the next start's join
                // waits for all of them.
                for (Thread t : parts) {
                    t.join();
                }
            } catch (Exception e) {
                running = false;
                Log.e("DownLoadUtil", "prepare failed: " + e.getMessage());
            }
        }

        private void downloadPart(int part, long begin, long end, int run) {
            // Resumes after the bytes this part already has; a part already complete skips the
            // network and is only counted.
            long from = begin + done[part];
            if (from <= end) {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    // HTTP ranges are inclusive, so end is the part's last byte.
                    conn.setRequestProperty("Range", "bytes=" + from + "-" + end);
                    try (InputStream in = conn.getInputStream();
                         RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                        raf.seek(from);
                        // a server that ignores Range answers 200 with the whole file: skip to this part
                        for (long skip = conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL ? 0 : from; skip > 0; ) {
                            long k = in.skip(skip);
                            if (k <= 0) {
                                throw new java.io.IOException("cannot skip to " + from);
                            }
                            skip -= k;
                        }
                        byte[] buf = new byte[8192];
                        int n;
                        while (running && begin + done[part] <= end
                                && (n = in.read(buf, 0, (int) Math.min(buf.length, end - begin - done[part] + 1))) != -1) {
                            raf.write(buf, 0, n);
                            done[part] += n;
                            downloaded.addAndGet(n);
                            publish();
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    // A failed part only logs; its count keeps what arrived, so a later start
                    // resumes from there.
                    Log.e("DownLoadUtil", "part " + part + " failed: " + e.getMessage());
                }
            }
            synchronized (this) {
                finishedParts++;
                // Running is cleared only when every part of the newest run has ended, whether it
                // completed, paused or failed.
                if (finishedParts == threadCount && run == runs) {
                    running = false;
                    Log.i("DownLoadUtil", "finished " + downloaded.get() + "/" + total);
                }
            }
        }

        private void publish() {
            if (service != null) {
                // Progress max is reported as 0 while the length is unknown.
                service.max = Math.max(total, 0);
                service.currentSize = downloaded.get();
            }
        }
    }
}
