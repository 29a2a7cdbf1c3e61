package io.hexutil

/**
 * An immutable run of bytes, written as hex text or given as bytes, that can be joined to others.
 */
class ByteSequence(private val bytes: ByteArray) {
    constructor(hex: String) : this(HexUtils.hexStringToBytes(hex))

    fun concat(other: ByteSequence): ByteSequence = ByteSequence(bytes + other.bytes)

    fun getBytes(): ByteArray = bytes.copyOf()

    override fun toString(): String = HexUtils.hexify(bytes)
}
