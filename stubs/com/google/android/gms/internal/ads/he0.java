package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's error reporter: c gives the reporter, a keeps what was reported with its tag. */
public class he0 {
    private static final he0 INSTANCE = new he0();
    public final List<Throwable> errors = new ArrayList<>();
    public final List<String> tags = new ArrayList<>();

    public static he0 c(Context context) {
        return INSTANCE;
    }

    public void a(Throwable error, String tag) {
        errors.add(error);
        tags.add(tag);
    }
}
