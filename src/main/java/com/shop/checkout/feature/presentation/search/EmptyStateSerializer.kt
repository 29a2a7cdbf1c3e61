/*
 * Serializable Destination with no state, declared as a single shared object.
 */
package com.shop.checkout.feature.presentation.search

import kotlinx.serialization.Serializable
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.Destination

@Serializable
object EmptyStateSerializer : Destination
