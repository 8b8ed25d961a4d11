// Stand-in for the carrier SDK's data collection consent switch (cn.jiguang.api), not served here.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean granted) { auth = granted; }
}
