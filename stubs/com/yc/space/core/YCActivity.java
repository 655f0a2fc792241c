// Stand-in for the maker's platform layer: the host activity, reachable as YCActivity.instance.
package com.yc.space.core;

import android.app.Activity;
import android.os.Bundle;

public class YCActivity extends Activity {
    public static YCActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }
}
