package app.checkout.gifts

import app.gifts.adapter.CheckoutAdapters
import app.gifts.adapter.PriceInfoAdapter as CreateCheckoutMutation_VariablesAdapter
import app.graphql.operations.CreateCheckoutMutation as CreateCheckoutMutationSelections
import app.checkout.gifts.type.QueryRoot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.text.StringDecoder

/**
 * Variables are written from these properties by the variables adapter. iid defaults to Absent,
 * which Apollo leaves out of the variables entirely, whereas Present(null) sends an explicit null.
 */
data class CreateCheckoutMutation(
  val price: Int,
  val currency: String,
  val upc: String,
  val imageSrc: String,
  val iid: Optional<String?> = Optional.Absent,
) : Query<CreateCheckoutMutation.Data> {
  /**
   * Decodes on every call instead of reusing OPERATION_ID.
   */
  override fun id(): String = StringDecoder.decode("qVE60")

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = StringDecoder.decode("qVE6Z")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    CreateCheckoutMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CheckoutAdapters.CreateCheckoutAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = StringDecoder.decode("qVE6e"), type =
      QueryRoot.type).selections(selections =
      CreateCheckoutMutationSelections.__root).build()

  data class Data(
    val createCheckout: CreateCheckout,
  ) : Query.Data

  data class CreateCheckout(
    val __typename: String,
    val checkoutId: String,
    val draftOrderId: String,
    val paymentMid: String,
  )

  // Operation strings are stored encoded and decoded at runtime.
  companion object {
    @JvmField
    val OPERATION_NAME: String = StringDecoder.decode("qVE6t")

    /**
     * This is a getter, so the document is decoded again on every access, including each
     * document() call. The fields beside it are decoded once, when the companion initialises.
     */
    val OPERATION_DOCUMENT: String
        get() = StringDecoder.decode("qVEw")

    @JvmField
    val OPERATION_ID: String = StringDecoder.decode("qVE62")
  }
}
