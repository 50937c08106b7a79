package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * In order to only ever encode a single value when a value encoder is passed a
 * {@code ValueEncoderContext} we encode the value directly into the base
 * {@link ProtobufDataEncoderContext} as soon as it's specified and then just invalidate the
 * {@link ValueContext}.
 */
public final class ValueContext implements ValueEncoderContext {
    public final ProtobufDataEncoderContext output;
    /**
     * fieldDescriptor and packed are read on every encode call, so set them before handing out the
     * context.
     */
    public FieldDescriptor fieldDescriptor;
    public boolean valueSet = false;
    public boolean packed = false;

    public ValueContext(ProtobufDataEncoderContext output) {
        this.output = output;
    }

    @Override
    public final ValueEncoderContext encodeString(String value) throws IOException {
        // Only one value is allowed per context, whichever encode method is called.
        if (valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before the write, so a write that throws still blocks a second attempt.
        valueSet = true;
        output.add(fieldDescriptor, value, packed);
        return this;
    }

    @Override
    public final ValueEncoderContext encodeBoolean(boolean value) throws IOException {
        if (valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueSet = true;
        // Booleans are written as the integer 1 or 0.
        output.add(fieldDescriptor, value ? 1 : 0, packed);
        return this;
    }
}
