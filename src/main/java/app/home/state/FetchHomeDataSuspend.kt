package app.home.state

import com.dorvano.gthome.ui.HomeViewModel
import home.HomeFlow

// Suspend block that wraps the repository's home data flow into the mapped home flow
fun HomeViewModel.fetchHomeData() = suspend {
    // The same homeUseCase supplies the home data source and is handed to the mapper.
    HomeFlow(homeUseCase.homeRepository.fetchHome(), homeUseCase)
}
