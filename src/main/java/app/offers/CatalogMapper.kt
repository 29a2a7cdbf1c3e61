package app.offers

import app.checkout.gifts.ProductPageQuery

/** Turns a catalogue page of the GraphQL answer into the app's [Catalog]. */
object CatalogMapper {

    fun convertPage(page: ProductPageQuery.Catalog): Catalog =
        Catalog(
            pageNumber = page.pageNumber,
            totalPages = page.totalPages,
            products = page.products.map(::convertProduct),
        )

    /** Fields the answer leaves null become empty or zero; a product without a code keeps its name as code. */
    fun convertProduct(product: ProductPageQuery.Product): Product =
        Product(
            name = product.name,
            productCode = product.productCode ?: product.name,
            currency = product.currency.orEmpty(),
            pricing = AmountConfig(
                fixedAmount = product.fixedAmount,
                isVariable = product.isVariable ?: false,
                maxAmount = product.maxAmount?.toInt() ?: 0,
                minAmount = product.minAmount?.toInt() ?: 0,
            ),
            productImage = ProductImage(frontImage = product.imageUrl.orEmpty()),
            description = product.description,
            termsAndConditions = product.termsAndConditions,
            iid = product.iid,
        )
}
