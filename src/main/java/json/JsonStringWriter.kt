/*
 * Builds JSON text in a growable char array. Every write calls ensureCapacity first and then
 * appends at length, and toString copies out only the first length characters. Strings are quoted
 * and escaped through the marker and replacement tables in JsonEscapes. A fast path copies the
 * whole string at once and rewrites it only from the first character that needs an escape.
 */
package json

class JsonStringWriter : JsonWriter {
    /**
     * Characters past length are leftover capacity and never reach the output.
     */
    var buffer: CharArray = CharArray(0)
    var length: Int = 0

    override fun writeChar(value: Char) {
        ensureCapacity(length, 1)
        buffer[length++] = value
    }

    override fun writeString(value: String) {
        // On the fast path, length 0 and value "ab" give a quote at 0, "ab" at 1 and 2, a quote at
        // 3, and a final length of 4.
        ensureCapacity(length, value.length + 2)
        val chars = buffer
        val index = length
        val offset = index + 1
        chars[index] = '"'
        val len = value.length
        value.toCharArray(chars, offset, 0, len)
        val endIndex = offset + len
        for (i in offset until endIndex) {
            val c = chars[i]
            // Character codes beyond the table count as needing no escape.
            val byte = JsonEscapes.escapeMarkers.getOrElse(c.code) { 0 }
            if (byte == 0.toByte()) {
                continue
            }
            // Process escape sequences from the first character that needs one
            var position = i
            // Rewriting restarts at string index i - offset, the first character that needs an
            // escape, because everything before it is already correct in place. Writes go through
            // buffer rather than chars, since ensureCapacity may swap in a new array mid-loop.
            // With length 0 and an escape at string index 2, offset is 1, i is 3, and j starts at
            // 2.
            for (j in i - offset until value.length) {
                // Two slots are reserved for every character, which covers a backslash pair.
                // Longer replacement strings get their own capacity check.
                ensureCapacity(position, 2)
                val ch = value[j]
                val marker = JsonEscapes.escapeMarkers.getOrElse(ch.code) { 0 }
                // Marker 1 selects a whole replacement string. Any other non-zero marker is
                // written as the character after a backslash.
                if (marker == 1.toByte()) {
                    val str = JsonEscapes.escapeStrings[ch.code]!!
                    ensureCapacity(position, str.length)
                    str.toCharArray(buffer, position, 0, str.length)
                    position += str.length
                    length = position
                } else if (marker != 0.toByte()) {
                    buffer[position] = '\\'
                    buffer[position + 1] = marker.toInt().toChar()
                    position += 2
                    length = position
                } else {
                    buffer[position] = ch
                    position++
                }
            }
            ensureCapacity(position, 1)
            buffer[position] = '"'
            length = position + 1
            return
        }
        chars[endIndex] = '"'
        length = endIndex + 1
    }

    override fun writeLong(value: Long) = writeRaw(value.toString())

    override fun writeRaw(text: String) {
        val textLen = text.length
        // Empty text returns before touching the buffer.
        if (textLen == 0) return
        ensureCapacity(length, textLen)
        text.toCharArray(buffer, length, 0, text.length)
        length += textLen
    }

    fun ensureCapacity(position: Int, count: Int) {
        val totalLength = position + count
        if (buffer.size <= totalLength) {
            // Grows to at least what is needed, or to double the current position. Because the
            // check is <=, one slot always stays spare. With position=10, count=3 and size 12, the
            // new size is max(13, 20) = 20.
            val newSize = maxOf(totalLength, position * 2)
            buffer = buffer.copyOf(newSize)
        }
    }

    override fun toString(): String {
        return String(buffer, 0, length)
    }
}
