@file:JvmName("a_2")

package ce

import be.e_2
import be.q_2
import be.v_2
import java.io.EOFException

/**
 * Lowercase hex digits: index n holds the ASCII byte for digit n.
 */
@JvmField
internal val a = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/** Reads a line whose '\n' sits at [byteCount], dropping a '\r' just before it, and consumes the terminator. */
@Throws(EOFException::class)
internal fun e_2.a(byteCount: Long): String {
  // The byteCount > 0 guard keeps j(-1) from being read when '\n' is the first byte.
  return if (byteCount > 0L && j(byteCount - 1L) == '\r'.code.toByte()) {
    // Read everything until '\r\n', then skip the '\r\n'.
    val result = V(byteCount - 1L)
    b(2L)
    result
  } else {
    // Read everything until '\n', then skip the '\n'.
    val result = V(byteCount)
    b(1L)
    result
  }
}

/**
 * Returns the index of the option in [options] that prefixes this buffer, or -1 if there is none.
 * Returns -2 instead when [selectTruncated] is set and the buffer ends before this is decided.
 * Nothing is consumed.
 */
internal fun e_2.b(options: q_2, selectTruncated: Boolean): Int {
  // An empty buffer has no segments, so nothing can match yet.
  val head = this.b ?: return if (selectTruncated) -2 else -1

  var segment: v_2? = head
  var pos = head.b
  var limit = head.c
  var data = head.a

  var prefixIndex = -1
  var triePos = 0
  // Each trie node holds opt, then the option index ending here (-1 if none). Negative opt is a
  // scan of -opt bytes followed by one next step. Positive opt is opt choice bytes followed by opt
  // next steps.
  readLoop@ while (true) {
    val trie = options.c
    val opt = trie[triePos++]
    val bytesHit = trie[triePos++]
    if (bytesHit != -1) {
      prefixIndex = bytesHit
    }
    // Data ended exactly at a node boundary.
    if (segment == null) {
      break
    }
    var nextStep = -1
    if (opt < 0) {
      // Scan: the next -opt bytes must match the trie in order.
      val scanEnd = triePos - opt
      while (true) {
        val nextByte = data[pos++].toInt() and 0xff
        if (nextByte != trie[triePos++]) {
          return prefixIndex
        }
        val scanComplete = triePos == scanEnd
        if (pos == limit) {
          segment = segment!!.f!!
          pos = segment.b
          limit = segment.c
          data = segment.a
          // Segments form a ring, so coming back to head means every byte was read.
          if (segment === head) {
            if (!scanComplete) {
              break@readLoop
            }
            // We're out of data.
            segment = null
          }
        }
        if (scanComplete) {
          nextStep = trie[triePos]
          break
        }
      }
    } else {
      // Select: the next byte picks one of opt choices.
      val nextByte = data[pos++].toInt() and 0xff
      val end = triePos + opt
      while (true) {
        if (triePos == end) {
          return prefixIndex
        }
        if (nextByte == trie[triePos]) {
          nextStep = trie[triePos + opt]
          if (pos == limit) {
            segment = segment!!.f!!
            pos = segment.b
            limit = segment.c
            data = segment.a
            if (segment === head) {
              // We're out of data.
              segment = null
            }
          }
          break
        }
        triePos++
      }
    }
    // A non-negative step is the final option index. A negative one is the negated trie position
    // of the next node.
    if (nextStep >= 0) {
      return nextStep
    }
    triePos = -nextStep
  }
  // Reached only when the data ended before an option was settled.
  return if (selectTruncated) -2 else prefixIndex
}
