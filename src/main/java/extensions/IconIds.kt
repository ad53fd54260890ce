package extensions

import com.dorvano.hr.R

/** This drawable id, or the loading icon when there is none. */
fun Int?.getIconId(): Int = this ?: R.drawable.ic_file_loading
