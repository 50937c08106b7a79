/*
 * Groups several unrelated helpers behind one class that holds no state. As a task continuation it
 * passes a successful Bundle result through or turns a failure into an IOException. As a Gson
 * object constructor it returns a new TreeMap on each call. The companion holds a shared instance,
 * an empty serializer array and static helpers that interleave two strings, copy a parent's hint
 * into EditorInfo, decode polymorphic JSON and run a block with a coroutine context's thread-local
 * state installed. No member calls another, so no call order is required.
 */
package app.net.util

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import com.google.android.gms.common.internal.s0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import functions.TwoArgFunction
import java.io.IOException
import java.util.TreeMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.internal.r_2
import okhttp3.b0_2
import okhttp3.b_2
import okhttp3.y_2
import serial.ReadStrategy
import serial.ValueSerializer
import serialjson.JsonFormat

class RpcUtils : Continuation<Bundle?, Bundle?>, ObjectConstructor<Any>, b_2 {

    override fun a(route: b0_2?, response: y_2) {
    }

    override fun construct(): Any {
        // A new map per call gives each deserialized object its own instance; keys are kept in
        // natural order, so they must be mutually comparable.
        return TreeMap<Any, Any>()
    }

    @Throws(IOException::class)
    override fun then(task: Task<Bundle?>): Bundle? {
        // On success the task's Bundle, which may be null, is handed straight to the chained task.
        if (task.isSuccessful) {
            return task.result
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            "Error making request: " + task.exception.toString()
        }
        // Any unsuccessful task, cancelled ones included, becomes an IOException with this fixed
        // message and the task's exception as cause, which is null for a cancelled task; throwing
        // here makes the continued task fail.
        throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
    }

    companion object {
        /**
         * One shared instance is enough because the class has no fields.
         */
        @JvmField
        val INSTANCE = RpcUtils()

        /**
         * A zero-length array shared by callers that need no serializers; with no elements,
         * sharing it cannot leak changes.
         */
        @JvmField
        val EMPTY_SERIALIZERS = arrayOf<ValueSerializer>()

        // Alternates the characters of both strings; the first may be at most one character longer.
        @JvmStatic
        fun interleave(s1: String, s2: String): String {
            val i = s1.length - s2.length
            // Only a length difference of 0 or 1 passes, so "ab" with "abc", or "abcd" with "ab",
            // throws.
            if (i < 0 || i > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val buffer = StringBuilder(s1.length + s2.length)
            for (index in 0 until s1.length) {
                buffer.append(s1[index])
                // When s1 is one longer, its last character has no partner: "ace" and "bd" give
                // "abcde".
                if (s2.length > index) {
                    buffer.append(s2[index])
                }
            }
            return buffer.toString()
        }

        // Copies the hint of the nearest enclosing hint-providing parent into the editor info.
        @JvmStatic
        fun applyHintFromParent(editText: View, editorInfo: EditorInfo, inputConnection: InputConnection?) {
            // Without a connection there is nothing to do, and an existing hint is never
            // overwritten.
            if (inputConnection == null || editorInfo.hintText != null) {
                return
            }
            var parent = editText.parent
            while (true) {
                // Reaching a parent that is not a View, such as the view root or null at the top,
                // means no hint provider exists, so the editor info is left unchanged.
                if (parent !is View) {
                    return
                }
                if (parent is WithHint) {
                    break
                }
                parent = parent.parent
            }
            val textInputLayout = parent as WithHint
            // The copied hint may itself be null.
            editorInfo.hintText = textInputLayout.hint
        }

        @JvmStatic
        fun decodePolymorphic(
            json: JsonFormat,
            discriminator: String,
            element: JsonObject,
            strategy: ReadStrategy
        ): Any? {
            // The strategy supplies both the descriptor and the reader, so the element is decoded
            // as the type that strategy describes.
            return s0_2.f(r_2(json, element, discriminator, strategy.descriptor), strategy)
        }

        // Runs the block with the context's thread-local state installed, restoring it afterwards.
        @JvmStatic
        fun withContextUndispatched(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: TwoArgFunction<Any?, Any?, Any?>,
            frame: kotlin.coroutines.Continuation<Any?>
        ): Any? {
            // The returned state is what restoreThreadContext needs to undo this change.
            val oldState = updateThreadContext(context, countOrElement)
            val result: Any?
            try {
                // The block gets a continuation that ties the caller's frame to the given context,
                // not the bare frame.
                val continuation = StackFrameContinuation(frame, context)
                result = block.invoke(value, continuation)
            } finally {
                // Restoring inside finally brings back the thread's earlier state even when the
                // block throws.
                restoreThreadContext(context, oldState)
            }
            return result
        }
    }
}
