// Stand-in for the ad SDK's internal per-adapter response record.
package adsinternal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdapterResponse {
    public InternalAdError error;
    public String adapterName;
    public long latency;
    public final Map<String, String> credentials = new LinkedHashMap<>();
}
