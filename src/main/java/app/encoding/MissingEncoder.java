/*
 * Fallback encoder that rejects any value by throwing EncodingException with the value's class
 * name.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/** The default fallback encoding class that always throws. */
public final class MissingEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object value, Object ctx) {
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // A null value fails earlier than this, with a NullPointerException from getClass.
        throw new EncodingException(
                "Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
