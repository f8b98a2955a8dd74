package event

/**
 * An action needs a logged-in user.
 */
class LoginRequiredEvent
