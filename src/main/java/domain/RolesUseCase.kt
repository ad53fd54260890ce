package domain

import app.config.datasource.HrPreferencesStore

/** The stored count of the user's roles (KEY_USER_ROLES). */
class RolesUseCase(val storage: HrPreferencesStore)
