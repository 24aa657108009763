// Stand-in for a piece of Alibaba's UTDID SDK (shipped inside the Alipay SDK): com.ta.utdid2.a.a.f,
// string helpers; only isEmpty is used (by com.ta.utdid2.b.a.c).
package com.ta.utdid2.a.a;

public class f {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
