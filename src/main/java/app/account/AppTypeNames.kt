// Names that the first commit's Kotlin files import from `app.account`: AccountStore is the app's account.AccountStore.
package app.account

typealias AccountStore = account.AccountStore
