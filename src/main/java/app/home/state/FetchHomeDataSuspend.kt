package app.home.state

import com.dorvano.gthome.ui.HomeViewModel
import home.HomeFlowMapper

// Suspend block that wraps the repository's home data flow into the mapped home flow
fun HomeViewModel.fetchHomeData() = suspend {
    // The same configRepository supplies the home data source and is handed to the mapper.
    val repository = configRepository
    HomeFlowMapper(repository.homeRepository.fetchHome(), repository)
}
