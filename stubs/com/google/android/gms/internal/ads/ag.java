// Stand-in for an ad-SDK scheduler and the executor it runs its task on.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class ag {
    public Executor b = Runnable::run;
}
