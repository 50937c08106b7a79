package app.encoding;

import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * Encoder specialized for {@link Map.Entry} types, encodes a map's entry into a serialized key,
 * value pair.
 */
public final class MapEntryEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object object, Object ctx) throws IOException {
        // These casts throw ClassCastException unless given a Map.Entry and an
        // ObjectEncoderContext.
        Map.Entry entry = (Map.Entry) object;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // The key is added before the value, under the fixed map key and value descriptors.
        context.add(ProtobufDataEncoderContext.MAP_KEY_DESC, entry.getKey());
        context.add(ProtobufDataEncoderContext.MAP_VALUE_DESC, entry.getValue());
    }
}
