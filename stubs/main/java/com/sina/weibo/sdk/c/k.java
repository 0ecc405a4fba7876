// Stand-in for the Weibo SDK (com.sina.weibo.sdk): unique ids.
package com.sina.weibo.sdk.c;

import java.util.UUID;

public final class k {

    public static String a() {
        return UUID.randomUUID().toString();
    }
}
