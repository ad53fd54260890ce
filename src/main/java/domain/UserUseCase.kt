package domain


/** The user's cached data: the leave types, which come in the user's language. */
class UserUseCase(val repository: LeaveTypesRepository)
