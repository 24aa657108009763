/*
 * Counts the bytes passed to write after handing them to the superclass, starting from task.c.b().
 * Reports that count through the task at most once per second and again when it equals the
 * expected total, and reports nothing beyond 209715200 bytes.
 */
package com.huawei.hms.update.a;

import java.io.File;
import java.io.IOException;

class i extends b {
    final int a;

    private long d = 0;

    private int e;

    final h c;

    final String b;

    i(h task, File f, int owner, int totalSize, String tag) {
        super(f, owner);
        this.c = task;
        this.e = task.c.b();
        this.a = totalSize;
        this.b = tag;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        super.write(b, off, len);

        e += len;

        // no more progress reports past 200 MB
        if (e > 209715200) {
            return;
        }

        // report progress at most once per second, and always on completion
        long now = System.currentTimeMillis();
        // d starts at 0, so the first write always reports.
        if (Math.abs(now - d) > 1000L) {
            d = now;
            a(e);
        }

        if (e == a) {
            a(e);
        }
    }

    private void a(int bytesWritten) {
        c.c.a(c.b(), bytesWritten, b);
        h.access$9900(c, 2100, bytesWritten, a);
    }
}
