/*
 * Read-only Gson model for an instruction, read from the capitalized JSON keys Id, InstructionType
 * and InstructionText.
 */
package app.card.model

import app.text.ObfuscatedStrings
import com.google.gson.annotations.SerializedName

data class Instruction(
    @SerializedName("Id") val id: String?,
    @SerializedName("InstructionType") val instructionType: String?,
    @SerializedName("InstructionText") val instructionText: String?
){
    /**
     * Replaces the data class's default text, while equals and hashCode still compare all three
     * fields.
     */
    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3qE") + id + ObfuscatedStrings.decode("qV3qo") + instructionType +
            ObfuscatedStrings.decode("qV3qg") + instructionText + ObfuscatedStrings.decode("qV3qm")
    }
}
