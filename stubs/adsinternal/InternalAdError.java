// Stand-in for the ad SDK's internal ad-error value: code, message, domain, cause and response info.
package adsinternal;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public final class InternalAdError {
    public final int code;
    public final String message;
    public final String domain;
    public final InternalAdError cause;
    public final ResponseInfo responseInfo;

    public InternalAdError(int code, String message, String domain, InternalAdError cause, ResponseInfo responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    /** The public error; one with response info becomes a load error. */
    public AdError toAdError() {
        AdError c = cause == null ? null : cause.toAdError();
        return responseInfo == null ? new AdError(code, message, domain, c) : new LoadAdError(code, message, domain, c, responseInfo);
    }
}
