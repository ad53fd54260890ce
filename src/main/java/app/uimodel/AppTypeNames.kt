// Names that the first commit's Kotlin files import from `app.uimodel` besides its own: BottomSheetUIModel is the
// app's LeaveTypeUIModel, the leave type a bottom sheet offers.
package app.uimodel

typealias BottomSheetUIModel = LeaveTypeUIModel
