/*
 * Stand-in for OkServer's download manager (com.lzy.okserver), which no registry serves: tasks by
 * tag, in memory, run on a thread pool through OkGo's OkHttp client. Only the called members.
 */
package com.lzy.okserver;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final ThreadPoolExecutor threadPool =
            new ThreadPoolExecutor(1, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    /**
     * Starts out null until setFolder is called, unlike OkDownload, which begins with a download
     * folder on external storage. A task requested before that call keeps the null folder, so its
     * file resolves against the process's working directory.
     */
    private String folder;

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static DownloadTask request(String tag, GetRequest request) {
        synchronized (INSTANCE.tasks) {
            DownloadTask task = INSTANCE.tasks.get(tag);
            return task != null ? task : new DownloadTask(tag, request, INSTANCE.folder);
        }
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public DownloadTask getTask(String tag) {
        synchronized (tasks) {
            return tasks.get(tag);
        }
    }

    public void addTask(DownloadTask task) {
        synchronized (tasks) {
            tasks.put(task.progress.tag, task);
        }
    }

    public void removeTask(String tag) {
        synchronized (tasks) {
            tasks.remove(tag);
        }
    }

    public void startAll() {
        synchronized (tasks) {
            for (DownloadTask task : tasks.values()) task.start();
        }
    }
}
