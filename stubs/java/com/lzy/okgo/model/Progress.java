/* Stand-in for OkGo's transfer progress (see com.lzy.okgo.OkGo): status and sizes of a download. */
package com.lzy.okgo.model;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public volatile int status = NONE;
    public volatile long totalSize = -1;
    public volatile long currentSize;
}
