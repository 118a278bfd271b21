/*
 * Stand-in for OkServer's download task (see com.lzy.okserver.OkDownload): a GET into
 * <folder>/<fileName>, resumed with a Range header after a pause, retried OkGo's retry count.
 */
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Response;

public class DownloadTask implements Runnable {
    public final Progress progress = new Progress();
    private final GetRequest request;
    private final Map<Object, DownloadListener> listeners = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadTask(String tag, GetRequest request, String folder) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = folder;
        // The file name defaults to the tag. OkServer instead works out a name from the response
        // or the URL when none was set.
        progress.fileName = tag;
    }

    public DownloadTask fileName(String name) {
        progress.fileName = name;
        return this;
    }

    public DownloadTask save() {
        OkDownload.getInstance().addTask(this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING
                || progress.status == Progress.FINISH) return;
        progress.status = Progress.WAITING;
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) progress.status = Progress.PAUSE;
    }

    public void remove(boolean deleteFile) {
        pause();
        OkDownload.getInstance().removeTask(progress.tag);
        if (deleteFile) file().delete();
        post(l -> l.onRemove(progress));
    }

    private File file() {
        return new File(progress.folder, progress.fileName);
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) return;
        progress.status = Progress.LOADING;
        post(l -> l.onStart(progress));
        for (int attempt = 0; ; attempt++) {
            try {
                download();
                break;
            } catch (Exception e) {
                if (attempt < OkGo.getInstance().getRetryCount() && progress.status == Progress.LOADING) continue;
                progress.status = Progress.ERROR;
                post(l -> l.onError(progress));
                return;
            }
        }
        if (progress.status == Progress.FINISH) post(l -> l.onFinish(file(), progress));
    }

    private void download() throws Exception {
        File file = file();
        long from = file.exists() ? file.length() : 0;
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request.build(from)).execute()) {
            if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code());
            if (response.code() != 206) from = 0;
            progress.currentSize = from;
            progress.totalSize = from + response.body().contentLength();
            // The folder is not created here, so if it is missing the open fails and counts as a
            // failed attempt. OkServer creates the folder before writing.
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, from > 0)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (progress.status != Progress.LOADING) return;
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    post(l -> {
                        if (progress.status == Progress.LOADING) l.onProgress(progress);
                    });
                }
            }
        }
        progress.status = Progress.FINISH;
    }

    private void post(java.util.function.Consumer<DownloadListener> call) {
        main.post(() -> {
            for (DownloadListener l : listeners.values()) call.accept(l);
        });
    }
}
