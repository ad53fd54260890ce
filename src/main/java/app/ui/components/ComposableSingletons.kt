package app.ui.components

/**
 * Single shared holder for PreviewLambda, keyed by the fixed number -635602292.
 */
@JvmField
val previewLambda: q0.a_2 = q0.b_2.c(
    -635602292,
    PreviewLambda,
    false,
)
