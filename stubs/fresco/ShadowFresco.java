// Stand-in for Fresco's native image pipeline (the library "imagepipeline" and its native memory
// and transcoder, which can't be loaded on the JVM): a Robolectric shadow, registered in
// src/test/resources/robolectric.properties, that starts Fresco.initialize(context) on Fresco's own
// Java-only pipeline: native code off, the Java transcoder, and Java byte-buffer memory chunks.
package fresco;

import android.content.Context;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Fresco.class)
public class ShadowFresco {

    @Implementation
    protected static void initialize(Context context) {
        ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        config.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(context, config.build(), null, false);
    }
}
