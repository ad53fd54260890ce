package app.ui.components

import androidx.compose.runtime.Composable

/**
 * Single shared holder for PreviewLambda.
 */
@JvmField
val previewLambda: @Composable () -> Unit = { PreviewLambda() }
