// Names that the first commit's Kotlin files import from `d0`: t2_2 is Material's ModalBottomSheetState.
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package d0

typealias t2_2 = androidx.compose.material.ModalBottomSheetState
