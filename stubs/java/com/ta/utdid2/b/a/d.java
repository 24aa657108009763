// Stand-in for a piece of Alibaba's UTDID SDK (shipped inside the Alipay SDK): com.ta.utdid2.b.a.d,
// a directory of preference files (b) outside the app, as com.ta.utdid2.b.a.c uses it.
package com.ta.utdid2.b.a;

import java.io.File;

public class d {
    private final File dir;

    public d(String dirPath) {
        this.dir = new File(dirPath);
    }

    /** Opens (or starts) the preference file of this name; the mode is not used. */
    public b a(String name, int mode) {
        return new b(new File(dir, name + ".prefs"));
    }
}
