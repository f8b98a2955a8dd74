package event

/**
 * The user info was refreshed.
 */
class UserInfoRefreshEvent
