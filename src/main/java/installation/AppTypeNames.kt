// Names that the first commit's Kotlin files import from `installation`: StoreInstallationIdUseCase is the app's
// app.repository.StringLoader, the device repository that stores the installation id.
package installation

typealias StoreInstallationIdUseCase = app.repository.StringLoader
