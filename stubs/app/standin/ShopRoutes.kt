/*
 * Part of the stand-in back end (see StandInServer): the gift-card shop. A catalogue of several
 * products, checkouts, their Google Pay authorization, orders and their e-gift links, kept in
 * memory. GraphQL operations are told apart by the app's own operation names (each operation's
 * name(), which the app sends) and answered through the app's own Apollo adapters; variables are
 * read under the same keys that the app's variable adapters write.
 */
package app.standin

import app.checkout.gifts.CreateCheckoutMutation
import app.checkout.gifts.OrderGiftsQuery
import app.checkout.gifts.OrdersHistoryQuery
import app.checkout.gifts.ProductPageQuery
import app.checkout.gifts.SubmitOrderMutation
import app.shopping.catalog.orders.OrderStatus
import app.shopping.catalog.orders.statusMessage
import app.text.ObfuscatedStrings
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object ShopRoutes {
    /** The REST path of the payment authorization (app.remote.api.ApiService.authorizeV2). */
    const val AUTHORIZE_PATH = "payment/authorize-v2"

    /** One gift card of the catalogue; a fixed-amount card has minAmount == maxAmount. */
    data class CatalogProduct(
        val productCode: String,
        val name: String,
        val description: String,
        val currency: String,
        val minAmount: Int,
        val maxAmount: Int,
        val isVariable: Boolean,
        val imageUrl: String,
        val termsAndConditions: String,
        val iid: String,
    )

    /** A checkout opened by CreateCheckoutMutation; paid once its payment is authorized. */
    data class Checkout(
        val checkoutId: String,
        val draftOrderId: String,
        val paymentMid: String,
        val product: CatalogProduct,
        val amount: Int,
        val currency: String,
        val imageSrc: String,
        @Volatile var paid: Boolean = false,
        @Volatile var orderId: String? = null,
    )

    /** A placed order. */
    data class Order(
        val id: String,
        val orderNumber: String,
        val createDate: String,
        val status: String,
        val checkout: Checkout,
        val egiftUrl: String,
    )

    /** The shop's data for one server. */
    class ShopState(baseUrl: String) {
        val catalogue: List<CatalogProduct> = listOf(
            CatalogProduct("GC-COFFEE-25", "Coffee House Gift Card", "Coffee, tea and pastries.", "USD",
                25, 25, false, baseUrl + "images/coffee.png", "Valid in all stores.", "iid-coffee"),
            CatalogProduct("GC-BOOKS", "Book Corner Gift Card", "Books and magazines.", "USD",
                10, 250, true, baseUrl + "images/books.png", "No cash value.", "iid-books"),
            CatalogProduct("GC-CINEMA", "Cinema Night Gift Card", "Tickets and snacks.", "USD",
                15, 100, true, baseUrl + "images/cinema.png", "Not valid on premieres.", "iid-cinema"),
            CatalogProduct("GC-GARDEN", "Garden Centre Gift Card", "Plants and tools.", "USD",
                25, 500, true, baseUrl + "images/garden.png", "Valid one year.", "iid-garden"),
            CatalogProduct("GC-MUSIC-50", "Music Store Gift Card", "Instruments and records.", "USD",
                50, 50, false, baseUrl + "images/music.png", "Valid in all stores.", "iid-music"),
        )
        val checkouts = ConcurrentHashMap<String, Checkout>()
        /** Each GraphQL operation answered, by the name the app sent, with its variables. */
        val operations = CopyOnWriteArrayList<Pair<String, JsonObject>>()
        val orders = CopyOnWriteArrayList<Order>()
        private val ids = AtomicInteger(1000)

        fun nextId(prefix: String): String = prefix + ids.incrementAndGet()
    }

    private val GRAPHQL_ERROR_NOT_FOUND = "NOT_FOUND"

    @JvmStatic
    fun install(server: StandInServer) {
        val shop = ShopState(server.baseUrl())
        server.state.values["shop"] = shop

        fun answer(operation: com.apollographql.apollo3.api.Operation<*>, handler: (JsonObject) -> String) =
            server.graphql(operation) { op ->
                shop.operations.add(op.name to op.variables)
                handler(op.variables)
            }
        answer(ProductPageQuery("", 0, 0, false)) { catalogPage(shop, it) }
        answer(CreateCheckoutMutation(0, "", "", "")) { createCheckout(shop, it) }
        answer(SubmitOrderMutation("")) { submitOrder(shop, it) }
        answer(OrdersHistoryQuery(0, 0, false, "")) { ordersHistory(shop, it) }
        answer(OrderGiftsQuery()) { orderGifts(shop, it) }
        server.rest("POST", AUTHORIZE_PATH) { request -> authorize(shop, request) }
    }

    /** The shop of a running server. */
    @JvmStatic
    fun state(server: StandInServer): ShopState = server.state.values["shop"] as ShopState

    // ---------------------------------------------------------------------------------------------
    // Catalogue

    private fun catalogPage(shop: ShopState, variables: JsonObject): String {
        // Variable names as CatalogPageInputAdapter writes them.
        val pageNumber = variables.int("qVoad") ?: 1
        val pageSize = variables.int("qVoar") ?: 20
        if (pageNumber < 1 || pageSize < 1) {
            return GraphQlAnswers.error("page $pageNumber of size $pageSize does not exist")
        }
        val totalPages = maxOf(1, (shop.catalogue.size + pageSize - 1) / pageSize)
        val products = shop.catalogue.drop((pageNumber - 1) * pageSize).take(pageSize).map {
            ProductPageQuery.Product(
                __typename = "Product",
                name = it.name,
                description = it.description,
                productCode = it.productCode,
                currency = it.currency,
                fixedAmount = if (it.isVariable) null else it.minAmount.toDouble(),
                isVariable = it.isVariable,
                maxAmount = it.maxAmount.toDouble(),
                minAmount = it.minAmount.toDouble(),
                imageUrl = it.imageUrl,
                termsAndConditions = it.termsAndConditions,
                iid = it.iid,
            )
        }
        val data = ProductPageQuery.ProductPageData(
            ProductPageQuery.Catalog("Catalog", totalPages, pageNumber, products)
        )
        return GraphQlAnswers.data(ProductPageQuery("", pageNumber, pageSize, false), data)
    }

    // ---------------------------------------------------------------------------------------------
    // Checkout and payment

    private fun createCheckout(shop: ShopState, variables: JsonObject): String {
        // Variable names as PriceInfoAdapter writes them.
        val price = variables.int("qVoVP")
        val currency = variables.string("qVoV4")
        val upc = variables.string("qVoVv")
        val imageSrc = variables.string("qVoV1").orEmpty()
        val product = shop.catalogue.firstOrNull { it.productCode == upc }
            ?: return GraphQlAnswers.error("unknown product $upc")
        if (price == null || price < product.minAmount || price > product.maxAmount) {
            return GraphQlAnswers.error("amount $price is outside ${product.minAmount}..${product.maxAmount}")
        }
        if (currency != product.currency) {
            return GraphQlAnswers.error("currency $currency is not ${product.currency}")
        }
        val checkout = Checkout(
            checkoutId = shop.nextId("chk-"),
            draftOrderId = shop.nextId("draft-"),
            paymentMid = "mid-" + product.productCode.lowercase(),
            product = product,
            amount = price,
            currency = currency,
            imageSrc = imageSrc,
        )
        shop.checkouts[checkout.checkoutId] = checkout
        val data = CreateCheckoutMutation.Data(
            CreateCheckoutMutation.CreateCheckout("Checkout", checkout.checkoutId, checkout.draftOrderId, checkout.paymentMid)
        )
        return GraphQlAnswers.data(CreateCheckoutMutation(price, currency, upc.orEmpty(), imageSrc), data)
    }

    /**
     * Authorizes the payment of a checkout: the merchant id must be the checkout's, the amount and
     * currency its own, and the request must carry a payment (Google Pay's token). The body's names
     * are PaymentRequest3's serialized names.
     */
    private fun authorize(shop: ShopState, request: StandInServer.Request): StandInServer.Response {
        val query = parseQuery(request.query)
        val checkout = shop.checkouts[query["checkoutId"]]
            ?: return StandInServer.Response.json(404, failure("CHECKOUT_NOT_FOUND"))
        if (query["merchantId"] != checkout.paymentMid) {
            return StandInServer.Response.json(400, failure("MERCHANT_MISMATCH"))
        }
        val body = request.json()
        val amount = body.get("paymentAmount")?.takeIf { it.isJsonPrimitive }?.asInt
        val currency = body.get("currencyCode")?.takeIf { it.isJsonPrimitive }?.asString
        val payments = if (body.has("payments") && body.get("payments").isJsonArray) body.getAsJsonArray("payments") else null
        if (amount != checkout.amount || currency != checkout.currency) {
            return StandInServer.Response.json(400, failure("AMOUNT_MISMATCH"))
        }
        if (payments == null || payments.size() == 0) {
            return StandInServer.Response.json(402, failure("PAYMENT_MISSING"))
        }
        checkout.paid = true
        return StandInServer.Response.json(200, JsonObject().apply {
            addProperty("success", true)
            add("errors", com.google.gson.JsonArray())
        }.toString())
    }

    private fun submitOrder(shop: ShopState, variables: JsonObject): String {
        // Variable name as DraftIdInputAdapter writes it.
        val draftId = variables.string("qVoNA")
        val checkout = shop.checkouts.values.firstOrNull { it.draftOrderId == draftId }
            ?: return GraphQlAnswers.error("$GRAPHQL_ERROR_NOT_FOUND: draft $draftId")
        if (!checkout.paid) {
            return GraphQlAnswers.error("draft $draftId is not paid")
        }
        val order = synchronized(checkout) {
            checkout.orderId?.let { id -> shop.orders.first { it.id == id } } ?: Order(
                id = shop.nextId("ord-"),
                orderNumber = shop.nextId("N"),
                createDate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                // The status text the app reads as a successful order (OrderStatus.statusMessage).
                status = OrderStatus.ORDER_SUCCESS.statusMessage(),
                checkout = checkout,
                egiftUrl = "https://gift.example/egift/" + checkout.draftOrderId,
            ).also {
                shop.orders.add(it)
                checkout.orderId = it.id
            }
        }
        val data = SubmitOrderMutation.Data(
            SubmitOrderMutation.Order(
                __typename = "Order",
                status = order.status,
                id = order.id,
                order_number = order.orderNumber,
                order_items = listOf(
                    SubmitOrderMutation.OrderItem(
                        "OrderItem",
                        listOf(SubmitOrderMutation.OrderLineDetails("OrderLineDetails", SubmitOrderMutation.Links("Links", order.egiftUrl)))
                    )
                ),
                price_summary = SubmitOrderMutation.PriceSummary(
                    "PriceSummary", 1.0, SubmitOrderMutation.Money("Money", checkout.amount.toDouble(), checkout.currency)
                ),
            )
        )
        return GraphQlAnswers.data(SubmitOrderMutation(draftId.orEmpty()), data)
    }

    // ---------------------------------------------------------------------------------------------
    // Orders

    private fun ordersHistory(shop: ShopState, variables: JsonObject): String {
        // Variable names as PaginationInputAdapter writes them.
        val page = variables.int("qVoql") ?: 1
        val pageSize = variables.int("qVoqE") ?: 10
        val ascending = variables.bool("qVoqo") ?: false
        if (page < 1 || pageSize < 1) {
            return GraphQlAnswers.error("page $page of size $pageSize does not exist")
        }
        val sorted = shop.orders.sortedBy { it.createDate }.let { if (ascending) it else it.reversed() }
        val totalPages = maxOf(1, (sorted.size + pageSize - 1) / pageSize)
        val rows = sorted.drop((page - 1) * pageSize).take(pageSize).map { order ->
            OrdersHistoryQuery.Order(
                __typename = "Order",
                id = order.id,
                order_number = order.orderNumber,
                create_date = order.createDate,
                status = order.status,
                grand_total = order.checkout.amount.toDouble(),
                currency = order.checkout.currency,
                imageSrc = order.checkout.imageSrc.ifEmpty { order.checkout.product.imageUrl },
                order_items = listOf(
                    OrdersHistoryQuery.Order_Item(
                        __typename = "OrderItem",
                        id = order.id + "-1",
                        iid = order.checkout.product.iid,
                        productName = order.checkout.product.name,
                        productDescription = order.checkout.product.description,
                    )
                ),
            )
        }
        val data = OrdersHistoryQuery.Data(
            OrdersHistoryQuery.OrdersHistory(
                __typename = "OrdersHistory",
                success = true,
                currentPage = page,
                totalPages = totalPages,
                totalItems = sorted.size,
                errors = emptyList(),
                data = rows,
            )
        )
        return GraphQlAnswers.data(OrdersHistoryQuery(page, pageSize, ascending, ""), data)
    }

    private fun orderGifts(shop: ShopState, variables: JsonObject): String {
        // Variable name as IdInputAdapter writes it.
        val orderId = variables.string("qVoB")
        val order = shop.orders.firstOrNull { it.id == orderId }
            ?: return GraphQlAnswers.error("$GRAPHQL_ERROR_NOT_FOUND: order $orderId")
        val data = OrderGiftsQuery.OrderGiftsData(
            OrderGiftsQuery.Gifts(
                "Gifts",
                listOf(
                    OrderGiftsQuery.LineItem(
                        "LineItem",
                        listOf(OrderGiftsQuery.ItemDetail("ItemDetail", OrderGiftsQuery.EgiftLink("EgiftLink", order.egiftUrl)))
                    )
                ),
            )
        )
        return GraphQlAnswers.data(OrderGiftsQuery(), data)
    }

    // ---------------------------------------------------------------------------------------------

    private fun failure(code: String): String = JsonObject().apply {
        addProperty("success", false)
        add("errors", com.google.gson.JsonArray().apply { add(code) })
    }.toString()

    private fun parseQuery(query: String?): Map<String, String> =
        query.orEmpty().split('&').filter { it.contains('=') }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, StandardCharsets.UTF_8) to URLDecoder.decode(v, StandardCharsets.UTF_8)
        }

    /** A variable under the key the app's adapter writes it under. */
    private fun JsonObject.member(key: String) = ObfuscatedStrings.getString(key).let { if (has(it) && !get(it).isJsonNull) get(it) else null }

    private fun JsonObject.int(key: String): Int? = member(key)?.let { runCatching { it.asInt }.getOrNull() }
    private fun JsonObject.bool(key: String): Boolean? = member(key)?.let { runCatching { it.asBoolean }.getOrNull() }
    private fun JsonObject.string(key: String): String? = member(key)?.let { runCatching { it.asString }.getOrNull() }
}
