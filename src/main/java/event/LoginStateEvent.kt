package event

import com.app.business.base.module.enums.LoginStateEnum

/**
 * The login state of the current wallet.
 */
class LoginStateEvent(val state: LoginStateEnum)
