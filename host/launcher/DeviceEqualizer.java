/*
 * Supplies default answers for two Equalizer parameter queries and passes every other query, band
 * levels included, to the parent shadow. The request is read as native-order ints and each answer
 * is written into a 4-byte native-order buffer.
 */
package launcher;

import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * The device's equalizer engine (host code, registered in robolectric.properties). Robolectric's
 * Equalizer engine has five bands but a 0..0 mB level range and 0 Hz centres, so no band could
 * move; a phone's engine has five bands of -1500..1500 mB at 60 Hz, 230 Hz, 910 Hz, 3.6 kHz and
 * 14 kHz. Levels set on a band are kept by Robolectric's engine and read back from it.
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {
    public static final int[] CENTRES = {60000, 230000, 910000, 3600000, 14000000}; // mHz

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
        ByteBuffer value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
        // The key holds the parameter id at byte 0 and, for per-band queries, the band at byte 4.
        // A shorter key gets band -1, so a centre query with no band falls through to the parent.
        int band = key.limit() >= 8 ? key.getInt(4) : -1;
        if (key.getInt(0) == Equalizer.PARAM_LEVEL_RANGE) value.putShort((short) -1500).putShort((short) 1500);
        else if (key.getInt(0) == Equalizer.PARAM_CENTER_FREQ && band >= 0 && band < 5) value.putInt(CENTRES[band]);
        else return super.getDefaultParameter(parameter);
        return Optional.of(value.flip());
    }
}
