// Stand-in for the ad SDK's internal ad-error value: code, message, domain, cause and response info.
package adsinternal;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.g_2;

public final class InternalAdError {
    public final int code;
    public final String message;
    public final String domain;
    public final InternalAdError cause;
    public final g_2 responseInfo;

    public InternalAdError(int code, String message, String domain, InternalAdError cause, g_2 responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    /** The public error; one with response info becomes a load error. */
    public a_2 toAdError() {
        a_2 c = cause == null ? null : cause.toAdError();
        return responseInfo == null ? new a_2(code, message, domain, c) : new e_2(code, message, domain, c, responseInfo);
    }
}
