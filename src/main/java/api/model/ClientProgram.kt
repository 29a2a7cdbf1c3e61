package api.model

import com.google.gson.annotations.SerializedName

/** Request body naming the card's client program, whose merchant list is asked for. */
data class ClientProgram(
    @SerializedName("clientProgramId") val clientProgramId: Long
)
