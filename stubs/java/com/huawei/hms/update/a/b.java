// Stand-in for a piece of the Huawei HMS SDK update module: com.huawei.hms.update.a.b, an output
// stream into a file that starts writing at a given byte offset (a download that is continued),
// as its subclass com.huawei.hms.update.a.i uses it. The file is opened at the first write.
package com.huawei.hms.update.a;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

class b extends OutputStream {
    private final File f;
    private final int offset;
    private RandomAccessFile file;

    b(File f, int offset) {
        this.f = f;
        this.offset = offset;
    }

    private RandomAccessFile file() throws IOException {
        if (file == null) {
            file = new RandomAccessFile(f, "rw");
            file.seek(offset);
        }
        return file;
    }

    @Override
    public void write(int oneByte) throws IOException {
        file().write(oneByte);
    }

    @Override
    public void write(byte[] buffer, int off, int len) throws IOException {
        file().write(buffer, off, len);
    }

    @Override
    public void close() throws IOException {
        if (file != null) {
            file.close();
        }
    }
}
