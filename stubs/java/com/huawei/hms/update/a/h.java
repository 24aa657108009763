// Stand-in for a piece of the Huawei HMS SDK update module: com.huawei.hms.update.a.h, a package
// download task, with the members com.huawei.hms.update.a.i calls: the download record c (bytes
// already in the file, and the size, received count and tag it is updated with), the package
// size b(), and the progress report access$9900(task, status, received, total).
package com.huawei.hms.update.a;

class h {

    /** What has been downloaded so far. */
    static final class Record {
        private int size;
        private int received;
        private String tag;

        /** Bytes already in the file. */
        int b() {
            return received;
        }

        void a(int size, int received, String tag) {
            this.size = size;
            this.received = received;
            this.tag = tag;
        }
    }

    final Record c = new Record();
    private final int size;
    private int status;
    private int progress;
    private int total;

    h(int size) {
        this.size = size;
    }

    /** Size of the package. */
    int b() {
        return size;
    }

    private void a(int status, int progress, int total) {
        this.status = status;
        this.progress = progress;
        this.total = total;
    }

    static void access$9900(h task, int status, int progress, int total) {
        task.a(status, progress, total);
    }
}
