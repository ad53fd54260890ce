/*
 * Requests the home view model handles; each is a singleton object carrying no data.
 */
package com.dorvano.gthome.ui

import app.base2.MviIntent

sealed class HomeMviIntent : MviIntent {

    object InitScreen: HomeMviIntent()

    object FetchHomeData: HomeMviIntent()

    object FetchDefaultHomeData: HomeMviIntent()

    object FetchConfig: HomeMviIntent()

    object RefreshScreen: HomeMviIntent()

}
