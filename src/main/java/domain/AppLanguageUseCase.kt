package domain

import data.repo.InitRepository

/** The app's own language, kept on the device (see data.repo.ChangeLanguageSuspend). */
class AppLanguageUseCase(val repository: InitRepository)
