// Stand-in for a Firebase component holding a value that a Deferred provides later.
package components;

import java.util.concurrent.atomic.AtomicReference;

import values.ProvidedValue;

public class ProvidedValueHolder {
    public final AtomicReference<ProvidedValue> valueRef = new AtomicReference<>();
}
