/*
 * Turns the catalog list stream into a product list state and exposes a purchase-flow boolean
 * derived from feature flags. Each catalog emission, paired with the latest catalog-list
 * experiment properties, is passed to the accumulator store. The store's accumulated products are
 * then mapped to offers, and the error is turned into error data with analytics tracking.
 * fetchGiftCardCatalogs asks the repository to load the catalog and records a success event from
 * the callback it passes.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest

import app.modules.shopping.data.CatalogListSource
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.AccumulatedProductsStore
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.PageSizeProvider
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer
import app.core.usecase.ComponentProperties
import app.core.usecase.ExperimentationAnalyticsStore
import app.core2.SendGiftTabFlag
import app.core2.PurchaseFlowFlag
import app.core2.StringSetting
import app.flags.usecase.FeatureFlagManager
import app.contactless.payment.ResultCallback
import app.core.di3.Resource
import app.offers.Catalog
import app.offers.Product
import com.app.preview.ComponentScreens as ComponentName2
import app.core.preview.OrderComponent

import app.text.ObfuscatedStrings
import app.lib.util.ClassLoaderUtil

class ShoppingCatalogInteractor @Inject constructor(
    private val shoppingCatalogRepository: CatalogListSource,
    private val createQuickPayValuesUseCase: PageSizeProvider,
    private val shoppingCatalogAccumulatorUseCase: AccumulatedProductsStore,
    private val networkErrorUseCase: ResultCallback,
    private val featureFlagManager: FeatureFlagManager,
    private val shoppingCatalogAnalyticsTracker: GiftCardAnalytics,
    private val abTestManager: ExperimentationAnalyticsStore
) : GiftCardCatalogRepository {
    // Reads the purchase flow flag from the source that matches its flag type.
    override val purchaseFlowEnabled: Flow<Boolean> = when {
        // If the flag class is neither wrapper type, the first PurchaseFlowFlag found in the flag
        // list is used. When none is found, a new instance is made through reflection, so the
        // class needs a no-argument constructor. distinctUntilChanged compares whole flag objects
        // before their value is taken.
        ClassLoaderUtil.matches(PurchaseFlowFlag::class, SendGiftTabFlag::class) ->
            featureFlagManager.firebaseRemoteConfig.purchaseFlowEnabled.mapLatest { enabled ->
                SendGiftTabFlag(value = enabled) as PurchaseFlowFlag
            }
        // Here the flag wraps the terms-of-service country string rather than a boolean.
        ClassLoaderUtil.matches(PurchaseFlowFlag::class, StringSetting::class) ->
            featureFlagManager.firebaseRemoteConfig.termsOfServiceCountry.mapLatest { country ->
                StringSetting(value = country) as PurchaseFlowFlag
            }
        else -> featureFlagManager.cloudbeesRepository.flags.mapLatest { flags ->
            flags.firstOrNull { it is PurchaseFlowFlag } as PurchaseFlowFlag?
                ?: PurchaseFlowFlag::class.java.getDeclaredConstructor().newInstance()
        }
    }.distinctUntilChanged()
        .mapLatest { it.value }

    /**
     * combine emits only after both flows have emitted once, then again on every emission of
     * either. A new experiment emission therefore passes the latest catalog resource to the
     * accumulator again.
     */
    override val shoppingCatalogDomainModel = shoppingCatalogRepository.getCatalogList().combine(
        abTestManager.getComponentProperties(ComponentName2.CATALOG_LIST)
    ) { resource, abTestConfigs ->
        toProductListState(
            resource,
            abTestConfigs
        )
    }

    private fun toProductListState(
        resource: Resource<Catalog>,
        abTestConfigs: Map<String, ComponentProperties>
    ): ProductListState {
        // Null data gives false for the first-page argument, because the safe call compares null
        // with 1.
        shoppingCatalogAccumulatorUseCase.invoke(resource.data, resource.data?.pageNumber == 1)
        // The store is read after invoke, so the list holds the products accumulated so far, not
        // only this resource's page.
        val productList = mapProducts(shoppingCatalogAccumulatorUseCase.accumulatedProducts.value)
        return ProductListState(
            isLoading = resource is Resource.SuccessResult,
            errorData = networkErrorUseCase.invoke(resource) { error, errorDetail ->
                if (error == null) {
                    // With no error message, a fixed decoded message is tracked. A missing error
                    // detail falls back to a decoded default code in both branches.
                    shoppingCatalogAnalyticsTracker.trackSendGiftOpenError(
                        errorMessage = ObfuscatedStrings.decode("q6eq6"),
                        errorCode = errorDetail ?: ObfuscatedStrings.decode("q6eqN")
                    )
                } else {
                    shoppingCatalogAnalyticsTracker.trackSendGiftOpenError(
                        errorMessage = error,
                        errorCode = errorDetail ?: ObfuscatedStrings.decode("q6eqN")
                    )
                }
            },
            products = productList,
            shoppingABTestComponentViewData = OrdersCtaConfig(
                ordersCtaButton = abTestConfigs[OrderComponent.ORDERS_CTA.componentId]?.text
            )
        )
    }

    private fun mapProducts(products: List<Product>?): List<ProductOffer> {
        // The regex is compiled once per call and applied to every product's front image path.
        val regex = Regex(ObfuscatedStrings.decode("q6eqj"))
        // A null product list gives an empty offer list, not null.
        return products?.map { product ->
            ProductOffer(
                productCode = product.productCode,
                title = product.name,
                description = product.description.orEmpty(),
                imageRes = regex.replace(product.productImage.frontImage, ObfuscatedStrings.decode("q6eq3")),
                maxAmount = product.pricing.maxAmount,
                minAmount = product.pricing.minAmount,
                amountOptions = createQuickPayValuesUseCase(
                    product.pricing.minAmount,
                    product.pricing.maxAmount
                ),
                isAmountVariable = product.pricing.isVariable,
                currency = product.currency,
                termsAndConditions = product.termsAndConditions.orEmpty(),
                iid = product.iid
            )
        } ?: emptyList()
    }

    /**
     * Success is tracked only when the repository calls the supplied callback.
     */
    override suspend fun fetchGiftCardCatalogs() {
        shoppingCatalogRepository.fetchCatalogList {
            shoppingCatalogAnalyticsTracker.trackSendGiftOpenSuccess()
        }
    }
}
