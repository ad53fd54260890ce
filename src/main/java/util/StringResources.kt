package util

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// The string resource this id names.
@Composable
fun @receiver:StringRes Int.getString(): String = stringResource(this)
