package app.ui.transactions

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.statement.WalletTransaction

/** The transaction screens' preview samples of type [T]: a transaction is an empty [WalletTransaction]. */
inline fun <reified T> LocalPreviewParameterProvider(): PreviewParameterProvider<T> =
    object : PreviewParameterProvider<T> {
        override val values: Sequence<T> =
            if (T::class == WalletTransaction::class) sequenceOf(WalletTransaction() as T) else emptySequence()
    }
