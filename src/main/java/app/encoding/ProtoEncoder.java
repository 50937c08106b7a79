package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;
import encoderconfig.ConfigBuilder;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * An {@code ObjectEncoder} engine which uses {@link ProtobufDataEncoderContext} for serialization.
 */
public final class ProtoEncoder {
    /**
     * Lookups use the exact runtime class. The same maps are handed to every
     * ProtobufDataEncoderContext that encode builds.
     */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    /**
     * The maps are stored as given, not copied, so later changes to them affect encoding.
     */
    public ProtoEncoder(
            HashMap objectEncoders,
            HashMap valueEncoders,
            MissingEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Encodes the given object to the output stream, using proto encoding, via the interface
     * methods.
     *
     * <p>This method will throw a {@link EncodingException} if the class of a non-null object
     * doesn't have an encoder registered.
     */
    @SuppressWarnings("unchecked")
    public final void encode(Object object, ByteArrayOutputStream output) throws IOException {
        ProtobufDataEncoderContext protoWriter =
                new ProtobufDataEncoderContext(output, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
        // A null object returns here, so no encoder is looked up or called.
        if (object == null) {
            return;
        }

        // There is no superclass lookup, so a subclass needs its own entry. At this top level a
        // miss throws instead of reaching fallbackEncoder.
        ObjectEncoder<Object> objectEncoder =
                (ObjectEncoder<Object>) this.objectEncoders.get(object.getClass());

        if (objectEncoder == null) {
            throw new EncodingException("No encoder for " + object.getClass());
        }

        objectEncoder.encode(object, protoWriter);
    }

    /** Configuration for {@link ProtoEncoder}. */
    public static final class Config implements ConfigBuilder<Config> {
        /** Shared instance of the encoder that always throws. */
        public static final MissingEncoder DEFAULT_ENCODER = new MissingEncoder();
    }
}
